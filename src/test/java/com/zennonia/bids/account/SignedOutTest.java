/*
 * Checks that a login-state change posted through the IM client shows a dialog over the main
 * screen, with a message for each reason (password changed, signed in elsewhere). It also checks
 * that confirming the dialog closes the main screen, opens the login screen and clears the stored
 * user. Every case logs in again, because the previous case ended signed out.
 */
package com.zennonia.bids.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent.Reason;

public class SignedOutTest extends AppTestBase {

    @Test
    public void imServiceSignsTheUserOut() throws Exception {
        String[][] cases = {
                {Reason.user_password_change.name(), "您的密码已被修改,请使用新密码重新登录!"},
                {Reason.user_logout.name(), "您的账号已在其他设备登陆,如非本人操作,请及时联系后台处理"}};
        for (String[] c : cases) {
            Activity main = login("13800138001", "123456");
            // Each case stores the reason by name and converts it back with valueOf, so the table
            // holds only strings. Idling the main looper on the next line delivers the event and
            // lets the dialog appear.
            JMessageClient.postLoginStateChange(Reason.valueOf(c[0]));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(c[1], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The main screen stays open while the dialog waits; only the positive button finishes
            // it.
            assertFalse(main.isFinishing());
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(main.isFinishing());
            Activity login = next(main);
            assertTrue(login instanceof LoginActivity);
            assertFalse(login.isFinishing());
            assertNull(SharedPreferenceUtil.getInstance().getUser());
        }
    }
}
