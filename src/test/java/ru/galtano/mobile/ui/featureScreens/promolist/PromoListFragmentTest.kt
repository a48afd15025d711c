/*
 * Navigates with PromoListNavAction's own action ID and arguments. It then calls the banner
 * handler with a store entry that carries only the ID 702 and empty or null fields. Since that
 * entry has no title, the title the detail screen shows has to come from the backend.
 */
package ru.galtano.mobile.ui.featureScreens.promolist

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import app.dashboard.model.PromoEntry
import app.di.PromoListNavAction
import app.promo2.PromoModel
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailFragment
import ru.galtano.mobile.ui.featureScreens.promolist.model.PromoListArgs

/** Shop promotions: the list of the backend's promotions (banners, no texts) opens a tapped one's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PromoListFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun listsCurrentPromotionsAndOpensOne() {
        app.start()
        val toList = PromoListNavAction(PromoListArgs(false))
        app.navigate(toList.actionId, toList.arguments)
        // Without this wait, the cast on the next line could see the previous fragment.
        assertTrue("${app.fragment()}", app.idleUntil { app.fragment() is PromoListFragment })
        (app.fragment() as PromoListFragment).viewModel.handleBannerClick(PromoEntry.StorePromoEntry(PromoModel("702", "", null, null, null, null)))
        val shown = app.idleUntil { app.fragment() is PromoDetailFragment && "Детская неделя" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }
}
