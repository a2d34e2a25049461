/*
 * Common base for the app's screens: it locks portrait orientation, enables left-edge
 * swipe-to-close, and ties each screen into login-state events and network-change broadcasts.
 * onCreate registers the activity with JMessageClient and with a NetworkStateReceiver, and
 * onDestroy undoes both, so subclasses overriding these must call super. When the messaging client
 * reports a password change or a login from another device, a non-cancelable dialog appears.
 * Dismissing it clears the stored user and restarts at the login screen in a fresh task.
 */
package com.zennonia.bids.base;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import com.zennonia.bids.login.view.LoginActivity;
import com.zennonia.bids.receiver.NetworkStateReceiver;
import com.zennonia.bids.utils.AppManager;
import com.zennonia.bids.utils.SharedPreferenceUtil;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Suppresses the lint warning for an activity class that is not declared in the manifest.
 */
@SuppressLint("Registered")
public class BaseActivity extends SwipeBackActivity {
    /**
     * Created on the first onCreate and registered for connectivity changes; the same instance is
     * passed to unregisterReceiver in onDestroy.
     */
    private NetworkStateReceiver receiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Sets the field declared at the end of the class; limiting tracking to the left edge
        // means only a swipe from the left border closes the screen.
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);


        // Lets the messaging client deliver LoginStateChangeEvent to onEvent below; paired with
        // unRegisterEventReceiver in onDestroy.
        JMessageClient.registerEventReceiver(this);
        //注册网络变化广播接收器
        if (receiver == null) {
            receiver = new NetworkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        // Records this screen with the app-wide AppManager instance.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
        //注销网络变化广播接收器
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Makes the toolbar's navigation icon close the current screen; a null toolbar is ignored.
     */
    public void initToolBar(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Called by the messaging client on login-state changes; any reason other than the two cases
     * below shows no dialog.
     */
    public void onEvent(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        switch (reason) {
            case user_password_change:
                showOfflineDialog("您的密码已被修改,请使用新密码重新登录!");
                break;
            case user_logout:
                showOfflineDialog("您的账号已在其他设备登陆,如非本人操作,请及时联系后台处理");
                break;
        }
    }

    /**
     * Back and outside touches cannot close the dialog. The positive button has no listener of its
     * own, so pressing it just dismisses, and the dismiss listener then runs startLoginActivity.
     */
    public void showOfflineDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("用户下线提醒")
                .setMessage(message)
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        startLoginActivity();
                    }
                })
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * Clears the saved user both ways the preference helper offers, then starts the login screen.
     * NEW_TASK plus CLEAR_TASK removes every activity in the task, so back cannot return to a
     * logged-in screen; finish closes this one as well.
     */
    private void startLoginActivity() {
        SharedPreferenceUtil.getInstance().DeleteUser();
        SharedPreferenceUtil.getInstance().putUser(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private SwipeBackLayout mSwipeBackLayout;
}
