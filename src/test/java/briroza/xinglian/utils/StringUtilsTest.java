/*
 * Pins StringUtils' checks: empty means null or zero length, a phone number is exactly 11 digits,
 * and an email needs a name, an "@", and a domain with a dot.
 */
package briroza.xinglian.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void emptyMeansNullOrNoCharacters() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space counts as non-empty, so no trimming happens.
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void phoneIsElevenDigits() {
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        // 10 digits, 12 digits and a letter in place of a digit are all rejected.
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        assertFalse(StringUtils.isPhoneNumber("138001380001"));
        assertFalse(StringUtils.isPhoneNumber("1380013800a"));
        assertFalse(StringUtils.isPhoneNumber(null));
        assertTrue(StringUtils.isMobile("13800138000"));
    }

    @Test
    public void emailNeedsNameAtDomainDotTld() {
        assertTrue(StringUtils.isEmail("a.b+c@mail.example.cn"));
        assertFalse(StringUtils.isEmail("a@b"));
        assertFalse(StringUtils.isEmail("a.example.cn"));
        // A one-letter last part such as ".c" is rejected, while ".cn" passes.
        assertFalse(StringUtils.isEmail("a@b.c"));
        assertFalse(StringUtils.isEmail(null));
    }
}
