/*
 * Takes the one seeded promotion that has an advertisement marker, opens all promotions from the
 * home screen, taps the ad label and checks that the sheet shows the marker's advertiser and
 * description. The sheet is looked up among fragments on each poll, and its texts are read from
 * its dialog window rather than the activity's views.
 */
package ru.galtano.mobile.ui.featureScreens.constructor.advertisment

import app.dashboard.model.DashboardSection
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.seed
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.promoConstructorList.PromoConstructorListFragment

/** Advertisement sheet: the ad marker of a promotion listed from the home screen opens the sheet with the backend's ad texts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AdvertisementBottomSheetFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun markerOpensSheetWithAdvertiser() {
        // single fails unless exactly one seeded promo carries a marker.
        val marker = app.backend.seed("promos").mapNotNull { it.getAsJsonObject("advertisementMarker") }.single()
        app.start()
        val home = (app.fragment() as DashboardFragment).viewModel
        assertTrue(app.idleUntil { home.viewActions.state.value.promosState.getDataOrNull()?.isNotEmpty() == true })
        home.handleShowAllPromos(DashboardSection.PromotionShelfSection(home.viewActions.state.value.promosState))
        assertTrue(app.idleUntil { app.fragment() is PromoConstructorListFragment && "Реклама" in app.texts() })
        app.tap("Реклама")
        // The sheet sits in a child fragment manager of one of the activity's fragments; the
        // lambda searches again on every poll and yields null until the sheet is added.
        val sheet = { app.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AdvertisementBottomSheetFragment>().firstOrNull() }
        // A dialog has its own window, so its texts come from that window's decor view; the list
        // is empty while the sheet or its dialog is missing.
        val texts = { sheet()?.dialog?.window?.decorView?.let { app.texts(it) }.orEmpty() }
        val shown = app.idleUntil { texts().containsAll(listOf(marker["advertiser"].asString, marker["description"].asString)) }
        assertTrue("${texts()}", shown)
    }
}
