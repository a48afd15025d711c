/*
 * Draws one of three composable bodies from a single function object chosen by kind. Kind 0 shows
 * the value choice section of the certificate checkout, kind 1 draws a basket row with the product
 * cover, a spacer and a quantity stepper, and any other kind draws the book carousel block of a
 * product page. model, onAction and onRemove are untyped and cast per kind, so each kind needs its
 * own argument types. Only kind 1 uses the receiver, as a row scope, and it adds the scope's
 * change state to the flags before the skip test.
 */
package app.ui.lambdas3

import C.L0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.ChooseValueSection
import app.basket2.BasketProductState
import app.certificate.checkout.CertificateCheckoutState
import app.pageselection.blocks.PageSelectionBlockBookCarousel
import app.pageselection.data.PageSelectionBlock
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.ui.callbacks.ItemDetails
import app.ui.compose2.MultiLambda
import app.ui.cover.CoverStyle
import app.ui.cover.ProductCover
import com.google.android.gms.internal.measurement.j0_2
import ru.galtano.mobile.ui.composables.primitive.QuantityStepper

// One class serves several composable slots; kind selects which content is drawn.
class CheckoutProductItemContent(
    val model: Any?,
    val onAction: Any?,
    val onRemove: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val state = model as CertificateCheckoutState
                val action = onAction as (Any?) -> Unit
                val remove = onRemove as (Any?) -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Runs the body unless the group can be skipped.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    ChooseValueSection(
                        Modifier.padding(top = 32.dp).padding(horizontal = 20.dp),
                        state.valueState,
                        action,
                        remove,
                        composer,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val state = model as BasketProductState
                val action = onAction as (Any?) -> Unit
                val remove = onRemove as (Any?) -> Unit
                val scope = receiver as L0_2
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Records whether the row scope changed since the last composition.
                if ((changed and 6) == 0) {
                    // Bit 4 marks a changed scope and bit 2 an unchanged one. The check is skipped
                    // when the caller has already set either bit in 6.
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // With the scope bits included, the mask becomes 0x13 and the skip value 18. For
                // example, an unchanged scope (2) with bit 0x10 gives 0x12, which masks to 18, so
                // the second argument is false.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = scope.b(Modifier, 1.0f, true)
                    // The cover and title come from state.item, the same item whose quantity feeds
                    // the stepper.
                    val item = state.item
                    ProductCover(
                        modifier,
                        item.cover,
                        null,
                        null,
                        item.title,
                        null,
                        CoverStyle.Basket,
                        false,
                        false,
                        composer,
                        1572864,
                        428,
                    )
                    j0_2.d(composer, Modifier.width(16.dp))
                    val quantity = state.item.quantity
                    val plusEnabled = state.isPlusEnabled
                    // Each stepper callback is rebuilt when its function or the state instance
                    // changes. The two remembered slots are read in this order on every
                    // composition so that each keeps its own value.
                    val actionChanged = composer.changed(action) or composer.changedInstance(state)
                    var onActionClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (actionChanged || onActionClick === empty) {
                        // The click invoker wraps action together with the current state, so a new
                        // state instance yields a new invoker.
                        onActionClick = MultiLambda(action, 7, state)
                        composer.updateRememberedValue(onActionClick)
                    }
                    val removeChanged = composer.changed(remove) or composer.changedInstance(state)
                    var onRemoveClick = composer.rememberedValue()
                    if (removeChanged || onRemoveClick === empty) {
                        onRemoveClick = ItemDetails(remove, 3, state)
                        composer.updateRememberedValue(onRemoveClick)
                    }
                    QuantityStepper(
                        null,
                        quantity,
                        plusEnabled,
                        false,
                        onActionClick as () -> Unit,
                        onRemoveClick as () -> Unit,
                        composer,
                        0,
                        21,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val pageState = model as ProductPageState
                val block = onAction as PageSelectionBlock
                val pageActions = onRemove as ProductPageActions
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The block is cast to the book carousel subtype, so passing any other block
                    // kind throws a ClassCastException.
                    PageSelectionBlockBookCarousel(
                        pageState,
                        block as PageSelectionBlock.BookCarousel,
                        pageActions,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit; the result only satisfies the function type.
        return Unit
    }
}
