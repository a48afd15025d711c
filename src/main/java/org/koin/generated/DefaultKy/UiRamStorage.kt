package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow
import sid.sdk.ui.models.root.ELKData

/** In-memory ELK screen data, kept per request id with its loading, sending, empty and error states. */
interface UiRamStorage {
    val elements: MutableStateFlow<HashMap<String, ELKData>>

    fun saveElkData(requestId: String, data: ELKData)

    fun setLoading(requestId: String, isLoading: Boolean)

    fun setSending(requestId: String, isSending: Boolean)

    fun setEmpty(requestId: String, isEmpty: Boolean)

    fun setError(requestId: String, isError: Boolean)
}
