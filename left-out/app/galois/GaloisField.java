package app.galois;

import app.strings.StringUtils;

/**
 * Arithmetic in GF(size) with generator 2, using exp and log tables built once in the constructor.
 */
public final class GaloisField {

    /** Field for 12-bit symbols. */
    public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
    /**
     * Field for 10-bit symbols.
     */
    public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1); // x^10 + x^3 + 1
    /**
     * Field for 6-bit symbols.
     */
    public static final GaloisField FIELD_67 = new GaloisField(67, 64, 1); // x^6 + x + 1
    /**
     * Field for 4-bit symbols.
     */
    public static final GaloisField FIELD_19 = new GaloisField(19, 16, 1); // x^4 + x + 1


    /**
     * Field for 8-bit symbols with generator base 0.
     */
    public static final GaloisField FIELD_285 = new GaloisField(285, 256, 0);

    /**
     * Field for 8-bit symbols with generator base 1.
     */
    public static final GaloisField FIELD_301 = new GaloisField(301, 256, 1);
    public static final GaloisField FIELD_301_ALIAS = FIELD_301;
    public static final GaloisField FIELD_67_ALIAS = FIELD_67;

    public final int size;
    public final int primitive;
    /**
     * Powers of the generator: expTable[i] = 2^i.
     */
    public final int[] expTable;
    /**
     * Discrete logarithms: logTable[expTable[i]] = i.
     */
    public final int[] logTable;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;
    public final int generatorBase;

    /**
     * Create a new/custom GaloisField (Galois field).
     *
     */
    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Each step doubles x. Once x reaches size it is reduced by XOR with the primitive and
        // masked to size-1 bits. In GF(16) with 19, the sequence runs 1, 2, 4, 8, then 16^19 = 3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // The last power is skipped, so every stored log lies in 0..size-2.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0; this should never be used
        zero = new GaloisPolynomial(this, new int[]{0});
        one = new GaloisPolynomial(this, new int[]{1});
    }

    /**
     * Return the monomial representing coefficient * x<sup>degree</sup>
     *
     * @throws  IllegalArgumentException if degree is negative
     */
    public final GaloisPolynomial monomial(int degree, int coefficient) {
        // A zero coefficient returns the shared zero, never an array with a zero leading term.
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return zero;
        } else {
            int[] coefficients = new int[degree + 1];
            // Index 0 holds the highest-degree term; the remaining degree entries stay 0.
            coefficients[0] = coefficient;
            return new GaloisPolynomial(this, coefficients);
        }
    }

    /**
     * Return the multiplicative inverse of 'a' in this field
     */
    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        } else {
            // a^-1 = 2^(size-1-log a). In GF(16), a=2 has log 1, giving expTable[14].
            return expTable[size - logTable[a] - 1];
        }
    }

    /**
     * Return the product of a and b in this field.
     */
    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it must be handled before any table lookup.
        if (a == 0 || b == 0) {
            return 0;
        } else {
            int logSum = logTable[a] + logTable[b];
            // Two logs sum to at most 2(size-2), so one subtraction brings the sum back into
            // range. In GF(16), 10+9 = 19 becomes 4.
            if (logSum >= size - 1) {
                logSum -= size - 1;
            }
            return expTable[logSum];
        }
    }

    @Override
    public final String toString() {
        String hex = Integer.toHexString(primitive);
        return StringUtils.finish(new StringBuilder("GF(0x").append(hex).append(','), size, ')');
    }
}
