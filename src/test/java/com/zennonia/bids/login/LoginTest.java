package com.zennonia.bids.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;
import com.zennonia.bids.activity.MainActivity;
import com.zennonia.bids.login.view.LoginActivity;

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
        waitFor("the refusal", () -> toast() != null);
        assertEquals("手机号或密码错误", toast());
        assertFalse(login.isFinishing());
    }
}
