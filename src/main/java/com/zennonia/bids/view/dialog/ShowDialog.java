/*
 * Shows a two-button confirm dialog and passes the user's choice to a caller-supplied listener: 确定
 * calls positive() and 取消 calls negtive().
 */
package com.zennonia.bids.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 确定/取消 两个按钮的提示框
 */
public class ShowDialog {

    /**
     * The listener is only used when a button is pressed, so a null one fails at that press rather
     * than here. Cancelling with Back calls neither method, because no cancel listener is set.
     */
    public void show(Context context, String title, String message, final OnBottomClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.positive();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.negtive();
                    }
                })
                .show();
    }

    public interface OnBottomClickListener {
        void positive();

        void negtive();
    }
}
