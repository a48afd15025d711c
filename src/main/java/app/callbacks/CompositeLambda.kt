/*
 * Bundles several two-argument callbacks into one function object, and the integer kind fixed at
 * construction picks which body runs. Kinds 0 and 2 emit composable content, kind 1 computes a
 * vertical alignment offset, and kind 3 decides whether a zoomable node takes a pan gesture. Any
 * other kind folds coroutine context elements to check where a flow emission comes from. Each body
 * casts the target and arguments to the types it expects, so a target paired with the wrong kind
 * fails with ClassCastException.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.coroutines.ContextCheckingCollector
import app.coroutines.JobSupportAccess
import app.coroutines.ScopedCoroutine
import app.cysatec.ui.FilterComposables
import app.otp.ScrollGesturePropagation
import app.otp.ZoomableNode
import app.snackbar.SnackbarComposablesKt
import app.snackbar.SnackbarHostState
import app.ui.lambdas.ComposeUtils
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** Two-argument callbacks (composable sections, zoom and flow checks); [kind] selects the body. */
@OptIn(InternalCoroutinesApi::class)
class CompositeLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The Int argument is ignored; this constructor always builds the kind 2 callback around the
     * modifier.
     */
    constructor(modifier: Modifier, unused: Int) : this(target = modifier, kind = 2)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val hostState = target as SnackbarHostState
            val composer = p1 as Composer
            val changed = p2 as Int
            // Emits the insets only when composer.p returns true; otherwise the rest of the group
            // is skipped and nothing is recomposed.
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                SnackbarComposablesKt.SnackbarHostInsets(hostState, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val alignment = target as BiasAlignment.Vertical
            val size = p1 as Int
            // Aligns a zero-size item within the p1 space and returns that Int offset; p2 is
            // unused.
            alignment.align(0, size)
        }
        2 -> {
            // The caller's p2 flags are not used; fixed flags from updateChangedFlags(1) are
            // passed instead.
            FilterComposables.content(target as Modifier, p1 as Composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        3 -> {
            // Decides once per gesture whether the pan is consumed by the zoomable content.
            val node = target as ZoomableNode
            val pan = p1 as Offset
            val zoom = p2 as Float
            var consumed = false
            if (node.zoomEnabled) {
                val packed = pan.packedValue
                val cached = node.consumeGesture
                val shouldConsume: Boolean
                if (cached != null) {
                    shouldConsume = cached
                } else {
                    // Any pinch (zoom other than 1) is consumed; at scale 1 a plain pan is left to
                    // the parent.
                    if (zoom == 1.0f) {
                        if (node.zoomState.scale == 1.0f) {
                            shouldConsume = false
                        } else if (node.scrollGesturePropagation != ScrollGesturePropagation.NotZoomed) {
                            val zoomState = node.zoomState
                            val offsetY = zoomState.offsetY
                            val offsetX = zoomState.offsetX
                            // The Offset packs x in the high 32 bits and y in the low 32 bits as
                            // float bits.
                            val xBits = (packed shr 32).toInt()
                            val absX = abs(Float.fromBits(xBits))
                            val yBits = (packed and 0xffffffffL).toInt()
                            // If y is 0 the ratio becomes Infinity, which counts as horizontal; if
                            // both are 0 it is NaN, which fails both tests and falls to the
                            // consume branch.
                            val ratio = absX / abs(Float.fromBits(yBits))
                            // Ratio above 3 is a mostly horizontal pan, for example (30, 5) gives
                            // 6. It is not consumed when it pushes past an edge already reached:
                            // leftward at lowerBound or rightward at upperBound.
                            if (ratio > 3.0f) {
                                var horizontal = !(Float.fromBits(xBits) < 0.0f) || offsetX.value != offsetX.lowerBound
                                if (Float.fromBits(xBits) > 0.0f && offsetX.value == offsetX.upperBound) {
                                    horizontal = false
                                }
                                shouldConsume = horizontal
                            } else if (!(ratio < 0.33)) {
                                shouldConsume = true
                            } else {
                                var vertical = !(Float.fromBits(yBits) < 0.0f) || offsetY.value != offsetY.lowerBound
                                if (Float.fromBits(yBits) > 0.0f && offsetY.value == offsetY.upperBound) {
                                    vertical = false
                                }
                                shouldConsume = vertical
                            }
                        } else {
                            shouldConsume = true
                        }
                    } else {
                        shouldConsume = true
                    }
                    // Caching the result means later calls in the same gesture skip the direction
                    // test.
                    node.consumeGesture = shouldConsume
                }
                if (shouldConsume) {
                    consumed = true
                }
            }
            // Always false when zoom is disabled, whatever the pan.
            consumed
        }
        else -> {
            // Counts context elements matching the collector's context; emissions must come from the collecting job.
            val collector = target as ContextCheckingCollector
            var count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = collector.collectContext.get(key)
            // For the Job element, walk up from the emitting job through ScopedCoroutine parents
            // until the collecting job, a non-scoped job or null is reached.
            if (key === Job.Key) {
                val collectJob = collectElement as Job?
                var emissionParent = element as Job?
                while (true) {
                    var next: Job? = null
                    if (emissionParent == null) {
                        break
                    }
                    if (emissionParent === collectJob || emissionParent !is ScopedCoroutine) {
                        break
                    }
                    val handle = JobSupportAccess.parentHandleUpdater.get(emissionParent) as ChildHandle?
                    if (handle != null) {
                        next = handle.parent
                    }
                    emissionParent = next
                }
                // The walk must end exactly at the collecting job, or the emission came from a
                // different coroutine.
                if (emissionParent !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // Matching null jobs pass the check but add nothing to the count.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // A differing non-Job element sets the count to Int.MIN_VALUE, and later
                // increments keep it negative.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }
    }
}
