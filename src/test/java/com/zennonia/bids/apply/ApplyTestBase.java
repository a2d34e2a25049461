package com.zennonia.bids.apply;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennonia.bids.AppTestBase;
import com.zennonia.bids.R;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the tests of the 应用 tab's screens: lists, rows, pulls, search, dialogs, back. */
abstract class ApplyTestBase extends AppTestBase {

    /** Logs in, opens the 应用 tab and returns the main screen. */
    protected Activity applyTab(String phone) throws Exception {
        Activity main = login(phone, "123456");
        click(main.findViewById(R.id.rb_apply));
        return main;
    }

    /** Taps a button of the screen (after the double-tap guard's half second) and returns the screen it opened. */
    protected Activity open(Activity screen, View button) throws Exception {
        later();
        click(button);
        return next(screen);
    }

    protected static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.prlv)).getRefreshableView();
    }

    /** Scrolled to its end, drags the list up farther than the threshold (next page) and waits for the answer. */
    protected static void pullUp(Activity screen) {
        later();
        pull((PullToRefreshListView) screen.findViewById(R.id.prlv), false);
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
