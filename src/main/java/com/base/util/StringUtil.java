/*
 * Blank-text check that trims the text before testing its length.
 */
package com.base.util;

public class StringUtil {
    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
