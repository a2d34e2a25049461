/*
 * Sends connectivity-change broadcasts while a signed-in screen is open. With the default active
 * network, no toast may appear. Once the active network info is cleared, the disconnection toast
 * is expected.
 */
package com.zennonia.bids.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zennonia.bids.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 24: the screens (BaseActivity) tell the user when the network goes away, and only then. */
public class NetworkTest extends AppTestBase {

    @Test
    public void lostNetworkIsToldAndAWorkingOneIsNot() throws Exception {
        login("13800138001", "123456");
        Context app = RuntimeEnvironment.getApplication();
        ShadowToast.reset();
        // The environment still reports an active network here, so this broadcast must leave no
        // toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());

        // Clearing the active network info makes the next connectivity check find no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接已断开，请检查网络设置", toast());
    }
}
