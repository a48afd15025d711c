package app.ui.compose2

import androidx.compose.foundation.layout.Spacer
import alignment.Alignments
import androidx.compose.runtime.Composer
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
import kotlin.jvm.functions.Function2 as ComposableFunction2
import kotlin.jvm.functions.Function3 as ComposableFunction3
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
import app.ui.sizing.LocalAppColors as ColorLocals
import app.ui.sizing.LocalAppStrings as StringLocals
import kotlin.Unit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height

/**
 * What first to fourth hold depends on kind. flags is not kept.
 */
class SectionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    flags: Int,
    val kind: Int,
) : ComposableFunction2<Any?, Any?, Any?> {
    /**
     * Builds kind 1, with flags 0.
     */
    constructor(
        drawerState: ScrollTracker,
        scope: TaskScope,
        onOpenCart: PanelState,
        bookClub: Function0<Unit>,
    ) : this(drawerState, scope, onOpenCart, bookClub, 0, 1)

    /**
     * Builds kind 2. totalTo goes into fourth and the two callbacks into second and third, and
     * branch 2 reads them back in that order.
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
                val onToggle = third as ComposableFunction3
                val onReset = fourth as Function1<*, *>
                p1 as Composer
                // Branches 0, 2, 3 and 4 forward the captured values to one composable and ignore
                // p2.
                RangeFilterContent(modifier, filter, onToggle, onReset, p1, ChangedFlags.update(1))
            }

            1 -> {
                val drawerState = first as ScrollTracker
                val scope = second as TaskScope
                val onOpenCart = third as PanelState
                val bookClub = fourth as Function0<Unit>
                p1 as Composer
                val changed = p2 as Int
                // The column is built only when the skipping check allows it; otherwise skipToGroupEnd is called.
                if ((changed and 3 != 2 || !p1.skipping)) {
                    val defaultSpacer = ColumnLayout.measurePolicy(Arrangements.standard, Alignments.start, p1, 0)
                    val defaultRoot = p1.compoundKeyHash
                    val defaultCtx = p1.currentCompositionLocalMap
                    val defaultId = p1.materialize(androidx.compose.ui.Modifier)
                    val create = ComposeNode.Constructor
                    // Without an applier nothing can be attached, so the failure is reported and
                    // an exception is thrown before C is called.
                    if (p1.applier == null) {
                        Appliers.reportMissingApplier()
                        throw NullPointerException()
                    }
                    p1.startReusableNode()
                    // One branch builds the node from ComposeNode.Constructor and the other takes
                    // the o path; the setters below run in both cases.
                    if (p1.inserting) {
                        p1.createNode(create)
                    } else {
                        p1.useNode()
                    }
                    if (p1.inserting || p1.rememberedValue() != defaultSpacer) { p1.updateRememberedValue(defaultSpacer); p1.apply(defaultSpacer, ComposeNode.SetMeasurePolicy) }
                    if (p1.inserting || p1.rememberedValue() != defaultCtx) { p1.updateRememberedValue(defaultCtx); p1.apply(defaultCtx, ComposeNode.SetCompositionLocals) }
                    val update = ComposeNode.SetCompositeKeyHash
                    // The key hash is applied on the inserting path, or when the stored value differs
                    // from defaultRoot.
                    if (p1.inserting || p1.rememberedValue() != defaultRoot) {
                        NodeUpdates.applyKeyHash(defaultRoot, p1, defaultRoot, update)
                    }
                    if (p1.inserting || p1.rememberedValue() != defaultId) { p1.updateRememberedValue(defaultId); p1.apply(defaultId, ComposeNode.SetModifier) }
                    // The top divider appears only when drawerState.canScrollBack(). Each branch
                    // passes its own key to startReplaceGroup, and both are followed by the same endReplaceGroup call.
                    if (drawerState.canScrollBack()) {
                        p1.startReplaceGroup(-2100775771)
                        Spacer(((androidx.compose.ui.Modifier.height(1.dp)).fillMaxWidth(1.0f)).background(androidx.compose.ui.graphics.Color((p1.consume(ColorLocals.colors) as AppColors).dividerColor().toULong()), Shapes.rectangle))
                    } else {
                        p1.startReplaceGroup(-2103374532)
                    }
                    p1.endReplaceGroup()
                    val background = (androidx.compose.ui.Modifier.fillMaxWidth(1.0f)).background(androidx.compose.ui.graphics.Color((p1.consume(ColorLocals.colors) as AppColors).backgroundColor().toULong()), Shapes.rectangle)
                    val padding = 20f
                    // Three paddings are 20 and one is 12.
                    val padded = background.padding(start = androidx.compose.ui.unit.Dp(padding), top = 12.dp, end = androidx.compose.ui.unit.Dp(padding), bottom = androidx.compose.ui.unit.Dp(padding))
                    p1.consume(StringLocals.strings) as AppStrings
                    val title = AppStrings.actionTitle
                    // Uses `or`, not `||`, so all three checks always run. onClick is rebuilt when
                    // any of them reports a change or nothing is stored yet; otherwise the stored
                    // lambda is reused.
                    val inputsChanged = p1.changedInstance(scope) or p1.changed(onOpenCart) or p1.changed(bookClub)
                    var onClick = p1.rememberedValue()
                    if (inputsChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = PanelCloseLambda(scope, onOpenCart, bookClub, 0)
                        p1.updateRememberedValue(onClick)
                    }
                    PrimitiveButtons.button(0, 12, p1, padded, title, onClick as Function0<Unit>, false, false)
                    // The bottom divider is always drawn, after the button.
                    Spacer(((androidx.compose.ui.Modifier.height(1.dp)).fillMaxWidth(1.0f)).background(androidx.compose.ui.graphics.Color((p1.consume(ColorLocals.colors) as AppColors).dividerColor().toULong()), Shapes.rectangle))
                    // Pairs with the p1.startReusableNode() call above.
                    p1.endNode()
                } else {
                    p1.skipToGroupEnd()
                }
            }

            2 -> {
                // The fields are read in the order the kind-2 constructor stored them.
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
                val modifier = first as Modifier
                val uiState = second as SeldeNexState
                val callbacks = third as SeldeNexCallbacks
                val cardsData = fourth as Function0<Unit>
                p1 as Composer
                SeldeNexContent(modifier, uiState, callbacks, cardsData, p1, ChangedFlags.update(1))
            }
        }
        return Unit
    }
}
