/*
 * Wraps a captured target in whichever callback interface a caller needs and forwards to it, with
 * tag choosing the target type in both apply forms. Most members cast target to a fixed type and
 * delegate. The mapping branches also cast the result, so a target returning the wrong type fails
 * there. subscribe starts asynchronous work, while then, run and the numeric invoke return their
 * outcome directly.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch

import accounts.AccountStateMapper
import callbacks.EmitterCallback
import colorspace.DoubleFunction
import colorspace.TransferFunctions
import colorspace.TransferParameters
import emitters.EmitterSource
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import listeners.ListenerRegistry
import listing.ListingState
import listingmappers.ListingMapper
import mappers.ListMapper
import pages.PageResult
import paging.PageCombiner
import playback.PlaybackInfo
import player.MediaPlayer
import ru.quasavia.sdk.viewmodel.PaymentProcessViewModel
import services.ServiceHolder
import singles.CreatedSingle
import app.certificate.state.ScreenState
import storage.WriteState
import tasks.SuccessContinuation
import tasks.Task
import tasks.Tasks
import tripleops.TripleCombiner
import tuples.ValueTriple

/**
 * Shared adapter for several callback interfaces; [tag] selects what [target] is
 * and how it is invoked.
 */
class TaggedCallback(
    @JvmField val target: Any?,
    @JvmField val tag: Int,
) : Function<Any, Any>,
    SuccessContinuation<Any, Any>,
    EmitterSource<Any>,
    Action,
    BiFunction<Any, Any, Any>,
    DoubleFunction,
    ListenerRegistry.Event<Any> {

    override fun apply(p0: Any): Any {
        when (tag) {
            0 -> {
                // Pairs with BasketActionFunction; only its branches that return a single source
                // pass this cast, and the Unit-returning ones throw.
                val function = target as BasketActionFunction
                return function.invoke(p0) as SingleSource<*>
            }
            7 -> {
                val mapper = target as ListingMapper
                return mapper.invoke(p0) as ListingState
            }
            8 -> {
                val mapper = target as AccountStateMapper
                return mapper.invoke(p0) as ScreenState
            }
            9 -> return PaymentProcessViewModel.h(p0, target as Function1<Any?, Any?>)
            else -> {
                // Every tag not listed above, including 5, is treated as a ListMapper here.
                val mapper = target as ListMapper
                return mapper.invoke(p0) as List<*>
            }
        }
    }

    override fun apply(p0: Any, p1: Any): Any {
        // The two apply forms branch independently: tag 5 reaches the triple combiner here but the
        // list mapper in the one-argument apply.
        when (tag) {
            5 -> {
                val combiner = target as TripleCombiner
                return combiner.invoke(p0, p1) as ValueTriple<*, *, *>
            }
            else -> {
                val combiner = target as PageCombiner
                return combiner.invoke(p0, p1) as PageResult
            }
        }
    }

    override fun subscribe(emitter: CreatedSingle.Emitter<Any>) {
        // The emitter is wrapped in EmitterCallback and handed to a TaggedTask on the dispatcher's
        // executor; subscribe returns once the task is submitted, and nothing here completes the
        // emitter directly.
        val dispatcher = (target as ServiceHolder).dispatcher
        val callback = EmitterCallback(emitter, 1)
        dispatcher.executorProvider.get().execute(TaggedTask(callback, 4))
    }

    override fun then(p0: Any): Task<Any> {
        val fetchResponse = target as com.google.firebase.remoteconfig.internal.c_2.a_2
        val container = p0 as com.google.firebase.remoteconfig.internal.b
        // The returned task is already complete and carries the captured target.
        return Tasks.forResult<Any>(fetchResponse)
    }

    override fun invoke(d: Double): Double {
        val params = target as TransferParameters
        val primaries = TransferFunctions.primaries
        return TransferFunctions.transfer(params, d)
    }

    override fun invoke(p0: Any) {
        val info = target as PlaybackInfo
        (p0 as MediaPlayer.Listener).onTracksChanged(info.trackSelection.tracks)
    }

    override fun run() {
        (target as WriteState).written = true
    }
}
