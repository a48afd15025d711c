/*
 * Immutable set of five feature flags with value equality, a 31-based hash and a readable
 * toString. Three constructors fill it: one takes all five values, one takes two values plus a
 * mask that picks defaults, and one takes a presence mask and uses a per-field default for each
 * clear bit. sidDOIDC2AppEnabled and sidAppTokenEnabled default to true, the other three to false.
 */
package org.koin.generated.DefaultKy;

public final class Toggles {
    /**
     * Companion instance created once at class load.
     */
    public static final TogglesSerializerCompanion Companion = new TogglesSerializerCompanion();
    public final boolean sidWebViewEnabled;
    public final boolean sidDOIDC2AppEnabled;
    public final boolean sidAppTokenEnabled;
    public final boolean app2appDialogEnabled;
    public final boolean isNewAuthLogicAndroidEnabled;

    public Toggles(boolean sidWebViewEnabled, boolean sidDOIDC2AppEnabled, boolean sidAppTokenEnabled, boolean app2appDialogEnabled, boolean isNewAuthLogicAndroidEnabled) {
        this.sidWebViewEnabled = sidWebViewEnabled;
        this.sidDOIDC2AppEnabled = sidDOIDC2AppEnabled;
        this.sidAppTokenEnabled = sidAppTokenEnabled;
        this.app2appDialogEnabled = app2appDialogEnabled;
        this.isNewAuthLogicAndroidEnabled = isNewAuthLogicAndroidEnabled;
    }

    // bits of the mask mark flags left at their defaults
    public Toggles(boolean z, boolean z4, int i) {
        // Example: i = 15 sets every bit and gives (false, true, true, false, false); i = 0 gives
        // (z, false, false, z4, false). isNewAuthLogicAndroidEnabled is always false here.
        this((i & 1) != 0 ? false : z, (i & 2) != 0, (i & 4) != 0, (i & 8) != 0 ? false : z4, false);
    }

    public final boolean getSidWebViewEnabled() {
        return this.sidWebViewEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Toggles)) {
            return false;
        }
        Toggles toggles = (Toggles) other;
        // All five flags must match; any single difference returns false.
        if (this.sidWebViewEnabled != toggles.sidWebViewEnabled || this.sidDOIDC2AppEnabled != toggles.sidDOIDC2AppEnabled || this.sidAppTokenEnabled != toggles.sidAppTokenEnabled || this.app2appDialogEnabled != toggles.app2appDialogEnabled || this.isNewAuthLogicAndroidEnabled != toggles.isNewAuthLogicAndroidEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0, so all false hashes to 0 and all true to 954305 (31, 992,
        // 30783, 954304, then plus 1).
        int hashCode = (this.sidWebViewEnabled ? 1 : 0) * 31;
        hashCode = (hashCode + (this.sidDOIDC2AppEnabled ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.sidAppTokenEnabled ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.app2appDialogEnabled ? 1 : 0)) * 31;
        return hashCode + (this.isNewAuthLogicAndroidEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        boolean z = this.sidWebViewEnabled;
        boolean z2 = this.sidDOIDC2AppEnabled;
        boolean z3 = this.sidAppTokenEnabled;
        boolean z4 = this.app2appDialogEnabled;
        boolean z5 = this.isNewAuthLogicAndroidEnabled;
        // Output lists the fields in declaration order, for example
        // "Toggles(sidWebViewEnabled=false, sidDOIDC2AppEnabled=true, ...)".
        StringBuilder builder = new StringBuilder().append("Toggles(sidWebViewEnabled=").append(z).append(", sidDOIDC2AppEnabled=").append(z2).append(", sidAppTokenEnabled=").append(z3).append(", app2appDialogEnabled=").append(z4).append(", isNewAuthLogicAndroidEnabled=").append(z5).append(")");
        return builder.toString();
    }

    /**
     * Each bit of seen0 (1, 2, 4, 8, 16, in field order) says whether its argument is used; a
     * clear bit falls back to the field default. Example: seen0 = 3 uses the first two arguments
     * and sets sidAppTokenEnabled true, app2appDialogEnabled false and
     * isNewAuthLogicAndroidEnabled false.
     */
    public Toggles(int seen0, boolean sidWebViewEnabled, boolean sidDOIDC2AppEnabled, boolean sidAppTokenEnabled, boolean app2appDialogEnabled, boolean isNewAuthLogicAndroidEnabled) {
        if ((seen0 & 1) == 0) {
            this.sidWebViewEnabled = false;
        } else {
            this.sidWebViewEnabled = sidWebViewEnabled;
        }
        if ((seen0 & 2) == 0) {
            this.sidDOIDC2AppEnabled = true;
        } else {
            this.sidDOIDC2AppEnabled = sidDOIDC2AppEnabled;
        }
        if ((seen0 & 4) == 0) {
            this.sidAppTokenEnabled = true;
        } else {
            this.sidAppTokenEnabled = sidAppTokenEnabled;
        }
        if ((seen0 & 8) == 0) {
            this.app2appDialogEnabled = false;
        } else {
            this.app2appDialogEnabled = app2appDialogEnabled;
        }
        if ((seen0 & 16) == 0) {
            this.isNewAuthLogicAndroidEnabled = false;
        } else {
            this.isNewAuthLogicAndroidEnabled = isNewAuthLogicAndroidEnabled;
        }
    }
}
