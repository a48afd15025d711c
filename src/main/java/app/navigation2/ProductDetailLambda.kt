/*
 * Implements Function2 once and selects behaviour by the kind field, casting the three captured
 * values and the two call arguments to the types each branch needs. Kind 0, kind 2 and any kind
 * other than 0 to 3 call a composable with captured state, a SnackbarHostState or modifier, and
 * the Composer. Kind 1 runs a two-slot subcompose measurement in which the dependent content
 * receives the measured main slot. Kind 3 composes debug content only when the composer asks for
 * execution. A captured value of the wrong type for a kind fails with ClassCastException at the
 * cast.
 */
package app.navigation2

import android.hardware.display.DisplayManager
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.ScreenLambda
import app.handlers.SwitchedCallbackAlt
import app.orderdetail.OrderDetailScreen
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.orders2.OrderStatusRow
import app.otp.ScopedContentLambda
import app.otp.SlotType
import app.preorder2.PreorderActions
import app.preorder2.PreorderState
import app.snackbar.SnackbarHostState
import app.ui.sizing.AppStrings2 as Strings
import compose.internal.AnimationSpec
import compose.internal.ComposableLambdas
import flags.ChangedFlags
import layout.ContentScope
import ru.galtano.mobile.ui.featureScreens.debug.debugActivity.DebugActivity
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import unit.ConstraintUtils
import unit.Density

class ProductDetailLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The fourth argument is ignored; only the last one selects the branch.
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, ignored: Int, kind: Int) :
        this(captured1, captured2, captured3, kind)

    /**
     * In the composable branches p1 is the Composer; kind 1 instead takes a ContentScope and
     * ConstraintUtils. Every branch except 1 returns Unit, and kind 1 returns whatever
     * scope.layout returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        0 -> {
            CartItemActionsRecompose.Content(
                captured1 as PreorderState,
                captured2 as SnackbarHostState,
                captured3 as PreorderActions,
                p1 as Composer,
                ChangedFlags.update(1),
            )
            Unit
        }

        1 -> {
            val mainContent = captured1 as AnimationSpec
            val dependentContent = captured2 as AnimationSpec
            val density = captured3 as Density
            val scope = p1 as ContentScope
            val constraints = p2 as ConstraintUtils

            // Mask 10 keeps the max width and max height, the minimums become 0.
            val mainMeasurables =
                scope.subcompose(SlotType.Main, mainContent).map { measurable ->
                    measurable.measure(
                        ConstraintUtils.copy(constraints.value, 0, 0, 0, 0, 10)
                    )
                }

            // first() throws NoSuchElementException if the main slot yields no measurables; only
            // the first one feeds the dependent content and the layout size.
            val mainSlot = mainMeasurables.first()

            // The dependent content is built only after the main slot is measured, because it
            // captures mainSlot and can read its measured result.
            val dependentLambda = ScopedContentLambda(dependentContent, density, mainSlot)
            val dependentContentLambda = AnimationSpec(
                -1935066767,
                dependentLambda,
                true,
            )

            // Unlike the main slot, the dependent measurables get the incoming constraints
            // unchanged, minimums included.
            val dependentMeasurables =
                scope.subcompose(SlotType.Dependent, dependentContentLambda).map { measurable ->
                    measurable.measure(constraints.value)
                }

            val dependentSlot = dependentMeasurables.first()

            // The layout takes the main slot's size and ignores the dependent slot's, so a main
            // slot measured at 300 by 120 gives a 300 by 120 layout whatever the dependent size.
            val layoutWidth = mainSlot.width
            val layoutHeight = mainSlot.height

            val offsetCallback = SwitchedCallbackAlt(dependentSlot, 3)

            scope.layout(layoutWidth, layoutHeight, emptyMap(), offsetCallback)
        }

        2 -> {
            OrderDetailScreen(
                captured1 as OrderDetailState,
                captured2 as SnackbarHostState,
                captured3 as OrderDetailActions,
                p1 as Composer,
                ChangedFlags.update(1),
            )
            Unit
        }

        3 -> {
            val windowManager = captured1 as WindowManager
            val displayManager = captured2 as DisplayManager
            val activity = captured3 as DebugActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            // The composer gets the test that the low two bits of changed are not 2, plus the
            // lowest bit; when shouldExecute returns false, the group is skipped with
            // skipToGroupEnd instead of being composed.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                Strings.Content(
                    ComposableLambdas.remember(
                        -207439119,
                        ScreenLambda(windowManager, displayManager, activity, 3),
                        composer,
                    ),
                    composer,
                    6,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            // This branch runs for every kind other than 0 to 3, and the third captured value is
            // cast to a no-argument function.
            OrderStatusRow(
                captured1 as Modifier,
                captured2 as OrderUi,
                captured3 as () -> Unit,
                p1 as Composer,
                ChangedFlags.update(1),
            )
            Unit
        }
    }
}
