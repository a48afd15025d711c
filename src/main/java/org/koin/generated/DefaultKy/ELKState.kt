/*
 * Immutable snapshot of loading, error and child-load flags together with a partner property and
 * ELK data; ElkState is a second name for the same type.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

typealias ElkState = ELKState

data class ELKState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isAnyChildWasLoaded: Boolean,
    val property: PartnerProperty,
    val elkData: ELKData,
) {
    companion object {
        /**
         * Starting value: loading, no error, no child loaded yet, and an ELKSpacer as placeholder
         * data.
         */
        @JvmField
        val DEFAULT = ELKState(
            isLoading = true,
            isError = false,
            isAnyChildWasLoaded = false,
            property = PartnerProperty(),
            elkData = ELKSpacer()
        )
    }
}
