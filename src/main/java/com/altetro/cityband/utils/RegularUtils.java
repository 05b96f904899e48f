package com.altetro.cityband.utils;

/**
 * Password rule.
 */
public class RegularUtils {

    /** 6 to 16 letters and digits, with at least one of each. */
    public static boolean tryPasswordRegular(String password) {
        return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}");
    }
}
