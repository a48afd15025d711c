/*
 * Waits for the home view model to load promotions, then hands the whole promos state, wrapped in
 * a promotion shelf section, to the show-all handler. The list screen is recognised by two date
 * ranges among its texts. The promotion to open is picked from the home state's entries by its
 * image path and passed to the list view model's click handler. The test then expects the
 * constructor page showing the promotion's heading.
 */
package ru.galtano.mobile.ui.featureScreens.promoConstructorList

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import app.dashboard.model.DashboardSection
import app.dashboard.model.PromoEntry
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** CMS promotions: "all promotions" on the home screen lists the backend's promotions (their dates); a tap opens the promotion's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PromoConstructorListFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun allPromotionsFromHomeListsThemAndOpensOne() {
        app.start()
        val home = (app.fragment() as DashboardFragment).viewModel
        assertTrue(app.idleUntil { home.viewActions.state.value.promosState.getDataOrNull()?.isNotEmpty() == true })
        home.handleShowAllPromos(DashboardSection.PromotionShelfSection(home.viewActions.state.value.promosState))
        val listed = app.idleUntil { app.fragment() is PromoConstructorListFragment && app.texts().containsAll(listOf("01.01 - 31.12", "01.01 - 30.06")) }
        assertTrue("${app.fragment()} texts: ${app.texts()}", listed)
        // The cast below assumes every home promo entry is a platform entry; any other kind throws
        // here.
        val spring = home.viewActions.state.value.promosState.getDataOrNull()!!
            .map { (it as PromoEntry.PlatformPromoEntry).promotion }.first { it.image?.path == "/sales/spring-sale" }
        (app.fragment() as PromoConstructorListFragment).viewModel.handlePromoClick(spring)
        val shown = app.idleUntil { app.fragment() is ConstructorFragment && "Скидки на классику до 30%" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }
}
