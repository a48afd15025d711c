/*
 * Opens product 101's card, follows its reviews link to the full-review bottom sheet, and checks
 * that the sheet's own window shows the review text.
 */
package ru.galtano.mobile.ui.featureScreens.product.fullreview

import app.di.ProductCardNavAction
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R

/** One review opened in full from the product card (action_show_full_review_bottom_sheet). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h800dp")
class FullReviewBottomSheetTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun reviewOpensInFullFromCard() {
        app.start()
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(101, 0, null).arguments)
        // The card's reviews: the newest (Олег's) shows first, with its link to the full review.
        assertTrue(app.idleUntil { "2 отзыва" in app.texts() })
        // There is no wait between this tap and the next, so Читать полностью must be on screen as
        // soon as the reviews count has been tapped.
        app.tap("2 отзыва")
        app.tap("Читать полностью")
        // The destination id confirms that navigation reached the sheet before its fragment is
        // looked up among the nav host's children.
        assertTrue(app.idleUntil { app.activity.navController!!.currentDestination?.id == R.id.fullReviewBottomSheet })
        val sheet = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<FullReviewBottomSheet>().single()
        // The sheet is a dialog, so its texts are read from its window's decor view rather than
        // the activity's.
        assertTrue(app.idleUntil { "Хорошая бумага." in app.texts(sheet.requireDialog().window!!.decorView) })
    }
}
