/*
 * Value class whose basis is always 0 and whose two factors are 10. equals is true for any
 * ResistanceConfig instance, hashCode mixes those three constants, and toString prints them, so
 * all instances are interchangeable as keys.
 */
package app.otp;

public final class ResistanceConfig {
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResistanceConfig)) {
            return false;
        }
        ResistanceConfig resistanceConfig = (ResistanceConfig) other;
        if (0.0f == 0.0f) {
            resistanceConfig.getClass();
            return 10.0f == 10.0f;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(10.0f) + (Float.hashCode(0.0f) * 31 + Float.hashCode(10.0f)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ResistanceConfig(basis=" + 0.0f + ", factorAtMin=10.0, factorAtMax=10.0)";
    }
}
