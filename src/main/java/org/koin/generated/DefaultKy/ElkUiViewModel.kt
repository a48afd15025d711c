/*
 * Holds the state of one ELK UI screen, decides which widgets count as visible or hidden, and
 * sends show, error and hide analytics at most once each. Intents run on the main scope through
 * dispatchIntent. updateState merges optional fields into the current state under a mutex, emits
 * the result and restarts a follow-up on the work scope. onUiStorageChanged passes the storage
 * maps to BubbleVisibilityUpdater, and retry marks the screen as loading before handing the data
 * to ElkDataConsumer.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

internal class ElkUiViewModel(
    val uiRamStorage: UiRamStorage,
    val elkInteractor: ElkController,
    private val clickInteractor: AnalyticDependencies,
    val statusHandler: ElkAnalyticsConfig,
    val coroutineScopes: CoroutineScopes
) : ViewModel() {

    /**
     * Set true by the first handleErrorEvent, so later calls do nothing until
     * setErrorHandled(false).
     */
    private var errorHandled: Boolean = false
    /**
     * Makes handleElkEvent skip repeat calls, but only while the state is not loading.
     */
    private var hasProcessedEvent: Boolean = false
    private var shouldRefresh: Boolean = false
    /**
     * Set after the first DialogData hide. It has no setter here, so handleHideEvent reports at
     * most one hide per view model.
     */
    private var hideHandled: Boolean = false

    // Setters for the flow collectors (StopFlagCollector, ResetFlagsCollector) that clear these flags.
    fun setErrorHandled(value: Boolean) { errorHandled = value }
    fun setHasProcessedEvent(value: Boolean) { hasProcessedEvent = value }
    fun setShouldRefresh(value: Boolean) { shouldRefresh = value }

    val stateHolder = MutableStateFlow<ELKData>(ELKSpacer())

    private val _state = MutableStateFlow(ELKState.DEFAULT)
    private val stateMutex = Mutex()
    val state get() = _state

    /**
     * The follow-up launched by the latest updateState call. A new update cancels it if it is
     * still running.
     */
    private var pendingJob: Job? = null

    /**
     * Fire-and-forget: the caller gets neither the result nor a failure of the intent's coroutine.
     */
    fun dispatchIntent(intent: ResultModel) {
        coroutineScopes.mainScope.launch {
            intent.dispatchIntentCoroutine(this@ElkUiViewModel)
        }
    }

    /**
     * A null argument keeps the current value. For example, updateState(isLoading = true) on a
     * state with isError = true emits isLoading = true and isError = true. Holding the mutex keeps
     * two concurrent partial updates from overwriting each other's fields.
     */
    suspend fun updateState(
        isLoading: Boolean? = null,
        isError: Boolean? = null,
        isAnyChildWasLoaded: Boolean? = null,
        property: PartnerProperty? = null,
        elkData: ELKData? = null
    ) {
        // Read, build and emit sit between this call and stateMutex.unlock in finally, which a throw
        // still reaches.
        stateMutex.lock()
        try {
            val current = _state.value
            val newState = ElkState(
                isLoading = isLoading ?: current.isLoading,
                isError = isError ?: current.isError,
                isAnyChildWasLoaded = isAnyChildWasLoaded ?: current.isAnyChildWasLoaded,
                property = property ?: current.property,
                elkData = elkData ?: current.elkData
            )
            _state.emit(newState)

            // restart the delayed follow-up for the latest state
            pendingJob?.cancel()
            // The follow-up gets the 50 and the state just emitted, not whatever _state holds when
            // it runs.
            pendingJob = coroutineScopes.workScope.launch {
                SyncSuspendLambda(50L, newState, this@ElkUiViewModel)(this)
            }
        } finally {
            stateMutex.unlock()
        }
    }

    /**
     * The storage changed: the held data is rebuilt from the saved data, loading flags, partner
     * property, error flags and hidden elements (BubbleVisibilityUpdater) and published.
     */
    suspend fun onUiStorageChanged(
        elements: HashMap<String, ELKData>,
        loading: HashMap<String, Boolean>,
        property: PartnerProperty,
        errors: HashMap<String, Boolean>,
        hiddenElements: Set<String>
    ) {
        BubbleVisibilityUpdater(this, errors, loading, elements, hiddenElements, property).update()
    }

    /** The retry of the error screen: clears the error and reloads [data] through the controller. */
    fun retry(data: ELKData) {
        coroutineScopes.mainScope.launch {
            // Loading and the cleared error are emitted before the controller is called, so the
            // error screen gives way to loading at once.
            updateState(isLoading = true, isError = false)
            ElkDataConsumer(elkInteractor).invoke(data)
        }
    }

    companion object {

        // dialogs are keyed by their load plus a suffix of their own
        fun getDataKey(data: ELKData): String? =
            if (data is DialogData) {
                // With load "a", the key is "a" plus the dialog's suffix. A non-dialog with a null
                // load has a null key.
                data.load + data.keySuffix()
            } else {
                data.load
            }
    }



    /**
     * A dialog counts only once its key is in afterLogicData. A non-dialog marked true in models,
     * under its key or its toString(), is visible unless it is a fill. Otherwise the children come
     * from the widget itself or the stored element, and every non-spacer child must be visible. No
     * children at all gives false. A section holding only spacers gives true, because all() on an
     * empty list is true.
     */
    fun isVisibleRecursively(
        data: ELKData,
        models: HashMap<String?, Boolean>,
        afterLogicData: HashMap<String?, ELKData>,
    ): Boolean {
        if (data is DialogData && getDataKey(data) !in afterLogicData) return false
        if (data !is DialogData) {
            if (models[getDataKey(data)] == true || models[data.toString()] == true) {
                // This repeats the guard, so it comes down to !data.isFill().
                return (models[getDataKey(data)] == true || models[data.toString()] == true) && !data.isFill()
            }
        }
        val children:List<ELKData> = data.widgets
            ?: uiRamStorage.elements.value[getDataKey(data)]?.widgets
            ?: return false
        val elkSpacer1 = children.filterNot { it is ELKSpacer }
        return elkSpacer1.all { isVisibleRecursively(it, models, afterLogicData) }
    }

    fun isAllHidden(
        data: ELKData,
        models: HashMap<String?, Boolean>,
    ): Boolean = when (data) {
        is ELKPhoneBlock,
        is DialogBottomLayoutData,
        is ELKInfoCard,
        is ELKItemDataButtonBlock,
        is ELKImageBlock,
        is ELKBannerBlock,
        is ELKSpacer,
        is ELKUserInfo,
        is ELKTextInfo,
        is ELKHotKey,
        is ELKDivider,
        is ELKLinkBlock,
        is ELKCustomElement<*>,
          -> {
            val key = getDataKey(data)
            // A leaf with a key counts as hidden only if models holds false for it; a missing
            // entry counts as shown.
            if (key == null) data.isFill() else models[key] == false
          }

        is DialogData,
        is LaunchSectionList,
        is NoScrollSection,
        is ELKScrollSection,
        is ELKGroupSection,
        is ELKBlockSection,
          -> (data.widgets ?: uiRamStorage.elements.value[getDataKey(data)]?.widgets)
            ?.all { isAllHidden(it, models) } ?: false

        // ELKData is not sealed: any other widget counts as shown.
        else -> false
    }

    fun handleErrorEvent(data: ELKData) {
        // Show analytics are sent before the flag is set, so only the first error event is
        // reported.
        if (errorHandled) return
        statusHandler.elkAnalytic.sendShowEvent(data)
        if (data is DialogData && data.rootType == ElkWidgetList.MAIN_SCREEN) {
            statusHandler.eventStorage.trackEvent(ELKEvents.ErrorELK)
        }

        errorHandled = true
    }

    /** The hot keys switched to the column layout: their "Show" event for the widgets of the current section. */
    fun onScrollShown() {
        state.value.elkData.widgets?.let { statusHandler.elkAnalytic.trackWidgetList(it) }
    }

    fun handleElkEvent(data: ELKData) {
        // The first call always proceeds. After that, calls get through only while the state is
        // loading.
        if (hasProcessedEvent && !state.value.isLoading) return

        hasProcessedEvent = true

        if (data is ELKHotKey)
            // Only hot keys go on to the controller; every widget still gets its show analytics.
            elkInteractor.handleElkData(data)


        statusHandler.elkAnalytic.handleShow(data)
        if (data is DialogData && data.rootType == ElkWidgetList.MAIN_SCREEN) {
            statusHandler.eventStorage.trackEvent(ELKEvents.ShowELK)
        } else {
            // The event is named by widgetName, falling back to type.
            statusHandler.eventStorage.trackEvent(ELKEvents.ShowWidgetELK(data.widgetName ?: data.type))
        }
    }

    /**
     * Works in passes until no spacer can be removed. [S, S, A, S] loses index 0 (the start),
     * index 1 (after the spacer at 0) and index 3 (the end), leaving [A]. [A, S, S] loses only
     * index 2 in the first pass; the recursive call then removes the trailing S, leaving [A]. A
     * lone spacer is removed, and the empty result is returned by the first check.
     */
    fun stripEdgeSpacers(data: ELKData): ELKData {
        if (data.widgets.isNullOrEmpty()) return data

        val children = data.widgets
            .orEmpty()
            .toMutableList()

        val childrenSize = children.size

        // spacers at the start, at the end and right after another spacer are removed
        val toRemove = mutableSetOf<Int>()
        // This start value keeps index - 1 from matching before any spacer has been seen.
        var lastSpacerIndex = Int.MIN_VALUE
        key@ for ((index, value) in children.withIndex()) {

            when {
                index == 0 && value is ELKSpacer -> {
                    toRemove.add(index)
                    lastSpacerIndex = 0
                }
                // This branch does not update lastSpacerIndex, which is harmless because it is the
                // last index.
                childrenSize - 1 == index && value is ELKSpacer -> toRemove.add(index)
                index != 0 && value is ELKSpacer -> {
                    if (index - 1 == lastSpacerIndex) toRemove.add(index)
                    lastSpacerIndex = index
                }
                else -> continue@key
            }
        }

        // Returning here ends the recursion once a pass finds nothing to remove.
        if (toRemove.size == 0) return data

        // The set holds indices in ascending insertion order, so reversing it removes from the end
        // first and keeps the remaining indices valid.
        toRemove.reversed().forEach {
            children.removeAt(it)
        }

        return stripEdgeSpacers(data.replaceWidgets(children.toList()))
    }

    /**
     * Non-dialog data neither sends anything nor sets the flag.
     */
    fun handleHideEvent(data: ELKData) {
        if (hideHandled) return

        if (data is DialogData) {
            val isError = state.value.isError
            val elkAnalytic = statusHandler.elkAnalytic

            // Hide events are built like ElkEventTracker.sendShowEvent builds the show events.
            val channel = (elkAnalytic.generalRamStorage as StandStorage).standKey
            val logUid = (elkAnalytic.authRamStorage as AuthRamStorageImpl).sessionId
            val clientId = (elkAnalytic.generalRamStorage as StandStorage).getPartnerId()
            // The main screen sends an error-type hide with the preference's error type. A native
            // root sends a popup hide or a popup-error hide, depending on the current isError.
            // Other root types send no analytic event but still set the flag.
            if (data.rootType == ElkWidgetList.MAIN_SCREEN) {
                val elkErrorType: SIDErrorTypes? =
                    NativeDialogLauncher.getInstance().widgetsData.value.preferences.elkErrorType
                elkAnalytic.analyticCollector.track(
                    ErrorEvent(
                        eventType = "Hide",
                        errorType = elkErrorType?.named,
                        channel = channel,
                        logUid = logUid,
                        partnerName = packageId,
                        sdkVersion = "android_1.8.15",
                        clientId = clientId,
                    )
                )
            } else if (data.rootType == ElkWidgetList.NATIVE && !isError) {
                elkAnalytic.analyticCollector.track(
                    PopupEvent(
                        eventType = "Hide",
                        channel = channel,
                        logUid = logUid,
                        partnerName = packageId,
                        clientId = clientId,
                        value = null,
                    )
                )
            } else if (data.rootType == ElkWidgetList.NATIVE && isError) {
                elkAnalytic.analyticCollector.track(
                    PopupErrorEvent(
                        eventType = "Hide",
                        channel = channel,
                        logUid = logUid,
                        partnerName = packageId,
                        sdkVersion = "android_1.8.15",
                        clientId = clientId,
                    )
                )
            }
            // HideELK goes to the event storage only for the main screen, whatever was sent above.
            if (data.rootType == ElkWidgetList.MAIN_SCREEN)
                statusHandler.eventStorage.trackEvent(ELKEvents.HideELK)

            hideHandled = true
        }
    }

}
