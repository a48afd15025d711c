package app.ui.stepper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.composition.TrackedComposableLambda
import app.theme.colors.IconComposable
import app.lists.ListContentScope
import app.product.ui.drawVideo
import app.product2.ProductItemLambda
import app.productlist.ProductsListScreenState
import app.resources.Drawables
import app.ui.lambdas.ComposeUtils
import app.ui.sizing.LocalAppColors
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutPlasticCertificateFragment
import ru.galtano.mobile.ui.featureScreens.filters.FiltersFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusBottomSheet
import ru.galtano.mobile.ui.featureScreens.reviewlist.ReviewListFragment

class ComposeActionLambda(
    val target: Any?,
    val stepIndicator: Int
) : (Any?, Any?) -> Any? {

    /**
     * flags is ignored; only target and stepIndicator are kept.
     */
    constructor(flags: Int, stepIndicator: Int, target: Any?) : this(target, stepIndicator)

    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    override fun invoke(c: Any?, compos: Any?): Any? {
        // stepIndicator picks both the branch and the type target is cast to. A target of another
        // type throws ClassCastException even where the cast value goes unused.
        when (stepIndicator) {
            0 -> {
                val sheet = target as ReservationStatusBottomSheet
                app.productlist.Content(c as Composer, ComposeUtils.updateChangedFlags(1))
            }
            1 -> {
                val fragment = target as ReviewListFragment
                app.productlist.Content(c as Composer, ComposeUtils.updateChangedFlags(1))
            }
            2 -> {
                val fragment = target as FiltersFragment
                app.productlist.Content(c as Composer, ComposeUtils.updateChangedFlags(1))
            }
            3 -> {
                val fragment = target as AboutPlasticCertificateFragment
                app.productlist.Content(c as Composer, ComposeUtils.updateChangedFlags(1))
            }
            4 -> {
                val m = target as ProductDetailStateful.ProductMedia.Video
                m.drawVideo(c as Composer, ComposeUtils.updateChangedFlags(7))
            }
            5 -> {
                val action = target as () -> Unit
                val composer = c as Composer
                // Only this branch reads compos, as the Compose changed-flags Int.
                val changed = compos as Int
                // When the low two bits of changed equal 2, the body may be skipped. The lowest
                // bit is passed to shouldExecute as its flags.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Padding comes before clip and clickable, so the 4dp top gap lies outside the
                    // circular clip and the click area.
                    val modifier = Modifier
                        .padding(top = 4.dp)
                        .clip(CircleShape)
                        .clickable(onClick = action)
                    IconComposable(
                        Drawables.painter(2131231087, 6, composer),
                        null,
                        modifier,
                        composer.consume(LocalAppColors).primary,
                        composer,
                        48,
                        0
                    )
                } else {
                    // Skipping keeps what the previous composition emitted for this group instead
                    // of rebuilding the icon.
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val fragment = target as FlappyWelcomeFragment
                app.productlist.Content(c as Composer, ComposeUtils.updateChangedFlags(1))
            }
            else -> {
                // Any stepIndicator outside 0..6 lands here and expects c to be a
                // ListContentScope, not a Composer.
                val content = target as ProductsListScreenState.Content
                val scope = c as ListContentScope
                scope.item(content = TrackedComposableLambda(-217320935, ProductItemLambda(content), true))
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
