/*
 * Adapts a captured target to several callback interfaces. One-argument apply dispatches on tag to
 * mappers, a deferred storage write or a payment helper. Two-argument apply always uses a
 * PairCombiner, the numeric invoke evaluates a forward transfer curve from TransferParameters, and
 * onComplete cancels a scheduled future. Each member casts target to the type it expects, so
 * whoever creates an instance must pair target and tag correctly.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch

import colorspace.DoubleFunction
import colorspace.TransferParameters
import combiners.PairCombiner
import deferred.DeferredSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.ScheduledFuture
import lazylist.ResultMapper
import lazylist.StateMapper
import listeners.ListenerRegistry
import mappers.PairMapper
import player.MediaInfo
import player.MediaPlayer
import results.MappedResult
import ru.galtano.mobile.ui.featureScreens.profile.ProfileResult
import ru.quasavia.sdk.viewmodel.PaymentProcessViewModel
import app.certificate.state.ScreenState
import storage.RecordWriter
import storage.StorageRecord
import storage.WriteCall
import tasks.OnCompleteListener
import tasks.Task
import tuples.ValuePair
import writes.WriteResultHandler

/**
 * Shared adapter for several callback interfaces; [tag] selects what [target] is
 * and how it is invoked.
 */
class TaggedFunction(
    @JvmField val target: Any?,
    @JvmField val tag: Int,
) : Function<Any, Any>,
    BiFunction<Any, Any, Any>,
    OnCompleteListener<Any>,
    DoubleFunction,
    ListenerRegistry.Event<Any> {

    override fun apply(p0: Any): Any {
        // Tags 0, 2 to 6 and 9 have their own branches, while 1 shares the ResultMapper path with
        // 4 and 6; 7, 8 and any other tag fall through to the payment helper at the end.
        when (tag) {
            0 -> {
                val function = target as BasketSingleFunction
                return function.invoke(p0) as SingleSource<*>
            }
            1 -> {
                val mapper = target as ResultMapper
                return mapper.invoke(p0) as MappedResult
            }
            2 -> {
                // Tags 2 and 3 behave identically.
                val mapper = target as PairMapper
                return mapper.invoke(p0) as ValuePair<*, *>
            }
            3 -> {
                val mapper = target as PairMapper
                return mapper.invoke(p0) as ValuePair<*, *>
            }
            4 -> {
                val mapper = target as ResultMapper
                return mapper.invoke(p0) as List<*>
            }
            5 -> {
                // The write is built as a deferred source from WriteCall, and WriteResultHandler
                // receives the same writer and record to process the outcome.
                val writer = target as RecordWriter
                val record = p0 as StorageRecord
                val client = writer.client
                val call = WriteCall(client, record)
                return DeferredSource(call).continueWith(WriteResultHandler(writer, record))
            }
            6 -> {
                val mapper = target as ResultMapper
                return mapper.invoke(p0) as ProfileResult.Loaded
            }
            9 -> {
                val mapper = target as StateMapper
                return mapper.invoke(p0) as ScreenState
            }
            else -> return PaymentProcessViewModel.c(p0, target as Function1<Any?, Any?>)
        }
    }

    override fun apply(p0: Any, p1: Any): Any {
        // Both arguments go to the PairCombiner whatever the tag.
        val combiner = target as PairCombiner
        return combiner.invoke(p0, p1) as ValuePair<*, *>
    }

    // Forward transfer: power curve above the threshold, linear segment below it.
    override fun invoke(d: Double): Double {
        val params = target as TransferParameters
        val scale = params.scale
        val offset = params.offset
        val slope = params.slope
        val threshold = params.threshold
        val gamma = params.gamma
        // Example with scale 1, offset 0, slope 0.5, threshold 0.5 and gamma 2: 0.25 maps linearly
        // to 0.125, and 0.75 maps to 0.75 squared, 0.5625. An input exactly at the threshold takes
        // the power branch.
        if (d >= threshold) {
            return Math.pow(scale * d + offset, gamma)
        }
        return slope * d
    }

    override fun invoke(p0: Any) {
        val info = target as MediaInfo
        (p0 as MediaPlayer.Listener).onInfoChanged(info)
    }

    /**
     * The future is cancelled without interrupting a running task, whether the completed task
     * succeeded or failed.
     */
    override fun onComplete(task: Task<Any>) {
        (target as ScheduledFuture<*>).cancel(false)
    }
}
