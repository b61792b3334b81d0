/*
 * Formats a number by hand. It rounds the absolute value to hundredths, splits the integer and
 * fractional parts with integer division and remainder, and puts the sign back at the end.
 */
package com.vm.util;

public final class NumberFormatter {
    public static String formatTwoDecimals(double number) {
        int multiplier = (int) Math.pow(10.0D, 2.0D);
        int scaledNumber = (int) Math.round(Math.abs(number) * multiplier);
        String result = String.valueOf(scaledNumber / multiplier) + ".";
        String decimalPart = String.valueOf(scaledNumber % multiplier);

        // A one-digit fraction gets a leading zero, so 3.05 gives 3.05; a zero fraction stays one
        // digit, so 3 gives 3.0.
        if (decimalPart.length() < 2 && !"0".equals(decimalPart)) {
            char[] padding = new char[2 - decimalPart.length()];

            for (int i = 0; i < padding.length; ++i) {
                padding[i] = '0';
            }

            decimalPart = new String(padding) + decimalPart;
        }

        result += decimalPart;

        // Tests the original number, so -0.001 rounds to zero yet prints as -0.0.
        if (number < 0.0D) {
            result = "-" + result;
        }

        return result;
    }
}
