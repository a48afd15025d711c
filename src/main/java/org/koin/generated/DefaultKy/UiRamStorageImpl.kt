package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow
import sid.sdk.ui.models.root.ELKData

/**
 * The in-memory [UiRamStorage]: ELK data per request id (read by ElkEventTracker to find a hot key's
 * position) and, per request id, whether it is loading, sending, empty or in error.
 */
class UiRamStorageImpl : UiRamStorage {
    override val elements = MutableStateFlow(HashMap<String, ELKData>())
    val loading = MutableStateFlow(HashMap<String, Boolean>())
    val sending = MutableStateFlow(HashMap<String, Boolean>())
    val empty = MutableStateFlow(HashMap<String, Boolean>())
    val errors = MutableStateFlow(HashMap<String, Boolean>())

    override fun saveElkData(requestId: String, data: ELKData) {
        elements.value = HashMap(elements.value).apply { put(requestId, data) }
    }

    override fun setLoading(requestId: String, isLoading: Boolean) {
        loading.value = HashMap(loading.value).apply { put(requestId, isLoading) }
    }

    override fun setSending(requestId: String, isSending: Boolean) {
        sending.value = HashMap(sending.value).apply { put(requestId, isSending) }
    }

    override fun setEmpty(requestId: String, isEmpty: Boolean) {
        empty.value = HashMap(empty.value).apply { put(requestId, isEmpty) }
    }

    override fun setError(requestId: String, isError: Boolean) {
        errors.value = HashMap(errors.value).apply { put(requestId, isError) }
    }
}
