// Stand-in for the mazouri Android tools library's toast helper (com.mazouri.tools.app.ToastTool).
package com.mazouri.tools.app;

import android.content.Context;
import android.widget.Toast;

public class ToastTool {
    private static final ToastTool INSTANCE = new ToastTool();

    public static ToastTool instance() {
        return INSTANCE;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
