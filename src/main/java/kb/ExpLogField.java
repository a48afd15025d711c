/*
 * Does arithmetic in the prime field of 929 elements, using exp and log tables so that multiplying
 * and inverting become table lookups. instance is a shared, ready-built copy.
 */
package kb;

public final class ExpLogField {
    public static final ExpLogField instance = new ExpLogField();
    public final int[] expTable;
    public final int[] logTable;
    public final FieldPolynomial one;
    public final FieldPolynomial zero;

    public ExpLogField() {
        int[] expTable = new int[929];
        this.expTable = expTable;
        int[] logTable = new int[929];
        this.logTable = logTable;
        // Powers of 3 modulo 929 and their discrete logarithms.
        int x = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = x;
            // addMod(x, 2x) gives 3x mod 929. Since 929 is prime, the last entry, 3^928, comes out
            // as 1.
            x = addMod(x, x + x);
        }
        for (int i2 = 0; i2 < 928; i2++) {
            logTable[expTable[i2]] = i2;
        }
        this.zero = new FieldPolynomial(this, new int[]{0});
        this.one = new FieldPolynomial(this, new int[]{1});
    }

    public final int addMod(int x, int y) {
        return (x + y) % 929;
    }

    public final int inverse(int x) {
        if (x == 0) {
            throw new ArithmeticException();
        }
        // This relies on expTable[928], because inverse(1) reads index 928 - 0. For example,
        // inverse(3) reads 3^927, which is 310, since 3 × 310 = 930 ≡ 1.
        return this.expTable[928 - this.logTable[x]];
    }

    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        int[] iArr = this.logTable;
        return this.expTable[(iArr[x] + iArr[y]) % 928];
    }
}
