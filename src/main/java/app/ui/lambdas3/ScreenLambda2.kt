/*
 * Sends a two-argument call to one of five bodies, chosen by kind. Kinds 0 and 1 render
 * certificate content for a captured fragment or state. Kind 2 compares two list items by their
 * packed positions, and kind 3 draws an icon button. Any other kind turns a content state and a
 * product list into an event for a view model's event sink. The target and the arguments are cast
 * on each call, so a kind paired with the wrong target type fails with a ClassCastException.
 */
package app.ui.lambdas3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.CallbackAction
import app.cert.ui.IconContents
import app.certificate.thanks.CertificateZenriMexState
import app.certificate4.CertificateComposables
import app.functions.BinaryFunction
import app.host.ListContentHost
import app.layout.AnalyticsHolder
import app.product2.ProductScreenViewModel
import app.productlist.ContentState
import app.productlist.ProductScreenUpdate
import app.productlist2.ProductListState
import app.shared.DurationUtils
import app.ui.lambdas.ComposeUtils
import app.widgets.IconButtons
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.CertificateCheckoutFragment

/**
 * Two-argument callback that runs one of several bodies, chosen by [kind], on the captured [target].
 */
class ScreenLambda2(@JvmField val target: Any?, @JvmField val kind: Int) : BinaryFunction<Any?, Any?, Any?> {
    /**
     * Drops its first argument and reorders the rest, so ScreenLambda2(7, 4, vm) builds the same
     * object as ScreenLambda2(vm, 4).
     */
    constructor(ignored: Int, kind: Int, target: Any?) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> { (target as CertificateCheckoutFragment).Content(p1 as Composer, ComposeUtils.changedFlags(1)); return Unit }
            1 -> { CertificateComposables.ZenriMexContent(target as CertificateZenriMexState, p1 as Composer, ComposeUtils.changedFlags(1)); return Unit }
            2 -> { 
                val v = target as AnalyticsHolder; 
                val a = (p1 as ListContentHost).holder(); 
                val b = (p2 as ListContentHost).holder(); 
                // A null holder yields 0L, and both halves of 0L decode to 0.0f. An item without a
                // holder therefore sorts as if it sat at position zero on both axes.
                val x = a?.let { v.positionOf(it, 0L) } ?: 0L; 
                val y = b?.let { v.positionOf(it, 0L) } ?: 0L; 
                // Each position packs two floats: the high 32 bits are compared only when the low 32 bits are equal
                return if (Float.fromBits((x and 0xffffffffL).toInt()) == Float.fromBits((y and 0xffffffffL).toInt())) DurationUtils.compareNullable(Float.fromBits((x shr 32).toInt()), Float.fromBits((y shr 32).toInt())) else DurationUtils.compareNullable(Float.fromBits((x and 0xffffffffL).toInt()), Float.fromBits((y and 0xffffffffL).toInt())) 
            }
            3 -> {
                val onClick = target as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val modifier = compose.size(compose.padding(Modifier,
                            0.0F, 0.0F, 18f, 0.0F, 11), 20f)
                    val changedClick = composer.L(onClick)
                    var action = composer.x()
                    // The action is rebuilt only when L reports a change for onClick or the slot
                    // read by x holds Composer.Empty. A new CallbackAction is then handed to q;
                    // otherwise the value read from x is passed to iconButton.
                    if (changedClick || action == Composer.Empty) {
                        action = CallbackAction(onClick, 3)
                        composer.q(action)
                    }
                    IconButtons.iconButton(action as Function0<*>, modifier, true, null, IconContents.icon, composer, 197040, 24)
                } else {
                    composer.E()
                }
                return Unit
            }
            else -> {
                val v = (target as ProductScreenViewModel).eventSink
                val content = p1 as ContentState
                val products = p2 as ProductListState
                // Empty and Error forward no product list. Only Content passes the products on,
                // together with its title, filter visibility, extra screen info and the view
                // model's source.
                when (content) {
                    is ContentState.Empty -> v.onEvent(ProductScreenUpdate.Empty)
                    is ContentState.Error -> v.onEvent(ProductScreenUpdate.Error(content.error))
                    is ContentState.Content -> v.onEvent(ProductScreenUpdate.NewContent(content.title, products, content.isFiltersVisible, target.source, content.additionalScreenInfo))
                }
                return Unit
            }
        }
    }
}
