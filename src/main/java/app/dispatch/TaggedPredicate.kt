/*
 * Adapts a captured target to mapping, predicate, throwing-function, numeric and listener-event
 * interfaces. One-argument apply picks the target type by tag, including DeliveryGroupsMapper for
 * tag 0 and several AccountMapper uses whose results are cast differently. test casts an
 * AccountMapper result to Boolean whatever the tag. The numeric invoke is the inverse of the
 * forward transfer curve in TaggedFunction for the same parameters.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch

import accounts.AccountMapper
import analytics.AnalyticsListener
import analytics.EventTime
import android.location.LocationManager
import callbacks.UserDataMapper
import colorspace.DoubleFunction
import colorspace.TransferParameters
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import listeners.ListenerRegistry
import listing.ListingState
import listingui.ListingUiMapper
import mappers.SingleMapper
import playback.PlaybackInfo
import player.MediaPlayer
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpResponse
import ru.galtano.mobile.ui.featureScreens.profile.ProfileResult
import ru.quasavia.sdk.viewmodel.PaymentSBPViewModel
import screens.ScreenStateMapper
import app.certificate.state.ScreenState
import users.UserData

/**
 * Shared adapter for several callback interfaces; [tag] selects what [target] is
 * and how it is invoked.
 */
class TaggedPredicate(
    @JvmField val target: Any?,
    @JvmField val tag: Int,
) : Function<Any, Any>,
    Predicate<Any>,
    FunctionWithThrowable<Any, Any>,
    DoubleFunction,
    ListenerRegistry.Event<Any> {

    /**
     * Only target is kept; the event time and timestamp are dropped and the tag is fixed to 14.
     */
    constructor(eventTime: EventTime, target: Any?, timestamp: Long) : this(target, 14)

    override fun apply(p0: Any): Any {
        when (tag) {
            0 -> {
                val mapper = target as DeliveryGroupsMapper
                return mapper.invoke(p0) as SingleSource<*>
            }
            1 -> {
                val mapper = target as UserDataMapper
                return mapper.invoke(p0) as UserData
            }
            3 -> {
                // Tags 3, 4 and 7 all call an AccountMapper and differ only in the result type
                // expected, so the mapper must return that type for the tag it is paired with.
                val mapper = target as AccountMapper
                return mapper.invoke(p0) as SignUpResponse
            }
            4 -> {
                val mapper = target as AccountMapper
                return mapper.invoke(p0) as ProfileResult
            }
            5 -> {
                val mapper = target as ListingUiMapper
                return mapper.invoke(p0) as ListingState
            }
            6 -> {
                val mapper = target as ScreenStateMapper
                return mapper.invoke(p0) as ScreenState
            }
            7 -> {
                val mapper = target as AccountMapper
                return mapper.invoke(p0) as ScreenState
            }
            8 -> return PaymentSBPViewModel.c(p0, target as Function1<Any?, Any?>)
            9 -> return io.appmetrica.analytics.location.impl.r_2.b(
                target as io.appmetrica.analytics.location.impl.r_2,
                p0 as LocationManager,
            )
            else -> {
                // Tag 2 and any tag above 9 land here.
                val mapper = target as SingleMapper
                return mapper.invoke(p0) as SingleSource<*>
            }
        }
    }

    // Inverse transfer: undoes the power curve above the threshold, the linear segment below it.
    override fun invoke(d: Double): Double {
        val params = target as TransferParameters
        val scale = params.scale
        val offset = params.offset
        val slope = params.slope
        val threshold = params.threshold
        val gamma = params.gamma
        // In output terms the linear segment ends at threshold times slope. Example with scale 1,
        // offset 0, slope 0.5, threshold 0.5 and gamma 2: 0.125 is below 0.25 and returns 0.25,
        // while 0.5625 returns its square root, 0.75. Both results undo the forward values.
        if (d >= threshold * slope) {
            return (Math.pow(d, 1.0 / gamma) - offset) / scale
        }
        return d / slope
    }

    override fun invoke(p0: Any) {
        when (tag) {
            11 -> {
                val info = target as PlaybackInfo
                val listener = p0 as MediaPlayer.Listener
                val isLoading = info.isLoading
                listener.onIsLoadingChanged(info.isLoading)
                return
            }
            else -> {
                // Other tags only check that the argument is an AnalyticsListener and do nothing
                // further.
                val listener = p0 as AnalyticsListener
                return
            }
        }
    }

    override fun test(p0: Any): Boolean {
        val mapper = target as AccountMapper
        return mapper.invoke(p0) as Boolean
    }
}
