/*
 * Part of the KProgressHUD stand-in (see e_2): the HUD styles as ints (b = the style's name), and
 * a(n, mul, div, add) = n * mul / div + add, the growth size of a full array.
 */
package com.kaopiz.kprogresshud;

public final class f_2 {
    public static final int SPIN_INDETERMINATE = 1;
    public static final int PIE_DETERMINATE = 2;
    public static final int ANNULAR_DETERMINATE = 3;
    public static final int BAR_DETERMINATE = 4;

    private f_2() {}

    public static int a(int n, int mul, int div, int add) {
        return n * mul / div + add;
    }

    public static String b(int style) {
        switch (style) {
            case SPIN_INDETERMINATE:
                return "SPIN_INDETERMINATE";
            case PIE_DETERMINATE:
                return "PIE_DETERMINATE";
            case ANNULAR_DETERMINATE:
                return "ANNULAR_DETERMINATE";
            case BAR_DETERMINATE:
                return "BAR_DETERMINATE";
            default:
                return "null";
        }
    }
}
