package cyteren

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.interaction.awaitSingle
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

class CyteRenViewModel(
    private val router: CyteRenStore,
    val repository: NotificationInteractor,
    private val tracker: AnalyticsTracker,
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
        pagingConfig = PagingConfig(
            maxRetries = 1,
            initialPage = 1,
            pageSize = 5,
        ),
        itemLoader = { page ->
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
            notificationPager.observeState().subscribe { onStateUpdate(it) }
        )
    }

    private val items = mutableListOf<NotificationDomain>()

    private val pendingItems = mutableListOf<NotificationDomain>()

    private var pageSize = 0

    private var pushJob: Job? = null

    init {
        router.handleEvent(
            CyteRenEvent.Init(cyteRenFiltersFeatureFlag.value)
        )
    }

    private fun loadData() {
        // These launches and the refresh below run concurrently, and nothing fixes their order.
        viewModelScope.launch {
            CartItemActionsRecompose(this@CyteRenViewModel).run()
        }
        viewModelScope.launch {
            execute({
                repository.countSource.loadCount()
            }) {
                repository.getNotificationPushStatus(it)
            }
        }
        notificationPager.retryOrRefresh()
    }

    fun onItemClick(index: Int, item: NotificationDomain) {
        pendingItems.add(item)

        // While pageSize is still 0, the first click already hides the top bar buttons.
        if (pendingItems.size >= pageSize) {
            router.handleEvent(CyteRenEvent.NewTopBarState(showButtons = false))
        }

        notificationPager.updateItems(ShelfProductUpdater(index, item))
    }

    fun onPushSubscriptionToggle(toggleValue: Boolean) {
        // Cancelling the earlier job means a quick second toggle can drop the first result, so
        // only the latest value reaches onPushSubscriptionResult.
        pushJob?.cancel()
        pushJob = viewModelScope.launch {
            execute({
                awaitSingle(repository.setMobilePushEnabled(toggleValue))
            }) {
                onPushSubscriptionResult(it, toggleValue)
            }
        }
    }
}
