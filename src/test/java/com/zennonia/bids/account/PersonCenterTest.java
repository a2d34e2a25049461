/*
 * Runs the 我的 tab's screens end to end against the test backend. Each test logs in a seeded user
 * through the launcher, opens one row, and checks what that screen shows or does. The cases are
 * the profile fields, logout clearing the stored user, a real password change, the form's local
 * refusals, the version check and feedback submission. Answers arrive from another thread, so
 * results are awaited with waitFor rather than read at once.
 */
package com.zennonia.bids.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;
import com.zennonia.bids.activity.MainActivity;
import com.zennonia.bids.activity.person_center.EditPasswordActivity;
import com.zennonia.bids.activity.person_center.FeedbackDetailActivity;
import com.zennonia.bids.activity.person_center.UpdateAppActivity;
import com.zennonia.bids.activity.person_center.UserInfoAvtivity;
import com.zennonia.bids.login.view.LoginActivity;
import com.zennonia.bids.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PersonCenterTest extends AppTestBase {

    /** Logs in, opens the 我的 tab and clicks one of its rows; returns the screen that row opened. */
    private Activity openFromPersonTab(String phone, int row) throws Exception {
        // All three seeded users in this class share the password 123456.
        return open(login(phone, "123456"), row);
    }

    /**
     * Switches to the 我的 tab first so the row is on screen, then starts whatever activity the
     * row's click asked for.
     */
    private Activity open(Activity main, int row) throws Exception {
        click(main.findViewById(R.id.rb_person));
        click(main.findViewById(row));
        return next(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheLoggedInUser() throws Exception {
        Activity info = openFromPersonTab("13800138001", R.id.person_center);
        assertTrue(info instanceof UserInfoAvtivity);
        assertEquals("张伟", text(info, R.id.tv_name));
        assertEquals("13800138001", text(info, R.id.tv_phone));
        assertEquals("济南正诚招标代理有限公司", text(info, R.id.tv_corp_name));
        assertEquals("企业人员", text(info, R.id.tv_kind));
    }

    @Test
    public void logoutLandsOnTheLoginScreenWithoutAStoredUser() throws Exception {
        // A 管理人员 user, so the kind label is checked for a second value.
        Activity info = openFromPersonTab("13900139002", R.id.person_center);
        assertEquals("管理人员", text(info, R.id.tv_kind));
        click(info.findViewById(R.id.btn_logout));
        waitFor("the logout", () -> info.isFinishing());
        Activity login = next(info);
        assertTrue(login instanceof LoginActivity);
        // After logout the login screen stays open with the phone prefilled, while the stored user
        // and the login flag are cleared.
        assertFalse(login.isFinishing());
        assertEquals("13900139002", text(login, R.id.et_phone));
        assertNull(SharedPreferenceUtil.getInstance().getUser());
        assertFalse(SharedPreferenceUtil.getInstance().getIsLogin());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        // 13600136004 (赵敏) is seeded for this test only
        Activity main = login("13600136004", "123456");
        Activity edit = open(main, R.id.edit_password);
        assertTrue(edit instanceof EditPasswordActivity);
        type(edit, R.id.current_password, "123456");
        type(edit, R.id.edit_password, "abc789");
        type(edit, R.id.edit_password_again, "abc789");
        click(edit.findViewById(R.id.btn_submit));
        // Taken right after the click, while the request is in flight; its closing marks the
        // answer.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the answer", () -> !progress.isShowing());
        assertEquals("密码修改成功", toast());
        // The password screen closes itself on success.
        assertTrue(edit.isFinishing());

        // Opened from the same main screen. Logging out here means the next login must use the new
        // password.
        Activity info = open(main, R.id.person_center);
        click(info.findViewById(R.id.btn_logout));
        waitFor("the logout", () -> info.isFinishing());
        Activity login = next(info);
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_login));
        // The backend refuses the old password, so the toast is awaited rather than read at once.
        waitFor("the refusal", () -> "手机号或密码错误".equals(toast()));
        type(login, R.id.et_password, "abc789");
        click(login.findViewById(R.id.btn_login));
        waitFor("the login", () -> login.isFinishing());
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void changePasswordFormRefusesBadInput() {
        // Started directly, with no login, because every case here must be refused before any
        // request is sent.
        Activity edit = start(EditPasswordActivity.class, new Intent());
        // Each row holds the current, new and repeated password and the toast expected; one field
        // per row is wrong.
        String[][] cases = {
                {"", "abc789", "abc789", "请输密码"},
                {"123456", "", "abc789", "请输入修改后密码"},
                {"123456", "abc789", "", "请再次输入修改后密码"},
                {"123456", "abc789", "abc788", "两次输入的密码必须相同"}};
        for (String[] c : cases) {
            type(edit, R.id.current_password, c[0]);
            type(edit, R.id.edit_password, c[1]);
            type(edit, R.id.edit_password_again, c[2]);
            click(edit.findViewById(R.id.btn_submit));
            assertEquals(c[3], toast());
        }
        // No dialog was ever shown, unlike the accepted submit in the test above, which opened
        // one.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionCheckShowsTheLatestVersionAndTheUpdate() throws Exception {
        Activity update = openFromPersonTab("13800138001", R.id.ver);
        assertTrue(update instanceof UpdateAppActivity);
        // The version arrives from the backend after the screen opens, so its text is awaited.
        waitFor("the version", () -> text(update, R.id.tv_new_version).length() > 0);
        assertEquals("当前版本：V 1.0.0", text(update, R.id.tv_current_version));
        assertEquals("最新版本：V 1.0.1", text(update, R.id.tv_new_version));
        String info = text(update, R.id.tv_update_info);
        // The notes start with the seeded date and first item, and include the download page path.
        assertTrue(info, info.startsWith("发现新版本（2024-06-20）\n1. 修复已知问题") && info.contains("Version/Download.html"));
    }

    @Test
    public void feedbackIsSubmitted() throws Exception {
        Activity feedback = openFromPersonTab("13800138001", R.id.suggest);
        assertTrue(feedback instanceof FeedbackDetailActivity);
        // An empty form is refused at once with a toast.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请填写内容后再进行提交", toast());
        type(feedback, R.id.et_content, "消息提醒有时不及时");
        click(feedback.findViewById(R.id.btn_submit));
        // Waits for a dialog whose message asks whether to leave. The null check skips any latest
        // dialog that has no message view.
        waitFor("the answer", () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "提交完成，是否退出".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing 确定 closes the feedback screen.
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(feedback.isFinishing());
    }
}
