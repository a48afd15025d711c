/*
 * Wraps a captured target and a kind number into a no-argument callback. invoke casts target to
 * the type its kind expects, so a mismatched pair fails with ClassCastException only when the
 * callback is called.
 */
package app.ui.lambdas3

import app.actions2.ItemCallbacks
import app.holder.HeldValue
import app.items.ItemModel
import app.nav.NavigationUtils
import productlist.ListFilterPresenter
import app.results.ResultSource
import app.results.Results
import app.text.StringReplacer
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.seldeNex.detail.SeldeNexDetailFragment
import ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment

/**
 * No-argument callback that runs one of several bodies, chosen by [kind], on the captured [target].
 */
class ScreenLambda0(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Yields true only when the list holds at least one item and some currently visible item
        // has one of the three listed keys.
        0 -> (target as ItemCallbacks).layoutInfo().totalItemsCount() > 0 && (target as ItemCallbacks).layoutInfo().visibleItemsInfo().any { it.key == "chooseCarouselKey" || it.key == "chooseValueKey" || it.key == "writeWishesKey" }
        1 -> target as HeldValue
        2 -> { (target as ListFilterPresenter).sortManager.refresh(); Unit }
        3 -> { NavigationUtils.findController(target as NotificationSettingsFragment).navigateBack(); Unit }
        // The slash between the base address and the path is left out only when the
        // StringReplacer.startsWith check on the path returns true.
        4 -> { BaseFragment.openUrl(target as SeldeNexDetailFragment, "https://www.shop.example" + (if (StringReplacer.startsWith("bonus-program", "/", false)) "" else "/") + "bonus-program"); Unit }
        5 -> { (target as CardPaymentFragment).paymentViewModel().setLoading(false); Unit }
        else -> Results.valueOf((target as ResultSource).result()) as ItemModel.Entry
    }
}
