package com.miterix.utilslibrary;

import java.math.BigDecimal;

/**
 * String checks and phone formatting shared by the app's screens.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(CharSequence str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Blank: null, empty or only whitespace.
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * Whether the number in value is greater than the number in limit; false when either is not a number.
     */
    public static boolean isGreater(String value, String limit) {
        try {
            return new BigDecimal(value.trim()).compareTo(new BigDecimal(limit.trim())) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Hides the middle four digits of an eleven-digit phone: 13812345678 gives 138****5678. Other
     * values come back as they are ("" for null).
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String maskPhone(String phone) {
        return formatPhone(phone);
    }

    /**
     * Passwords are 6 to 16 characters.
     */
    public static boolean isValidPasswordLength(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    public static boolean isValidPassword(String password) {
        return isValidPasswordLength(password);
    }
}
