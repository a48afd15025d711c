package im

import Ce.SourceFactory
import app.core2.ArgsBundleProvider
import app.core2.ViewConstants
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.BaseViewModel
import app.pickup.command.PickupCommand
import kotlinx.coroutines.CoroutineStart
import me.launchCoroutine
import pe.BaseRingBuffer
import pe.BlockFlow
import pe.OnCompletionFlow
import pe.OnStartFlow
import pe.SharingBlock
import pe.SharingStart
import pe.configureSharing
import pe.createSharedFlow
import pe.noValue
import androidx.navigation.NavArgsLazy
import app.sync.CompletionBlock
import app.sync.MapLatestBlock
import app.sync.MulticastPagesBlock
import app.sync.PagingDataFlow
import app.sync.Reader
import app.sync.ReducePagesBlock
import app.sync.RunningReduceBlock
import app.sync.StartBlock
import app.sync.SuspendingSourceFactory
import app.sync.simpleChannelFlow
import app.products3.FavoriteProductActions

/**
 * init builds one paging stream: pager pages are mapped, reduced, wrapped with start and
 * completion steps, then shared into state.
 */
class PromoListViewModel(
    savedState: SavedStateHandle,
    favoriteProductActions: FavoriteProductActions,
) : BaseViewModel<PickupCommand>(savedState) {

    val repository = favoriteProductActions
    val navArgs: NavArgsLazy<PromoListFragmentArgs> =
        NavArgsLazy(PromoListFragmentArgs::class, ArgsBundleProvider(this))
    val state: BaseRingBuffer<*>

    init {
        val sourceFactory = SourceFactory(this, 6)
        val pager = Reader(SuspendingSourceFactory(sourceFactory, null), ViewConstants.pagingConfig)
        // Sharing runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        val scope = viewModelScope
        val pages = pager.flow
        val multicast = MulticastPagesBlock(null, scope)
        val latestPages = simpleChannelFlow(MapLatestBlock(pages, multicast, null))
        val reduce = ReducePagesBlock(3, null)
        val reduced = RunningReduceBlock(latestPages, reduce, null)
        val reducedFlow = BlockFlow(reduced)
        val pagingDataFlow = PagingDataFlow(reducedFlow)
        val onStart = StartBlock(2, null)
        val startedFlow = OnStartFlow(onStart, pagingDataFlow)
        val onCompletion = CompletionBlock(3, null)
        val sharing = configureSharing(OnCompletionFlow(startedFlow, onCompletion))
        // A replay of 1 keeps the latest paging data for each new collector. Buffer size and
        // overflow policy come from configureSharing.
        val shared = createSharedFlow(1, sharing.extraBufferCapacity, sharing.onBufferOverflow)
        val context = sharing.context
        val upstream = sharing.upstream
        val eagerly = SharingStart.eagerly
        val started = SharingStart.lazily
        // Because started is lazily rather than eagerly, the coroutine starts UNDISPATCHED.
        val job =
            launchCoroutine(
                scope,
                context,
                if (started == eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
                SharingBlock(started, upstream, shared, noValue, null),
            )
        // The job is kept together with the shared flow, so state holds the coroutine that feeds
        // it.
        this.state = BaseRingBuffer(shared, job)
    }
}
