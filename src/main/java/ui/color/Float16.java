/*
 * Static helpers convert between float and IEEE 754 half-precision bits held in a short. fromFloat
 * splits sign, exponent and mantissa, moves the exponent bias from 127 to 15 and rounds the
 * mantissa to 10 bits, with separate paths for NaN and infinity, overflow and subnormals. toFloat
 * rebuilds single-precision bits and uses HALF for subnormal inputs.
 */
package ui.color;

/**
 * Conversions between 32-bit floats and 16-bit half-precision bits.
 */
public final class Float16 implements Comparable<Float16> {
    public static final Companion companion = new Companion();
    public static final float HALF;

    static {
        fromFloat(1.0F);
        fromFloat(-1.0F);
        HALF = Float.intBitsToFloat(1056964608);
    }

    public static final class Companion {
    }

    @Override
    public int compareTo(Float16 other) {
        // Instances hold no value of their own, so they are all equal.
        return 0;
    }

    public static short fromFloat(float f) {
        int bits = Float.floatToRawIntBits(f);
        int s = bits >>> 31;
        int e = bits >>> 23 & 0xff;
        int m = bits & 0x7fffff;
        int hs = s << 15;

        int hm;
        int high;
        if (e == 255) {
            // Infinity or NaN
            hm = m != 0 ? 512 : 0;
            high = hs | 31 << 10;
        } else {
            // For example 1.0f has e = 127, so he = 15 and the result is 15 << 10.
            int he = e - 127 + 15;
            if (he >= 31) {
                // Overflow
                hm = 0;
                high = hs | 31 << 10;
            } else if (he <= 0) {
                // Subnormal or zero
                if (he < -10) {
                    hm = 0;
                } else {
                    // The implicit leading 1 is restored before shifting right by 1 - he; if bit
                    // 12 is set, adding 8192 rounds up by one unit after the shift by 13.
                    int value = (m | 0x800000) >> 1 - he;
                    hm = ((value & 0x1000) != 0 ? value + 8192 : value) >> 13;
                }
                high = hs;
            } else {
                hm = m >> 13;
                if ((m & 0x1000) != 0) {
                    // Rounding may carry into the exponent
                    hm = (he << 10 | hm) + 1;
                    high = hs;
                } else {
                    high = hs | he << 10;
                }
            }
        }
        return (short) (hm | high);
    }

    public static final float toFloat(short h) {
        // Masking undoes the sign extension of the short.
        int bits = h & 0xffff;
        int s = 0x8000 & bits;
        int e = bits >>> 10 & 0x1f;
        int m = bits & 0x3ff;
        int outE = 0;
        int outM;
        if (e == 0) {
            if (m != 0) {
                // Subnormal value
                float value = Float.intBitsToFloat(m + 1056964608) - HALF;
                return s != 0 ? -value : value;
            }
            outM = 0;
        } else {
            outM = m << 13;
            if (e == 31) {
                outE = 255;
                if (outM != 0) {
                    // Marks a NaN as quiet, while infinity keeps a zero mantissa.
                    outM |= 0x400000;
                }
            } else {
                outE = e - 15 + 127;
            }
        }
        // s << 16 moves the half's sign from bit 15 to float bit 31.
        return Float.intBitsToFloat(outM | (s << 16 | outE << 23));
    }

}
