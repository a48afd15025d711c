package app.composable.lambdas

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import app.certificate.CertificateInfo
import app.checkout.CheckoutInfo
import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import app.dispatch.ForwardingFunction
import app.filters.FilterKeyLambda
import app.brinolio.GameState
import app.game.background.GameActions
import app.lists.ListKeyLambda
import app.log.DebugLog
import app.payment.PaymentState
import app.player.VideoPlayer
import app.productcard.ActionDispatcher
import app.rx.OnErrorSingle
import app.visibility.PaymentFeature
import ladder.filter.LadderFilterActions
import ladder.filter.LadderFilterState
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Function object dispatching on kind: 0 fills the ladder filter list, 1 handles a video activity
 * result, 2 handles a layout size, and any other value builds the payment summary. Only that last
 * branch returns a value; the others return Unit.
 */
internal class ResultFunction(
    private val owner: Any?, private val first: Any?, private val second: Any?, private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = owner as LadderFilterState.ContentState
                val actions = first as LadderFilterActions
                val modifier = second as Modifier
                val lazy = p1 as LazyListScope

                // Row order is categories, then the current value header if set, then the active
                // entries. All keys share one list and must be unique.
                lazy.items(
                    state.filter.items.size,
                    key = ListKeyLambda(state, 3),
                    itemContent = ItemsLambda(state, actions)
                )
                val filter = state.filter
                val current = filter.value
                if (current != null) {
                    lazy.item(key = current.id, content = HeaderItemLambda(current, 0))
                }
                lazy.items(
                    filter.active.size,
                    key = FilterKeyLambda(state, 1),
                    itemContent = ChildItemsLambda(state, modifier, actions)
                )
            }

            1 -> {
                val player = owner as VideoPlayer
                val callback = first as Function1<Boolean, Unit>
                val checked = second as MutableState<Boolean>
                val result = p1 as ActivityResult

                val data = result.data
                // -1 is Activity.RESULT_OK; any other result leaves the player untouched.
                if (result.resultCode == -1) {
                    val position = if (data != null) {
                        data.getLongExtra("video_position", 0L)
                    } else {
                        0L
                    }

                    val muted: Boolean? = if (data != null) {
                        data.getBooleanExtra("is_muted", false)
                    } else {
                        null
                    }

                    // Zero means no position came back, so playback is not moved to the start.
                    if (position != 0L) {
                        player.seekTo(position)
                    }
                    if (muted != null) {
                        val value = checked.value
                        // The volume, the switch state and the callback change only when the
                        // returned mute flag differs from the current one.
                        if (muted != value) {
                            player.setVolume(if (muted) 0f else 1f)
                            checked.value = muted
                            callback.invoke(muted)
                        }
                    }
                }
            }

            2 -> {
                val ref = owner as ObjectRef<Pair<Int, Int>>
                val state = first as GameState
                val actions = second as GameActions
                val coordinates = p1 as LayoutCoordinates

                val width = coordinates.size.width
                val height = coordinates.size.height
                ref.element = Pair(width, height)
                val zoneSize = state.zoneSize
                DebugLog.logDebug(
                    "Screen size:[" + width + "," + height + "]\nZone size:[" + zoneSize.first + "," + zoneSize.second + "]"
                )

                // The size is reported only while the zone size has a non-positive side, meaning
                // before the first detection. Later layouts only update ref.
                if (state.zoneSize.first <= 0 || state.zoneSize.second <= 0) {
                    DebugLog.logDebug("Screen size first detect.")
                    actions.onScreenSizeDetect.invoke(ref.element)
                }
            }

            else -> {
                val paymentMethodsRaw = p1 as List<PaymentMethodDomain>
                val checkout = owner as CheckoutInfo
                val feature = first as PaymentFeature
                val state = second as PaymentState

                // SBP methods are kept only when the feature flag is on.
                val paymentMethods =
                    paymentMethodsRaw.filter { if (it.type == DeliveryMethod.SBP) feature.sbpFeatureFlag.invoke() else true }
                val cert = checkout.certificate

                var preferredMethod =
                    paymentMethods.firstOrNull { it.methodId == feature.defaultPaymentMethod?.methodId }
                // Fallback order is the saved default method, then a card method if a certificate
                // is applied, then the first method. With a certificate applied but no card
                // method, EMPTY is passed to the container first.
                if (preferredMethod == null) {
                    if (cert.isApplied) {
                        preferredMethod = paymentMethods.firstOrNull { it.type.code == DeliveryMethod.CARD.code }
                        if (preferredMethod == null) {
                            feature.container.invoke(CertificateInfo.EMPTY)
                            preferredMethod = paymentMethods.firstOrNull()
                        }
                    } else {
                        preferredMethod = paymentMethods.firstOrNull()
                    }
                }

                // A missing or non-numeric id falls back to DEFAULT_METHOD.
                val methodId = preferredMethod?.methodId?.toIntOrNull() ?: PaymentFeature.DEFAULT_METHOD.invoke()
                return OnErrorSingle(
                    feature.requestSummary(methodId, checkout.order, state.delivery.id),
                    ForwardingFunction(ActionDispatcher(paymentMethods, 4, preferredMethod), 11)
                ).toSingle()
            }
        }
        return Unit
    }
}
