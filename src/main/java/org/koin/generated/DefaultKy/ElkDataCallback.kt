package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Forwards the data to [callback], passing the event (if any) with its flag set to `true`.
 */
class ElkDataCallback(
    val callback: (ELKData, Click?) -> Unit,
) : (ELKData, Click?) -> Unit {
    override fun invoke(data: ELKData, event: Click?) {
        // A null event is forwarded as null; only a present event gets setAdaptive(true).
        callback(data, event?.copy(isAdaptive = true))
    }
}
