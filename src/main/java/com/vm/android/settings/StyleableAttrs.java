/*
 * Attribute array passed to obtainStyledAttributes; the three int fields give positions in it, so
 * textAttr 0 reads the value of the first entry.
 */
package com.vm.android.settings;

public final class StyleableAttrs {
    public static final int textAttr;
    public static final int minCountAttr;
    public static final int maxCountAttr;
    public static final int[] attributes;
    static {
        textAttr = 0;
        minCountAttr = 1;
        maxCountAttr = 2;
        attributes = new int[]{
                2130837506,
                2130837522,
                2130837530
        };
    }
}
