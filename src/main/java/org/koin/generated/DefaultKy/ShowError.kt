/*
 * An error result for display. Two instances are equal exactly when their elkData values are
 * equal, and hashCode is derived from that field alone, so both agree.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

public class ShowError(
    elkData: ElkErrorData,
) : ResultModel {
    /**
     * The field is exposed as ELKData even though the constructor requires ElkErrorData.
     */
    public val elkData: ELKData = elkData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowError) return false
        if (elkData != other.elkData) return false
        return true
    }

    override fun hashCode(): Int {
        return elkData.hashCode()
    }

    override fun toString(): String = "ShowError(elkData=$elkData)"
}
