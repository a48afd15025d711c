/*
 * Binds a pickup-point row and draws several Compose screen pieces from one two-argument lambda
 * class, with kind choosing the branch. The constructor captures first and second. Each call then
 * supplies either a view binding and a point (kind 0) or a Composer plus changed bits (every other
 * kind). Each branch casts its inputs to the types it expects, so a mismatched kind and argument
 * set fails with ClassCastException. Every branch returns Unit.
 */
package app.ui.screens

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.auth.sms.AuthSmsInputState
import callbacks.FragmentCallback
import app.cityselect.ui.CitySelectTopBarKt
import binding.ItemLayoutBinding
import app.ui.extensions.PriceFormatter
import app.ui.lambdas.ComposeUtils
import navbar.NavBars
import app.productlist.ProductFilter
import app.product2.ProductsListScreenKt
import ru.galtano.mobile.R
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.titlebar.CollapsingToolbarScrollBehavior

/**
 * Лямбда-диспетчер с двумя аргументами: заполняет элемент точки самовывоза
 * и отрисовывает части Compose-экранов в зависимости от [kind].
 */
class DispatchFunction2(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : (Any?, Any?) -> Any? {

    constructor(flags: Int, kind: Int, first: Any?, second: Any?) : this(first, kind, second)

    /**
     * Builds the kind-0 row binder, keeping the logo map as first and the fragment as second.
     */
    constructor(logos: Map<*, *>, adapter: PickupPointsAdapter, fragment: ZalmeRoFragment) : this(logos, 0, fragment)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val logos = first as Map<*, *>
                val fragment = second as ZalmeRoFragment
                val binding = p1 as ItemLayoutBinding
                val point = p2 as PointDomain
                val price = point.price
                val serviceType = point.deliveryServiceInfo
                // Logos are keyed by the delivery service code, and a null service info gives a
                // null key. A missing or null entry falls back to the car drawable.
                val logo = logos[serviceType?.code] as Bitmap?
                if (logo != null) {
                    binding.imageStart.setImageBitmap(logo)
                } else {
                    binding.imageStart.setImageResource(R.drawable.baseline_directions_car_black_36dp)
                }
                // A zero or negative price shows the "free" string instead of an amount. The title
                // always shows the point's address.
                if (price > 0.0) {
                    binding.subtitleText.text = PriceFormatter.formatPrice(price, 3)
                    binding.titleText.text = point.address
                } else {
                    binding.subtitleText.text = fragment.getString(R.string.free)
                    binding.titleText.text = point.address
                }
                // Both branches set the same arrow drawable and differ only in visibility: 0
                // (View.VISIBLE) for a selected point and 8 (View.GONE) otherwise, so unselected
                // rows take no space for the arrow.
                if (point.isSelected) {
                    binding.imageEnd.setImageResource(R.drawable.arrow_down_24px)
                    binding.imageEnd.visibility = 0
                } else {
                    binding.imageEnd.setImageResource(R.drawable.arrow_down_24px)
                    binding.imageEnd.visibility = 8
                }
                return Unit
            }
            1 -> {
                val title = first as String
                val onNavigateUp = second as Function1<*, *>
                val composer = p1 as Composer
                // Kinds 1 and 2 ignore p2 and forward the captured values and the composer to the
                // screen function, with ComposeUtils.updateChangedFlags(1) as its flags argument.
                NavBars.NavBarWithTitle(title, onNavigateUp, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val modifier = first as Modifier
                val viewModel = second as ProductFilter
                val composer = p1 as Composer
                ProductsListScreenKt.ProductActions(modifier, viewModel, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val scrollBehavior = first as CollapsingToolbarScrollBehavior
                val onClose = second as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // Draws only when composer.p returns true, given the low bit of changed and
                // whether the low two bits differ from 2. For changed = 2 that second argument is
                // false, and if drawing is skipped, skipToGroupEnd skips the rest of this group.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // The background comes from the current LocalAppColors value, so it follows
                    // whichever AppColors the surrounding composition provides.
                    val color = (composer.consume(LocalAppColors) as AppColors).backgroundColor
                    val shape = RectangleShape
                    CitySelectTopBarKt.TitleBarWithNav(Modifier.background(color, shape), scrollBehavior, onClose, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val fragment = first as AuthSmsInputFragment
                val screenState = second as AuthSmsInputState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // The navigate-up callback is kept in the composer's remembered slot. It is
                    // rebuilt only when composer.z returns true for the fragment or nothing has
                    // been stored yet, so other recompositions reuse the same instance.
                    val changed1 = composer.z(fragment)
                    var rememberedValue = composer.rememberedValue()
                    if (changed1 || rememberedValue == Composer.Empty) {
                        rememberedValue = FragmentCallback(fragment, 9)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onNavigateUp = rememberedValue as () -> Unit
                    val text: String
                    // While a verification request is in flight the button shows requestingText,
                    // otherwise requestText. Each branch calls composer.M with its own number, and
                    // composer.G is called once after either.
                    if (screenState.isVerifyRequesting) {
                        composer.M(-863025775)
                        text = (composer.consume(LocalAppStrings) as AppStrings).requestingText
                    } else {
                        composer.M(-863024212)
                        text = (composer.consume(LocalAppStrings) as AppStrings).requestText
                    }
                    composer.G()
                    PrimaryButton.NavBarWithAction(null, onNavigateUp, 0L, text, 0, composer, 0, 21)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
