package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import sid.sdk.ui.models.root.ELKData

/** In-memory ELK screen data, kept per request id with its loading, sending, empty and error states. */
interface UiRamStorage {
    val elements: MutableStateFlow<HashMap<String, ELKData>>

    fun saveElkData(requestId: String, data: ELKData): Job

    fun setLoading(requestId: String, isLoading: Boolean)

    fun setSending(requestId: String, isSending: Boolean)

    fun setEmpty(requestId: String, isEmpty: Boolean)

    fun setError(requestId: String, isError: Boolean)

    /** The five storage flows an ELK view model follows (ItemLoad): data, loading, partner property, errors, hidden elements. */
    val dataFlow: MutableStateFlow<HashMap<String, ELKData>> get() = elements
    val statusFlow: MutableStateFlow<HashMap<String, Boolean>>
    val settingsFlow: MutableStateFlow<PartnerProperty>
    val sharedStateFlow: MutableStateFlow<HashMap<String, Boolean>>
    val eventFlow: MutableStateFlow<Set<String>>

    /** ClearAnyInfoWhenReload: drops the loading, sending, empty and error flags before a reload. */
    fun emitOnce()

    /** Drops the data saved under [link]. */
    fun deleteElement(link: String)

    /** Drops the error flag of [link] (the "deleteElementErrorELK" of the storage log), off the caller's thread. */
    fun deleteElementSuspend(link: String)
}
