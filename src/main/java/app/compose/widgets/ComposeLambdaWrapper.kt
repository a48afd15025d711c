/*
 * Implements two-argument callbacks whose behaviour is chosen by kind, with the single target cast
 * to a type that depends on it. Most kinds are composable content lambdas: they take the Composer
 * as the first argument and the changed flags as the second. Some forward to a screen's Content
 * with fixed flags. Others skip their body when the flags show nothing changed. Kind 0 forwards a
 * drag offset, and kind 4 starts a promo page load from two Int arguments.
 */
package app.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.productlist.ProductScreenActions
import app.snackbar.SnackbarHostInsets
import app.snackbar.SnackbarHostState
import app.tabs.PromoBanner
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asStateFlow
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment
import ru.galtano.mobile.ui.composables.primitive.NavBarWithAction
import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import ru.galtano.mobile.ui.featureScreens.reservation.ReservationFragment
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment
import ui.promoconstructorlist.PromoConstructorListViewModel
import ui.promoconstructorlist.PromosPagingLoader

class ComposeLambdaWrapper(val target: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is discarded; only target and kind are kept.
     */
    constructor(flags: Int, kind: Int, target: Any?) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val b = target as PointerDragObserver
                // Only the second argument is used, and it must be an Offset.
                b.onDrag(p2 as Offset)
                Unit
            }
            1 -> {
                val b = target as AboutAppFragment
                val composer = p1 as Composer
                // The incoming flags are not read. updateChangedFlags(1) sets the force bit, so
                // Content recomposes whenever this lambda runs.
                b.Content(composer, updateChangedFlags(1))
                Unit
            }
            2 -> {
                val b = target as ProductScreenActions
                val composer = p1 as Composer
                val int32 = p2 as Int
                // (int32 and 3) != 2 is false when the caller reports unchanged parameters, for
                // example flags 2. In that case the body runs only if the composer cannot skip;
                // otherwise the group is skipped.
                if (composer.shouldExecute((int32 and 3) != 2, int32 and 1)) {
                    val m1 = composer.consume(LocalAppColors).navBarBackground
                    val a1 = Modifier.background(m1, RectangleShape)
                    // The background colour and title come from the app composition locals, and
                    // the back and search handlers come from the actions object.
                    NavBarWithAction(
                        a1,
                        composer.consume(LocalAppStrings).navBarTitle,
                        b.onBack,
                        b.onSearch,
                        null,
                        0L,
                        0L,
                        composer,
                        0,
                        112,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val b = target as ProfileFragment
                val composer = p1 as Composer
                b.Content(composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val b = target as PromoConstructorListViewModel
                val int32 = p1 as Int
                val int32_1 = p2 as Int
                // The state is read once, so filter changes made after this call do not affect
                // this load.
                val state = b.reducer.state.asStateFlow().value
                // value of the first selected filter, if any
                val s = state.filters.firstOrNull { it.selected }?.value?.id
                val a1 = PromosPagingLoader(b, int32, int32_1, s, null)
                // Unlike the other kinds, this branch returns the result of this call rather than
                // Unit.
                te.c_2.a(EmptyCoroutineContext, a1)
            }
            5 -> {
                val b = target as BaseBottomSheetDialogFragment
                val composer = p1 as Composer
                val int32 = p2 as Int
                if (composer.shouldExecute((int32 and 3) != 2, int32 and 1)) {
                    // Children are stacked from the top and centred horizontally, as in a Column.
                    val w = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val x0 = composer.currentCompositionLocalMap
                    val a1 = Modifier
                    val e = materializeModifier(composer, a1)
                    val b4 = ComposeUiNode.Constructor
                    // invalidApplier is called when the composer's applier is not an Applier.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(b4)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(w, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(x0, ComposeUiNode.SetResolvedCompositionLocals)
                    val j = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written to the node only on insertion or when it differs from
                    // the remembered value, which avoids repeated node updates.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, j)
                    }
                    Updater<ComposeUiNode>(composer).set(e, ComposeUiNode.SetModifier)
                    // drag handle above the sheet content
                    val e1 = a1.padding(top = 8.dp).size(35.dp, 4.dp)
                    val l = composer.consume(LocalAppColors).dragHandleColor
                    composer.consume(LocalAppShapes)
                    // RoundedCornerShape(2.dp) gives the 4dp-high handle a radius of half its
                    // height, so its ends are fully rounded.
                    Spacer(e1.background(l, RoundedCornerShape(2.dp)), composer, 0)
                    // The sheet content is emitted after the handle, so it appears below it in the
                    // column. endNode must follow to close the node opened by startReusableNode.
                    b.SheetContent(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val b = target as Modifier
                val composer = p1 as Composer
                // The incoming flags are not read; PromoBanner always receives
                // updateChangedFlags(7).
                PromoBanner(b, composer, updateChangedFlags(7))
                Unit
            }
            7 -> {
                val b = target as ReservationFragment
                val composer = p1 as Composer
                // As in kinds 1 and 3, Content is forced to recompose and the incoming flags are
                // ignored.
                b.Content(composer, updateChangedFlags(1))
                Unit
            }
            8 -> {
                val b = target as SelectReceiverFragment
                val composer = p1 as Composer
                b.Content(composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                val b = target as SnackbarHostState
                val composer = p1 as Composer
                val int32 = p2 as Int
                // The snackbar host is skipped under the same unchanged-flags rule used in kinds 2
                // and 5.
                if (composer.shouldExecute((int32 and 3) != 2, int32 and 1)) {
                    SnackbarHostInsets(b, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
