/*
 * Checks that IDCardValidate returns an empty string for a valid number and otherwise a message
 * naming the broken rule.
 */
package com.zennonia.bids.account;

import static org.junit.Assert.assertEquals;

import com.zennonia.bids.utils.IsIDCardUtils;

import org.junit.Test;

public class IsIDCardUtilsTest {

    @Test
    public void idCardRule() throws Exception {
        // Valid cases: 18 digits, a final X in either case, and the 15-digit form.
        assertEquals("", IsIDCardUtils.IDCardValidate("370102198506151235"));
        assertEquals("", IsIDCardUtils.IDCardValidate("11010519491231002X"));
        assertEquals("", IsIDCardUtils.IDCardValidate("11010519491231002x"));
        assertEquals("", IsIDCardUtils.IDCardValidate("370102850615123"));
        // 17 characters fail the length rule.
        assertEquals("身份证号码长度应该为15位或18位。", IsIDCardUtils.IDCardValidate("37010219850615123"));
        assertEquals("身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。",
                IsIDCardUtils.IDCardValidate("3701021985061A1235"));
        // February 30 in both forms, then a 2099 birth date, fail the birthday rule.
        assertEquals("身份证生日无效。", IsIDCardUtils.IDCardValidate("370102198502301235"));
        assertEquals("身份证生日无效。", IsIDCardUtils.IDCardValidate("370102850230123"));
        assertEquals("身份证生日无效。", IsIDCardUtils.IDCardValidate("370102209901011235"));
        // The first valid number with its last digit changed fails only the final check.
        assertEquals("身份证无效，不是合法的身份证号码", IsIDCardUtils.IDCardValidate("370102198506151234"));
    }
}
