/*
 * Checks login against the test backend in three ways. A right password leads to the main screen.
 * A wrong one leaves the login screen open and shows the server's refusal as a toast. A stored
 * user that no longer deserializes is dropped, so the app asks for login.
 */
package com.zennonia.bids.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;
import com.zennonia.bids.activity.MainActivity;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.login.view.LoginActivity;
import com.zennonia.bids.utils.SerializableUtil;
import com.zennonia.bids.utils.SharedPreferenceUtil;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordOpensTheMainScreen() throws Exception {
        Activity main = login("13800138001", "123456");
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Activity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, "13800138001");
        type(login, R.id.et_password, "wrong1");
        click(login.findViewById(R.id.btn_login));
        // The refusal comes back some time after the click, so the test polls for the toast before
        // reading it.
        waitFor("the refusal", () -> toast() != null);
        assertEquals("手机号或密码错误", toast());
        assertFalse(login.isFinishing());
    }

    /** A user stored by a build whose User class differs (another serialVersionUID) cannot be read: the login screen stays. */
    @Test
    public void unreadableStoredUserAsksForLogin() throws Exception {
        byte[] stored = Base64.decode(SerializableUtil.objToStr(new User()), Base64.NO_WRAP);
        // ISO-8859-1 maps each byte to one char, so the index found is also a byte index; adding 9
        // skips the nine chars of "bean.User" to the first byte after the name, and flipping its
        // low bit makes the object unreadable.
        stored[new String(stored, StandardCharsets.ISO_8859_1).indexOf("bean.User") + 9] ^= 1; // the class's serialVersionUID follows its name
        // commit writes synchronously, so both values are stored before the activity starts and
        // reads them.
        SharedPreferenceUtil.getInstance().getSharedPref().edit().putBoolean(SharedPreferenceUtil.KEY_LOGIN, true)
                .putString(SharedPreferenceUtil.KEY_NAME, Base64.encodeToString(stored, Base64.NO_WRAP)).commit();
        Activity login = start(LoginActivity.class, new Intent());
        assertFalse(login.isFinishing());
        assertNull(SharedPreferenceUtil.getInstance().getUser());
    }
}
