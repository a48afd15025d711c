package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sid.sdk.ui.models.root.ELKData

/** The SDK code names this storage ElementStore too (its log tag is "UIRamStorageImpl"). */
typealias ElementStore = UiRamStorageImpl

/**
 * The in-memory [UiRamStorage]: ELK data per request id (read by ElkEventTracker to find a hot key's
 * position; root screens are kept under load + suffix) and, per request id, whether it is loading,
 * sending, empty or in error; the partner property, the hidden elements and the roots marked for reload.
 * Writes that callers wait for run on the work scope and return their job.
 */
class UiRamStorageImpl(private val coroutineScopes: CoroutineScopes = CoroutineScopes()) : UiRamStorage {
    override val elements = MutableStateFlow(HashMap<String, ELKData>())

    /** A new random value asks the screens to redraw (EmitCounterCoroutine); null clears it (FlowEmitCoroutine, under [lock]). */
    val dragState = MutableStateFlow<Int?>(null)

    /** The lock of the check-then-write updates (addStaticValue, FlowEmitCoroutine). */
    val mutex = kotlinx.coroutines.sync.Mutex()
    val lock: kotlinx.coroutines.sync.Mutex get() = mutex

    /** The static values added once each (addStaticValue). */
    val tokens = MutableStateFlow<Set<String>>(emptySet())

    /** The colour mode the ELK screens draw in (ThemeModeResolver); set through [setUiModeColor]. */
    val colorModeFlow = MutableStateFlow(sid.sdk.ui.models.root.UIColorMode.AUTO)

    /**
     * SetUiModeColorUseCase (ElkController's setUiModeColorUseCase): the mode the
     * partner chose through SID.ELK.setUIMode, emitted by ColorModeUpdater on the work scope.
     */
    fun setUiModeColor(colorMode: sid.sdk.ui.models.root.UIColorMode): Job =
        coroutineScopes.workScope.launch { ColorModeUpdater(this@UiRamStorageImpl, colorMode).updateColorMode() }

    val loading = MutableStateFlow(HashMap<String, Boolean>())
    val sending = MutableStateFlow(HashMap<String, Boolean>())
    val empty = MutableStateFlow(HashMap<String, Boolean>())
    val errors = MutableStateFlow(HashMap<String, Boolean>())
    /** The saved data as ElkTreeReloader reads it: root screens under load + suffix, other data under load. */
    val screensCache get() = elements
    val reloadFlags = MutableStateFlow(HashMap<String, Boolean>())
    /** The elements taken out of the shown data (DataHide, a widget without profile url), by their string form. */
    val hiddenElements = MutableStateFlow<Set<String>>(emptySet())
    override val statusFlow get() = loading
    override val settingsFlow get() = partnerProperty
    override val sharedStateFlow get() = errors
    override val eventFlow get() = hiddenElements

    fun setElementVisible(requestId: String, isVisible: Boolean) {
        hiddenElements.update { if (isVisible) it - requestId else it + requestId }
    }

    /** How many root screens ElkTreeReloader has walked. */
    val processedScreens = MutableStateFlow(0)

    override fun saveElkData(requestId: String, data: ELKData): Job = coroutineScopes.workScope.launch {
        elements.update { HashMap(it).apply { put(requestId, data) } }
    }

    /** Saves a loaded root screen under [key] (its load + suffix, see ComposeOwner.keySuffix). */
    fun startLoad(key: String, owner: ELKData): Job = saveElkData(key, owner)

    /** Saves the widget data built for [key] by ElkSendCoordinator. */
    fun startSending(key: String, data: ELKData): Job = saveElkData(key, data)

    fun onScreenProcessed() {
        processedScreens.update { it + 1 }
    }

    /** The partner's name, profile link and preferences, with the colours the loaded roots sent. */
    val partnerProperty = MutableStateFlow(PartnerProperty())

    fun partnerThemes(): PartnerProperty = partnerProperty.value

    fun putPartnerProperty(property: PartnerProperty) {
        partnerProperty.value = property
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
        errors.update { HashMap(it).apply { put(requestId, isError) } }
    }

    override fun emitOnce() {
        loading.value = HashMap()
        sending.value = HashMap()
        empty.value = HashMap()
        errors.value = HashMap()
    }

    override fun deleteElement(link: String) {
        elements.update { HashMap(it).apply { remove(link) } }
    }

    override fun deleteElementSuspend(link: String) {
        coroutineScopes.workScope.launch {
            errors.update { HashMap(it).apply { remove(link) } }
            LogUtils.logInfo("UIRamStorageImpl", "deleteElementErrorELK emit link: String - " + link)
        }
    }
}
