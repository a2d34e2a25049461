/*
 * Validates an identity card number in stages, length, character set, birth date and, for 18
 * digits, a check character, and returns the message of the first stage that fails.
 */
package com.zennonia.bids.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号码校验
 */
public class IsIDCardUtils {
    /**
     * One weight for each of the first 17 positions.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Returns "" for a valid 15 or 18 digit number, otherwise the message to show. An impossible
     * birth date is reported as a message, not thrown.
     */
    public static String IDCardValidate(String IDStr) throws ParseException {
        // Checked first, so the substrings below never run past the end.
        if (IDStr.length() != 15 && IDStr.length() != 18) {
            return "身份证号码长度应该为15位或18位。";
        }
        String body = IDStr.length() == 18 ? IDStr.substring(0, 17) : IDStr;
        // Only the 18th character may be a letter, and only X or x.
        if (!body.matches("\\d+") || (IDStr.length() == 18 && !IDStr.substring(17).matches("[0-9Xx]"))) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
        }
        // 出生日期：18 位为第 7-14 位，15 位为第 7-12 位（年份省略 "19"）
        String birth = IDStr.length() == 18 ? IDStr.substring(6, 14) : "19" + IDStr.substring(6, 12);
        // Example: digits 850312 in a 15-digit number give 19850312.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as month 13 or 30 February instead of rolling them
        // over.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        // A future date or a year before 1900 fails; a 15-digit number always yields a 19xx year.
        if (birthday.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return "身份证生日无效。";
        }
        if (IDStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (IDStr.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum modulo 11 indexes CHECK_CODES: remainder 0 expects '1' and
            // remainder 2 expects 'X'; toUpperCase lets a trailing x match.
            if (Character.toUpperCase(IDStr.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
