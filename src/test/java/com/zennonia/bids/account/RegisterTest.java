/*
 * Drives registration through the real screens: each test opens the register screen, fills one of
 * its two tabbed forms and checks the toast or the screen that follows. The company-staff form
 * (tab 0) needs a person type chosen in a bottom popup, plus name, ID card, company and code
 * fields. The manager form (tab 1) needs only the phone number and the password twice. The
 * successful cases end by logging in with the new credentials, so every test uses its own phone
 * number. One test steps the main looper task by task so it can close the screen between two
 * asynchronous answers.
 */
package com.zennonia.bids.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;
import com.zennonia.bids.activity.MainActivity;
import com.zennonia.bids.login.about.AboutAppActivity;
import com.zennonia.bids.login.view.LoginActivity;
import com.zennonia.bids.login.view.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

public class RegisterTest extends AppTestBase {

    /** LoginActivity → "注册账号" → RegisterActivity. */
    private Activity openRegister() throws Exception {
        // Starting from the login screen rather than the register screen means the navigation
        // through the link is covered too; the instanceof check fails early if the tap opened some
        // other screen.
        Activity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.tv_register));
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        return register;
    }

    /** The form of tab 0 (company staff) or 1 (manager); both fragments share the field ids. */
    private static View form(Activity register, int tab) {
        // Indexing getFragments by tab relies on the fragment manager listing the two forms in tab
        // order. Returning the fragment's root view keeps later findViewById calls inside that one
        // form, which matters because both forms use the same ids.
        return ((FragmentActivity) register).getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static void fill(View form, String phone, String password, String again) {
        ((EditText) form.findViewById(R.id.tv_user_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.tv_password)).setText(password);
        ((EditText) form.findViewById(R.id.tv_retype_password)).setText(again);
    }

    private static void fillCompany(View form, String idCard) {
        ((EditText) form.findViewById(R.id.tv_user_name)).setText("孙丽");
        ((EditText) form.findViewById(R.id.et_IDCard)).setText(idCard);
        ((EditText) form.findViewById(R.id.tv_corp_name)).setText("济南鲁建工程有限公司");
        ((EditText) form.findViewById(R.id.tv_user_depart_code)).setText("913701000000000055");
    }

    /** Picks the person type in the bottom popup. */
    private static void pickType(View form, int item) {
        click(form.findViewById(R.id.tv_user_type));
        // The popup is not part of the activity's view tree, so it is fetched as the application's
        // latest popup window; the final check confirms that choosing an item dismisses it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(item));
        assertFalse(popup.isShowing());
    }

    private String submit(View form) {
        click(form.findViewById(R.id.btn_submit));
        // Returns the latest toast text, so a caller can tell which validation rule refused the
        // form.
        return toast();
    }

    @Test
    public void companyStaffRegistersAndLogsIn() throws Exception {
        Activity register = openRegister();
        View form = form(register, 0);
        fill(form, "13512340001", "abc123", "abc123");
        pickType(form, R.id.tv_daili);
        assertEquals("代理机构", ((TextView) form.findViewById(R.id.tv_user_type)).getText().toString());
        // The tip shows for the tv_daili type and is hidden again after switching to tv_toubiao,
        // so the popup is also checked for a second choice.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_tip).getVisibility());
        pickType(form, R.id.tv_toubiao);
        assertEquals(View.GONE, form.findViewById(R.id.tv_tip).getVisibility());
        // The lowercase final x is accepted here; companyFormRefusesBadInput shows the uppercase X
        // also passing the ID check.
        fillCompany(form, "11010519491231002x");
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form.findViewById(R.id.btn_submit));
        // Submission is asynchronous, and the screen finishing is the sign that the server
        // accepted it; only after that are the success toast and the return to the login screen
        // checked.
        waitFor("the registration", () -> register.isFinishing());
        assertEquals("注册成功", toast());
        assertTrue(next(register) instanceof LoginActivity);

        // Logging in with the same phone and password proves the account was stored, not merely
        // that the form closed.
        assertTrue(login("13512340001", "abc123") instanceof MainActivity);
    }

    @Test
    public void managerRegistersAndLogsIn() throws Exception {
        Activity register = openRegister();
        // The manager form's view is shown only after its tab is selected, which the isShown check
        // confirms.
        click(register.findViewById(R.id.rb_manager));
        View form = form(register, 1);
        assertTrue(form.isShown());
        fill(form, "13512340002", "654321", "654321");
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form.findViewById(R.id.btn_submit));
        waitFor("the registration", () -> register.isFinishing());
        assertEquals("注册成功", toast());
        assertTrue(next(register) instanceof LoginActivity);

        assertTrue(login("13512340002", "654321") instanceof MainActivity);
    }

    /** Each form, left after the server's answer but before the messaging one: that late answer must not crash. */
    @Test
    public void leavingBeforeTheMessagingAnswerIsHarmless() throws Exception {
        // The looper is advanced one task at a time instead of idled, so the test can stop exactly
        // when the messaging SDK's task is at the head of the queue.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int tab = 0; tab < 2; tab++) {
            Activity register = start(RegisterActivity.class, new Intent());
            View form = form(register, tab);
            // The phone number ends in the tab index, giving 13512340010 and 13512340011, so each
            // pass registers a different number.
            fill(form, "1351234001" + tab, "654321", "654321");
            if (tab == 0) {
                pickType(form, R.id.tv_toubiao);
                fillCompany(form, "11010519491231002x");
            }
            ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
            form.findViewById(R.id.btn_submit).performClick();
            // runs the main thread's tasks, the server's answer among them, until the messaging SDK's answer is next
            for (int i = 0; i < 3000 && !messagingAnswerIsNext(); i++) {
                if (main.isIdle()) {
                    Thread.sleep(5);
                } else {
                    main.runOneTask();
                }
            }
            assertTrue(messagingAnswerIsNext());
            // The screen is destroyed while the messaging answer is still queued. Idling then
            // delivers that answer to the destroyed screen, and the test passes only if nothing
            // throws.
            destroy(register);
            main.idle();
        }
    }

    private static boolean messagingAnswerIsNext() {
        // MessageQueue has no public way to peek at its head, so the private mMessages field is
        // read by reflection.
        Message head = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        // A posted Runnable travels as the message's callback, and a class name starting with
        // cn.jpush. marks a task posted by the messaging SDK; a null head means the queue is
        // empty.
        return head != null && head.getCallback() != null && head.getCallback().getClass().getName().startsWith("cn.jpush.");
    }

    @Test
    public void agreementLinkOpensTheServiceTerms() throws Exception {
        Activity register = openRegister();
        click(form(register, 0).findViewById(R.id.cb_agreement_blue));
        Activity terms = next(register);
        assertTrue(terms instanceof AboutAppActivity);
        // Collecting every text in the decor view makes the check independent of which child view
        // holds the terms; the first assert argument prints the whole page text if the check
        // fails.
        String shown = texts(terms.getWindow().getDecorView());
        assertTrue(shown, shown.contains("用户服务条款") && shown.contains("真实的手机号、姓名和身份证号"));
    }

    @Test
    public void companyFormRefusesBadInput() throws Exception {
        // Each submit reports only the first rule that fails, so each step fixes the previous
        // problem and exposes the next: phone, password, match, person type, ID card, agreement.
        View form = form(openRegister(), 0);
        fill(form, "1351234", "abc123", "abc123");
        assertEquals("请正确输入手机号", submit(form));
        fill(form, "13512340003", "abc", "abc");
        assertEquals("请正确输入密码", submit(form));
        fill(form, "13512340003", "abc123", "abc124");
        assertEquals("两次输入的密码必须相同", submit(form));
        fill(form, "13512340003", "abc123", "abc123");
        assertEquals("请选择人员类型", submit(form));
        pickType(form, R.id.tv_jianshe);
        // A final digit 1 is refused by the ID check, while the same number ending in X gets past
        // it to the agreement check.
        fillCompany(form, "110105194912310021");
        assertEquals("身份证无效，不是合法的身份证号码", submit(form));
        fillCompany(form, "11010519491231002X");
        assertEquals("请同意用户服务条款", submit(form));
    }

    @Test
    public void managerFormRefusesBadInput() throws Exception {
        Activity register = openRegister();
        click(register.findViewById(R.id.rb_manager));
        View form = form(register, 1);
        // Ten digits are refused, like the seven digits tried on the company form.
        fill(form, "1351234000", "654321", "654321");
        assertEquals("请正确输入手机号", submit(form));
        fill(form, "13512340004", "65432", "65432");
        // The manager form has its own message for a five-character password, while six characters
        // ("654321") are accepted in managerRegistersAndLogsIn.
        assertEquals("密码长度应大于六位", submit(form));
        fill(form, "13512340004", "654321", "123456");
        assertEquals("两次输入的密码必须相同", submit(form));
        fill(form, "13512340004", "654321", "654321");
        assertEquals("请同意用户服务条款", submit(form));
    }
}
