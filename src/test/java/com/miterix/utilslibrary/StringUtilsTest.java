/*
 * Pins down three string helpers: phone masking, numeric comparison of number strings, and the
 * password length check.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void phoneIsMaskedOnlyWhenItHasElevenDigits() {
        // Eleven digits keep the first three and the last four with four asterisks between them.
        // Shorter input comes back unchanged, and null becomes empty.
        assertEquals("138****5678", StringUtils.formatPhone("13812345678"));
        assertEquals("12345", StringUtils.formatPhone("12345"));
        assertEquals("", StringUtils.formatPhone(null));
    }

    @Test
    public void isGreaterComparesNumbersNotText() {
        // Compared as text, "10" sorts before "9", but as numbers 10 > 9. 9.5 < 10 gives false,
        // and a non-number is never greater.
        assertTrue(StringUtils.isGreater("10", "9"));
        assertFalse(StringUtils.isGreater("9.5", "10"));
        assertFalse(StringUtils.isGreater("abc", "1"));
    }

    @Test
    public void passwordsHaveSixToSixteenCharacters() {
        // Both bounds are inclusive: lengths 6 and 16 pass, while 5 and 17 fail.
        assertFalse(StringUtils.isValidPassword("12345"));
        assertTrue(StringUtils.isValidPassword("123456"));
        assertTrue(StringUtils.isValidPassword("1234567890123456"));
        assertFalse(StringUtils.isValidPassword("12345678901234567"));
    }
}
