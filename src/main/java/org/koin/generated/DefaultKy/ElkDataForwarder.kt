/*
 * Passes ELKData through to forwarder, replacing a non-null Click with a copy whose isAdaptive is
 * false; a null Click stays null.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ElkDataForwarder(
    val forwarder: (ELKData, Click?) -> Unit
) : (ELKData, Click?) -> Unit {
    override fun invoke(
        data: ELKData,
        clickParam: Click?
    ) {
        this@ElkDataForwarder.forwarder(
            data,
            if (clickParam != null) clickParam.copy(isAdaptive = false) else null
        )
    }
}
