package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/** In-memory ELK screen data, kept per request id with its loading, sending, empty and error states. */
interface UiRamStorage {
    fun saveElkData(requestId: String, data: ELKData)

    fun setLoading(requestId: String, isLoading: Boolean)

    fun setSending(requestId: String, isSending: Boolean)

    fun setEmpty(requestId: String, isEmpty: Boolean)

    fun setError(requestId: String, isError: Boolean)
}
