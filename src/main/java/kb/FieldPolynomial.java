package kb;

/**
 * A polynomial over ExpLogField (integers modulo 929), coefficients from the highest degree down.
 * Leading zero coefficients are dropped, so a non-zero polynomial starts with a non-zero
 * coefficient and the zero polynomial is {0}.
 */
public final class FieldPolynomial {
    public final ExpLogField field;
    public final int[] coefficients;

    public FieldPolynomial(ExpLogField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }
}
