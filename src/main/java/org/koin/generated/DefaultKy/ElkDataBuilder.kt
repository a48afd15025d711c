package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/** The content of one ELK element as the server sends it (ItemDataSerializer's serial name is "…root.ELKDataResponse"). */
typealias ItemPropertyData = ELKDataResponse

/**
 * Builds the data to show for the element [data] (saved under [key]) from its content [response].
 * The SDK's mapping of the response fields onto each widget model is not in the tree (Sber ID SDK
 * stand-in): an element is taken as it was requested when the response has content for it (a title,
 * a value or child widgets), and nothing is built otherwise.
 */
object ElkDataBuilder {
    fun build(response: ELKDataResponse, data: ELKData, key: String): ELKData? =
        if (response.title != null || response.value != null || !response.widgets.isNullOrEmpty()) data else null
}
