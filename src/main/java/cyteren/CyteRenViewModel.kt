package cyteren

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events.EventTracker
import kotlinx.coroutines.rx2.await
import app.core2.ResultState
import app.productcard.PushSubscriptionResultHandler
import app.notifications2.NotificationDomain
import app.notifications2.NotificationFilterType
import app.notifications2.NotificationGroupDomain
import app.shelf2.ShelfProductUpdater
import app.state2.NotificationInteractor
import feature.flags.NotificationCenterFiltersFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import almeza.CyteRenEvent
import almeza.CyteRenNavigation
import paging.PagingConfig
import paging.PagingController
import ui.BaseViewModel
import app.errors.ParsedError
import app.network.HttpErrorMapper
import app.snackbar.SnackbarType
import paging2.PagingState

class CyteRenViewModel(
    val router: CyteRenStore,
    val repository: NotificationInteractor,
    val tracker: EventTracker,
    cyteRenFiltersFeatureFlag: NotificationCenterFiltersFlag,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<CyteRenNavigation>(savedStateHandle) {

    // Set before the pager is built, the page loader reads it
    var filter: NotificationFilterType = NotificationFilterType.ALL

    /**
     * Pages are 1-based and hold 5 groups, and a failed load is retried once. Each page gets a new
     * loader, which reads filter when it loads.
     */
    val notificationPager = PagingController<NotificationGroupDomain>(
        config = PagingConfig(
            initialPage = 1,
            itemsByPage = 5,
        ),
        pageFetcher = { page, _ ->
            rxSingle { NotificationPageLoader(this@CyteRenViewModel, page).run() }
        },
    )

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so this runs before items,
     * pendingItems, pageSize and pushJob below are initialised.
     */
    init {
        loadData()
        addDisposable(
            notificationPager.observeState().subscribe { router.handleEvent(CyteRenEvent.NewNotificationFeedState(it)) }
        )
    }

    val items = mutableListOf<NotificationDomain>()

    val pendingItems = mutableListOf<NotificationDomain>()

    var pageSize = 0

    private var pushJob: Job? = null

    init {
        router.handleEvent(
            CyteRenEvent.Init(cyteRenFiltersFeatureFlag.isEnabled())
        )
    }

    private fun loadData() {
        // These launches and the refresh below run concurrently, and nothing fixes their order.
        viewModelScope.launch {
            pushSubStatusCoroutine()
        }
        viewModelScope.launch {
            // The Success count is kept as pageSize and shows the check-all button when above zero;
            // Loading and Failure are ignored.
            execute({ result ->
                if (result is ResultState.Success) {
                    val unreadCount = (result.value as Number).toInt()
                    pageSize = unreadCount
                    router.handleEvent(CyteRenEvent.NewTopBarState(unreadCount > 0))
                }
            }, {
                repository.getUnreadNotificationCount().await()
            })
        }
        notificationPager.retryOrRefresh()
    }

    fun onItemClick(index: Int, item: NotificationDomain) {
        pendingItems.add(item)

        // While pageSize is still 0, the first click already hides the top bar buttons.
        if (pendingItems.size >= pageSize) {
            router.handleEvent(CyteRenEvent.NewTopBarState(false))
        }

        notificationPager.updateItems(ShelfProductUpdater(index, item))
    }

    fun onBackButtonClick() {
        postSingleEvents(CyteRenNavigation.NavBack)
    }

    fun onSettingsButtonClick() {
        postSingleEvents(CyteRenNavigation.NavSettings)
    }

    /** The whole screen's retry: push block, unread count and the feed from its first page. */
    fun onFullRefreshBtnClick() {
        loadData()
    }

    fun onPagingErrorClick() {
        notificationPager.retryOrRefresh()
    }

    /** The next page is asked for when the last loaded group comes on screen. */
    fun onShowNotificationsGroup(content: PagingState.Content<NotificationGroupDomain>, index: Int) {
        if (index == content.products.lastIndex && content.isSettled) {
            notificationPager.retryOrRefresh()
        }
    }

    /** A notification opens the order it is about (its content id falls back to the order id). */
    fun onNotificationClick(notification: NotificationDomain) {
        postSingleEvents(CyteRenNavigation.NavOrderDetail(notification.contentId.toString()))
    }

    /** Seen notifications are kept for the badge clearing on pause and shown read at once. */
    fun onNotificationStayedOnScreen(index: Int, notification: NotificationDomain) {
        if (!notification.isRead && pendingItems.none { it.id == notification.id }) {
            onItemClick(index, notification)
        }
    }

    fun onNotificationScrolledUp(index: Int, notification: NotificationDomain) {
        onNotificationStayedOnScreen(index, notification)
    }

    /** Unread notifications that come on screen are collected in items (cleared on pause). */
    fun onNotificationVisibilityChange(notification: NotificationDomain, isVisible: Boolean) {
        if (isVisible && !notification.isRead && items.none { it.id == notification.id }) {
            items.add(notification)
        }
    }

    fun markAllNotificationsRead() {
        viewModelScope.launch { MarkAllReadJob(this@CyteRenViewModel).run() }
    }

    /** After "mark all read": the check-all button goes and the feed reloads; a failure is shown. */
    fun onCountResult(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Success -> {
                router.handleEvent(CyteRenEvent.NewTopBarState(false))
                notificationPager.reset()
            }
            is ResultState.Failure -> postSingleEvents(
                CyteRenNavigation.ShowSnackbar(HttpErrorMapper.messageOf(result.throwable as ParsedError), SnackbarType.ERROR)
            )
            else -> Unit
        }
    }

    fun onNotificationFilterClick(filterType: NotificationFilterType) {
        filter = filterType
        router.handleEvent(CyteRenEvent.NewChosenFilter(filterType))
        notificationPager.reset()
    }

    suspend fun clearBadgeForIds(ids: List<String>) {
        ClearNotificationsOnPauseJob(this, ids).run()
    }

    fun onPushSubscriptionToggle(toggleValue: Boolean) {
        // Cancelling the earlier job means a quick second toggle can drop the first result, so
        // only the latest value reaches onPushSubscriptionResult.
        pushJob?.cancel()
        pushJob = viewModelScope.launch {
            execute({ PushSubscriptionResultHandler(this@CyteRenViewModel, toggleValue, 1)(it) }, {
                repository.setMobilePushEnabled(toggleValue).await()
            })
        }
    }
}
