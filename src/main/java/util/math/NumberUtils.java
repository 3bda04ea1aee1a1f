/*
 * Tests whether a double is a finite whole number by reading its exponent and raw significand bits
 * instead of rounding it.
 */
package util.math;

public abstract class NumberUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    // True when value is finite and has no fractional part
    public static boolean isMathematicalInteger(double value) {
        // NaN and infinities have an exponent above MAX_EXPONENT and return false.
        if (Math.getExponent(value) <= Double.MAX_EXPONENT) {
            if (value != 0.0d) {
                if (Math.getExponent(value) > Double.MAX_EXPONENT) {
                    throw new IllegalArgumentException("not a normal value");
                }
                int exponent = Math.getExponent(value);
                long significand = Double.doubleToRawLongBits(value) & 0xfffffffffffffL;
                // Whole when fractional bits, 52 minus trailing zeros, do not exceed the exponent:
                // 6.0 gives 1 against exponent 2, true; 0.5 gives 0 against -1, false.
                if (52 - Long.numberOfTrailingZeros(exponent == -1023 ? significand << 1 : significand | 0x10000000000000L)
                        > Math.getExponent(value)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
