/*
 * Draws one of three Compose bodies from a single function object, chosen by kind: 0 shows the
 * about content with three callbacks, 1 shows the city picker with remembered handlers followed by
 * a 52 dp item, and any other value shows the profile body. The constructor values are cast to the
 * types the chosen branch needs. invoke reads the composer and change flags from its second and
 * third arguments and ignores the first. Each branch either emits its content or skips the group.
 */
package app.ui.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.AboutContent
import app.actions3.ActionInvoker
import app.product.actions.ProductPageActions
import app.product.actions.ProductPageUiState
import app.product.ui.CityPickerBody
import app.productcard.FlagSetterAction
import app.profile.compose.ProfileState
import app.ui.sizing.DefaultCache
import com.google.android.gms.internal.measurement.j0_2
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment

// One class serves several composable slots; kind selects which content is drawn.
class CheckoutItemContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * A cast throws ClassCastException if the stored values or the arguments don't match the types
     * the chosen kind expects.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val onFirst = first as () -> Unit
                val onSecond = second as () -> Unit
                val onThird = third as () -> Unit
                val composer = composerArg as Composer
                // Every branch applies the same bit test: with changed 16 the masked value is 16,
                // so the second argument is false, while with 0 or 17 it is true.
                val changed = changedArg as Int
                // Runs the body unless the group can be skipped.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The colour is the background of the value currently provided for
                    // DefaultCache at this point in the tree.
                    val background = composer.consume(DefaultCache).background
                    AboutContent(
                        Modifier.background(background, androidx.compose.ui.graphics.RectangleShape).padding(top = 32.dp, bottom = 32.dp),
                        onFirst,
                        onSecond,
                        onThird,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val content = first as ProductPageUiState.ContentState
                val actions = second as ProductPageActions
                val backState = third as MutableState<Boolean>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.padding(horizontal = 20.dp)
                    val deliveryState = content.deliveryState
                    val productTitle = content.product.title
                    val onCityClick = actions.townClick
                    // The delivery handler is rebuilt whenever actions or content differ from the
                    // last composition, so it never keeps an older pair.
                    val invalid = composer.changed(actions) or composer.changedInstance(content)
                    var onDeliverySelected = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Empty means the slot has nothing stored yet, which is the case on first
                    // composition.
                    if (invalid || onDeliverySelected === empty) {
                        onDeliverySelected = ActionInvoker(actions, 1, content)
                        composer.updateRememberedValue(onDeliverySelected)
                    }
                    var onBackClick = composer.rememberedValue()
                    // This handler depends on nothing, so it is built once for its slot and kept
                    // on later recompositions, even if backState is then a different object.
                    if (onBackClick === empty) {
                        onBackClick = FlagSetterAction(backState, 0)
                        composer.updateRememberedValue(onBackClick)
                    }
                    CityPickerBody(
                        modifier,
                        deliveryState,
                        productTitle,
                        onCityClick,
                        onDeliverySelected as () -> Unit,
                        onBackClick as () -> Unit,
                        composer,
                        196614,
                    )
                    j0_2.d(composer, Modifier.height(52.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val fragment = first as ProfileFragment
                val profileState = second as State<*>
                val profileActions = third as ProfileActions
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The profile state is read through value inside this group, and the cast
                    // requires it to hold a ProfileState.
                    fragment.ProfileBody(
                        null,
                        profileState.value as ProfileState,
                        profileActions,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned for every kind, because the content is emitted through the composer
        // rather than returned.
        return Unit
    }
}
