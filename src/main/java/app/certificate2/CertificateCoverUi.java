/*
 * Immutable value pairing a cover id with a selected flag, with equality over both fields, plus a
 * fixed list of twelve cover ids.
 */
package app.certificate2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CertificateCoverUi {
    public final int coverId;
    public final boolean isSelected;

    public CertificateCoverUi(int coverId, boolean isSelected) {
        this.coverId = coverId;
        this.isSelected = isSelected;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CertificateCoverUi)) {
            return false;
        }
        CertificateCoverUi that = (CertificateCoverUi) other;
        return this.coverId == that.coverId && this.isSelected == that.isSelected;
    }

    public int hashCode() {
        // Example: coverId 2 and selected true give 1231 + 62 = 1293. Both fields feed the hash,
        // so equal instances always hash alike.
        return Boolean.hashCode(this.isSelected) + (Integer.hashCode(this.coverId) * 31);
    }

    public String toString() {
        return "CertificateCoverUi(coverId=" + this.coverId + ", isSelected=" + this.isSelected + ")";
    }

    /**
     * A fixed, non-contiguous list of ids, kept in the order written.
     */
    public static final List<Integer> coverIds = CollectionsKt.listOf(new Integer[]{1, 2, 3, 5, 6, 7, 9, 11, 17, 18, 19, 20});
}
