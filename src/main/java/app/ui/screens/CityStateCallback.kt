/*
 * Single-argument callback whose kind, fixed at construction, picks one of eight branches. In each
 * branch, first and second are captured values and p1 is the runtime argument, and all three are
 * cast to the types that branch needs, so a mismatched construction fails with ClassCastException
 * on the first call. The branches expand the pickup sheet on focus, fade product card buttons,
 * store a text layout, clip a link to its path, turn a DpSize into pixels, shut down a Recomposer,
 * submit a city, and subtract from a shared float. Kinds 2 and 3 share state: kind 2 writes the
 * layout result into linkScope.a, and kind 3 reads it back from there.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layers.ButtonLayer
import productcard.ProductCardContent
import ru.galtano.mobile.ui.featureScreens.city.CitySelectFragment
import sheet.PickupSheetState

/**
 * Лямбда-диспетчер с одним аргументом для обратных вызовов экранов и Compose-элементов;
 * ветка выбирается по [kind].
 */
class CallbackFunction1(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val screenScope = first as CoroutineScope
                val sheetState = second as PickupSheetState
                val focusState = p1 as FocusState
                // expand is a suspending call, so it is launched in screenScope. Nothing happens
                // when focusState.a() is false.
                if (focusState.a()) {
                    screenScope.launch { sheetState.expand() }
                }
                return Unit
            }
            1 -> {
                val content = first as ProductCardContent
                val buttons = second as Map<*, *>
                val boolean = p1 as Boolean
                content.onSelect(boolean)
                // onSelect is told first. Then every button layer gets alpha 0 when the value is
                // true and 1 otherwise, so selecting hides all buttons and deselecting shows them
                // again.
                for (holder in buttons.entries) {
                    (holder.value as ButtonLayer).setAlpha(if (boolean) 0.0f else 1.0f)
                }
                return Unit
            }
            2 -> {
                val linkScope = first as K.r1_2?
                val onTextLayout = second as ((TextLayoutResult) -> Unit)?
                val layoutResult = p1 as TextLayoutResult
                // A null linkScope skips storing the result, but onTextLayout, if given, still
                // receives it.
                if (linkScope != null) {
                    linkScope.a.value = layoutResult
                }
                onTextLayout?.invoke(layoutResult)
                return Unit
            }
            3 -> {
                val linkScope = first as K.r1_2
                val range = second as AnnotatedString.Range<*>
                val layerScope = p1 as GraphicsLayerScope
                val text = linkScope.b_4
                val layoutState = linkScope.a
                // Path of the link range, moved so that the range box starts at the origin
                val path: Path? =
                    if (text == (layoutState.value as TextLayoutResult?)?.layoutInput?.text) {
                        val layoutResult = layoutState.value as TextLayoutResult?
                        if (layoutResult != null) {
                            val multiParagraph = layoutResult.multiParagraph
                            // A null result from K.r1_2.c leaves path null and the layer
                            // unchanged.
                            val linkRange = K.r1_2.c(range, layoutResult)
                            if (linkRange != null) {
                                val end = linkRange.end
                                val start = linkRange.start
                                val rangePath = layoutResult.getPathForRange(start, end)
                                val firstBox = layoutResult.b(start)
                                // end is treated as exclusive, so the box of the last character is
                                // taken at end - 1.
                                val last = end - 1
                                val lastBox = layoutResult.b(last)
                                // When multiParagraph.d gives the same value for start and last,
                                // the left shift is the smaller of the two left edges; otherwise
                                // it is 0. Example: first box left 40 and top 30 with last box
                                // left 12 gives an offset of (-12, -30).
                                val left = if (multiParagraph.d(start) == multiParagraph.d(last)) min(lastBox.left, firstBox.left) else 0.0f
                                rangePath.translate(Offset(-left, -firstBox.top))
                                rangePath
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // Shape and clipping are set only when a path was found; otherwise the layer keeps
                // its previous settings.
                if (path != null) {
                    layerScope.shape = K.s1_2(path)
                    layerScope.clip = true
                }
                return Unit
            }
            4 -> {
                val density = first as Density
                val sizeState = second as MutableState<IntSize>
                val size = p1 as DpSize
                // Each dimension is rounded to whole pixels with the current density. For example,
                // 10.dp at density 2.5 becomes 25 px.
                sizeState.value = IntSize(density.roundToPx(size.width), density.roundToPx(size.height))
                return Unit
            }
            5 -> {
                val recomposer = first as Recomposer
                val exception = second as Throwable?
                val resolved = p1 as Throwable?
                synchronized(recomposer.b_4) {
                    val closeCause = if (exception != null) {
                        // resolved is added as suppressed to exception unless it is a
                        // CancellationException. When exception is null, the cause is null
                        // whatever resolved holds.
                        if (resolved != null && resolved !is CancellationException) {
                            exception.addSuppressed(resolved)
                        }
                        exception
                    } else {
                        null
                    }
                    recomposer.d = closeCause
                    recomposer.t.value = Recomposer.State.ShutDown
                }
                return Unit
            }
            6 -> {
                val screen = first as CitySelectFragment
                val focusManager = second as FocusManager
                val value = p1 as TextFieldValue
                // The view model gets the value before focus is cleared, and focus is cleared
                // without forcing it.
                screen.viewModel.onCitySelected(value)
                focusManager.clearFocus(false)
                return Unit
            }
            else -> {
                val minY = first as Ref.FloatRef
                val onConstrain = second as (Float) -> Unit
                val proposed = p1 as Float
                // minY is a shared Ref, so the subtraction builds up across calls. Starting at
                // 100, calls with 30 and then 20 pass 70 and then 50 to onConstrain.
                minY.element -= proposed
                onConstrain(minY.element)
                return Unit
            }
        }
    }
}
