// Stand-in for the AlertView library's dialog (com.bigkoo.alertview.AlertView), shown as an AppCompat AlertDialog:
// title, message, a list of the destructive then the other buttons (positions 0..n-1) and the cancel button (position -1).
package com.bigkoo.alertview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        Alert
    }

    private final AlertDialog.Builder mBuilder;

    /**
     * The style argument is ignored in this stub, which always builds an AppCompat AlertDialog,
     * unlike the AlertView library, whose Style chooses between an alert and an action sheet.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        mBuilder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onItemClickListener.onItemClick(AlertView.this, which);
                    }
                });
        if (cancel != null) {
            mBuilder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onItemClickListener.onItemClick(AlertView.this, -1);
                }
            });
        }
    }

    public void show() {
        mBuilder.show();
    }
}
