/*
 * Adds, subtracts, multiplies and divides decimal numbers given as strings through BigDecimal,
 * returning plain text without exponents.
 */
package com.altetro.cityband.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on number strings.
 */
public class ArithUtils {
    private static final int DIV_SCALE = 2;

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    public static String sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }

    public static String mul(String v1, String v2) {
        // Keeps the exact scale, e.g. mul("1.5", "2.25") gives "3.375".
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /** Rounded half-up to 2 decimals. */
    public static String div(String v1, String v2) {
        // Example: div("10", "3") gives "3.33" and div("2", "3") gives "0.67"; a zero divisor
        // throws ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), DIV_SCALE, RoundingMode.HALF_UP).toPlainString();
    }
}
