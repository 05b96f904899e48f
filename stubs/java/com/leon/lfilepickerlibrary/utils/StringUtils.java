package com.leon.lfilepickerlibrary.utils;

/** Stand-in for lfilepicker's StringUtils (not served here). */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
