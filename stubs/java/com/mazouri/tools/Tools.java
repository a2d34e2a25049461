// Stand-in for the mazouri Android tools library's entry point (com.mazouri.tools.Tools):
// input checks (regex()) and toasts (toast()).
package com.mazouri.tools;

import com.mazouri.tools.app.ToastTool;

import java.util.regex.Pattern;

public class Tools {
    private static final RegexTool REGEX = new RegexTool();

    public static RegexTool regex() {
        return REGEX;
    }

    public static ToastTool toast() {
        return ToastTool.instance();
    }

    public static class RegexTool {
        /** Mainland China mobile number: 11 digits starting with 1[3-9]. */
        private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
        /** Password: 6 to 16 letters or digits. */
        private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

        public boolean isMobile(String text) {
            return MOBILE.matcher(text).matches();
        }

        public boolean isPassword(String text) {
            return PASSWORD.matcher(text).matches();
        }
    }
}
