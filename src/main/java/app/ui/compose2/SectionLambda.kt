/*
 * Runs one of five two-argument composable bodies, chosen by kind, using up to four captured
 * values held in first to fourth. Kinds 0, 2 and 3 and the fallback pass those values and the
 * Composer to a screen composable, each with ChangedFlags.update(1). Kind 1 builds a column in
 * place. The column has a divider on top when the drawer can scroll back, a padded action button,
 * and a closing divider. Any kind outside 0 to 3 renders SeldeNexContent.
 */
package app.ui.compose2

import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import appliers.Appliers
import bonus.SeldeNexState
import bonusactions.SeldeNexCallbacks
import bonusscreen.SeldeNexContent
import changes.ChangedFlags
import components.PanelState
import app.dashboard.DashboardCallbacks
import app.dashboard.DashboardState
import dashboardscreen.DashboardContent
import app.filter2.CatalogFilter
import kotlin.Function2 as ComposableFunction2
import kotlin.Function3 as ComposableFunction3
import graphics.Shapes
import host.HostState
import layout.Arrangements
import layout.ColumnLayout
import app.sorting.ComposeNode
import nodeutil.NodeUpdates
import panel.PanelCloseLambda
import ru.galtano.mobile.ui.composables.primitive.PrimitiveButtons
import scope.TaskScope
import scroll.ScrollTracker
import slider.SliderState
import app.ui.specs.SpecsBottomSheet
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.ColorsLocal as ColorLocals
import app.ui.sizing.StringsLocal as StringLocals
import kotlin.Unit

class SectionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    flags: Int,
    val kind: Int,
) : ComposableFunction2<Any?, Any?, Any?> {
    /**
     * Builds the kind-1 body, with the arguments stored in first to fourth in their given order.
     */
    constructor(
        drawerState: ScrollTracker,
        scope: TaskScope,
        onOpenCart: PanelState,
        bookClub: Function0<Unit>,
    ) : this(drawerState, scope, onOpenCart, bookClub, 0, 1)

    /**
     * Builds the kind-2 body. totalTo is stored as fourth, and onConfirm and onDismiss move up to
     * second and third, so the kind-2 branch reads them back from those slots.
     */
    constructor(
        totalFrom: List<*>,
        totalTo: Function1<*, *>,
        onConfirm: Function1<*, *>,
        onDismiss: Function0<*>,
        flags: Int,
    ) : this(totalFrom, onConfirm, onDismiss, totalTo, flags, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val filter = second as CatalogFilter.RangeFilter
                // onToggle is cast to take the filter and two nullable ints; the types of onReset
                // are left unchecked.
                val onToggle = third as ComposableFunction3<CatalogFilter.RangeFilter, Int?, Int?, Unit>
                val onReset = fourth as Function1<*, *>
                p1 as Composer
                RangeFilterContent(modifier, filter, onToggle, onReset, p1, ChangedFlags.update(1))
            }

            1 -> {
                val drawerState = first as ScrollTracker
                val scope = second as TaskScope
                val onOpenCart = third as PanelState
                val bookClub = fourth as Function0<Unit>
                p1 as Composer
                val changed = p2 as Int
                // Bit 0 of changed, and whether its low two bits differ from 2, decide between
                // building the column and the else branch.
                if (p1.p(changed and 1, changed and 3 != 2)) {
                    val defaultSpacer = ColumnLayout.measurePolicy(Arrangements.standard, Alignments.start, p1, 0)
                    val defaultRoot = p1.l().hashCode()
                    val defaultCtx = p1.n()
                    val defaultId = androidx.compose.ui.c_2.c(p1, Modifier.a_2.a)
                    val create = ComposeNode.Constructor
                    // Without an applier, the missing applier is reported and a
                    // NullPointerException is thrown before any node work.
                    if (p1.j() == null) {
                        Appliers.reportMissingApplier()
                        throw NullPointerException()
                    }
                    p1.C()
                    if (p1.f()) {
                        p1.D(create)
                    } else {
                        p1.o()
                    }
                    w1_2.b(ComposeNode.SetMeasurePolicy, p1, defaultSpacer)
                    w1_2.b(ComposeNode.SetCompositionLocals, p1, defaultCtx)
                    val update = ComposeNode.SetCompositeKeyHash
                    if (p1.f() || p1.x() != defaultRoot) {
                        NodeUpdates.applyKeyHash(defaultRoot, p1, defaultRoot, update)
                    }
                    w1_2.b(ComposeNode.SetModifier, p1, defaultId)
                    // The full-width top divider, in the theme's divider colour, is added only
                    // when drawerState can scroll back; both branches then reach the shared G
                    // call.
                    if (drawerState.canScrollBack()) {
                        p1.M(-2100775771)
                        com.google.android.gms.internal.measurement.j0_2.d(p1, androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.e(Modifier.a_2.a, 1f), 1.0f),
                            (p1.consume(ColorLocals.colors) as AppColors).dividerColor(),
                            Shapes.rectangle
                        ))
                    } else {
                        p1.M(-2103374532)
                    }
                    p1.G()
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.g_2.d(Modifier.a_2.a, 1.0f),
                        (p1.consume(ColorLocals.colors) as AppColors).backgroundColor(),
                        Shapes.rectangle
                    )
                    // The padding value 20 is used for three of the four padding arguments, with
                    // 12 in the second, over a full-width background in the theme's background
                    // colour.
                    val padding = 20f
                    val padded = androidx.compose.foundation.layout.f_2.i(background, padding, 12f, padding, padding)
                    p1.consume(StringLocals.strings) as AppStrings
                    val title = AppStrings.actionTitle
                    // A new PanelCloseLambda is built when any of scope, onOpenCart or bookClub
                    // fails its check, or when the stored value is Composer.Empty; drawerState
                    // takes no part in this check.
                    val inputsChanged = p1.z(scope) or p1.L(onOpenCart) or p1.L(bookClub)
                    var onClick = p1.x()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = PanelCloseLambda(scope, onOpenCart, bookClub, 0)
                        p1.q(onClick)
                    }
                    PrimitiveButtons.button(0, 12, p1, padded, title, onClick as Function0<Unit>, false, false)
                    // The closing divider is drawn after the button whatever the scroll state.
                    com.google.android.gms.internal.measurement.j0_2.d(p1, androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.e(Modifier.a_2.a, 1f), 1.0f),
                        (p1.consume(ColorLocals.colors) as AppColors).dividerColor(),
                        Shapes.rectangle
                    ))
                    p1.r()
                } else {
                    p1.E()
                }
            }

            2 -> {
                // Reads the slots in the order the kind-2 constructor stored them, so totalTo
                // comes from fourth.
                val totalFrom = first as List<*>
                val totalTo = fourth as Function1<*, *>
                val onConfirm = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                p1 as Composer
                SpecsBottomSheet(totalFrom, totalTo, onConfirm, onDismiss, p1, ChangedFlags.update(1))
            }

            3 -> {
                val contentState = first as DashboardState
                val hostState = second as HostState
                val callbacks = third as DashboardCallbacks
                val sliderState = fourth as SliderState
                p1 as Composer
                DashboardContent(contentState, hostState, callbacks, sliderState, p1, ChangedFlags.update(1))
            }

            else -> {
                // Every kind outside 0 to 3 ends here.
                val modifier = first as Modifier
                val uiState = second as SeldeNexState
                val callbacks = third as SeldeNexCallbacks
                val cardsData = fourth as Function0<Unit>
                p1 as Composer
                SeldeNexContent(modifier, uiState, callbacks, cardsData, p1, ChangedFlags.update(1))
            }
        }
        // Every branch ends in Unit, and no value from the called composables is returned.
        return Unit
    }
}
