package com.zallalix.forum.util;

/**
 * Phone number rules by country prefix ("+86" or "86"): mainland China numbers are eleven digits
 * starting with 1, other countries' numbers 5 to 15 digits.
 */
public class PhoneUtils {
    public static final String DEFAULT_PREFIX = "+86";

    private static boolean isChina(String prefix) {
        return prefix == null || prefix.trim().isEmpty() || "86".equals(prefix.replace("+", "").trim());
    }

    /**
     * How many digits a number with this prefix may have.
     */
    public static int getMaxLength(String prefix) {
        return isChina(prefix) ? 11 : 15;
    }

    public static boolean isValidPhone(String prefix, String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d+")) {
            return false;
        }
        if (isChina(prefix)) {
            return digits.length() == 11 && digits.startsWith("1");
        }
        return digits.length() >= 5 && digits.length() <= 15;
    }
}
