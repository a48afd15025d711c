/*
 * Gets a real review model by visiting the review list from a product card, then pops back to the
 * card and passes that model to the card's full-review handler. Once the nav controller's
 * destination is the full-review sheet, the sheet fragment is found among the nav host's child
 * fragments. The review text is then searched in the sheet's dialog window, since the sheet's
 * views live in that window and not in the activity's.
 */
package ru.galtano.mobile.ui.featureScreens.product.fullreview

import app.di.ProductCardNavAction
import app.product.actions.ProductCardState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment
import ru.galtano.mobile.ui.featureScreens.reviewlist.ReviewListFragment
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/** One review opened in full from the product card (action_show_full_review_bottom_sheet). */
@RunWith(RobolectricTestRunner::class)
class FullReviewBottomSheetTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun reviewOpensInFullFromCard() {
        app.start()
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(101, 0, null).arguments)
        val card = app.fragment() as ProductCardFragment
        assertTrue(app.idleUntil { card.viewModel.stateHolder.stateFlow.value is ProductCardState.ContentState })
        // The card's reviews, as the review list loads them from the backend.
        card.viewModel.handleAllReviewsClick()
        assertTrue(app.idleUntil { app.fragment() is ReviewListFragment })
        val list = (app.fragment() as ReviewListFragment).viewModel
        assertTrue(app.idleUntil { list.store.state.value.reviewsPaging is PagingState.Content<*> })
        // single fails the test if review 501 is missing from the loaded page or appears twice.
        val review = (list.store.state.value.reviewsPaging as PagingState.Content<*>).products.map { it as ReviewUiModel }.single { it.id == "501" }
        // Popping back returns to the same card fragment, whose view model the handler call below
        // still uses.
        app.activity.navController!!.popBackStack()
        app.idle()
        card.viewModel.handleSeeFullReviewClick(review)
        assertTrue(app.idleUntil { app.activity.navController!!.currentDestination?.id == R.id.fullReviewBottomSheet })
        val sheet = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<FullReviewBottomSheet>().single()
        assertTrue(app.idleUntil { "Прекрасное издание." in app.texts(sheet.requireDialog().window!!.decorView) })
        assertEquals("Анна ", review.author)
    }
}
