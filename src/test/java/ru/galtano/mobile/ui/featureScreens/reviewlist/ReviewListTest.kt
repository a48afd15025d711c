package ru.galtano.mobile.ui.featureScreens.reviewlist

import app.di.ProductCardNavAction
import app.product.actions.ProductCardState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import com.google.gson.JsonObject
import paging2.PagingState
import ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragment
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment

/** The product's reviews, opened from the card's "all reviews" (action_from_product_to_review_list). */
@RunWith(RobolectricTestRunner::class)
class ReviewListTest {
    @get:Rule
    val app = AppRun()

    private fun openReviews(productId: Int): ReviewListFragment {
        app.start()
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(productId, 0, null).arguments)
        val card = app.fragment() as ProductCardFragment
        assertTrue(app.idleUntil { card.viewModel.stateHolder.stateFlow.value is ProductCardState.ContentState })
        card.viewModel.handleAllReviewsClick()
        assertTrue(app.idleUntil { app.fragment() is ReviewListFragment })
        return app.fragment() as ReviewListFragment
    }

    private fun review(productId: Int, id: Int) =
        (app.backend.get("store")!!.get("reviews") as List<*>).map { it as JsonObject }.single { it["id"].asInt == id }
            .also { assertEquals(productId, it["productId"].asInt) }

    @Test
    fun reviewsOfProductAreShownAndLikeIsCounted() {
        BackendUser(app)
        val list = openReviews(101)
        assertTrue(app.idleUntil { "Прекрасное издание." in app.texts() && "Хорошая бумага." in app.texts() })
        val reviews = (list.viewModel.store.state.value.reviewsPaging as PagingState.Content<*>).products.map { it as ReviewUiModel }
        list.viewModel.handleLikeClick(reviews.single { it.id == "501" })
        assertTrue(app.idleUntil { review(101, 501)["likeCount"].asInt == 4 })
        // The list takes the server's counts once the vote is through.
        assertTrue(app.idleUntil {
            val shown = (list.viewModel.store.state.value.reviewsPaging as PagingState.Content<*>).products.map { it as ReviewUiModel }
            shown.single { it.id == "501" }.let { it.isLiked && it.likesCount == 4 && it.isVoteEnabled }
        })
    }

    @Test
    fun reviewPhotoOpensInGallery() {
        val list = openReviews(101)
        assertTrue(app.idleUntil { list.viewModel.store.state.value.reviewsPaging is PagingState.Content<*> })
        val reviews = (list.viewModel.store.state.value.reviewsPaging as PagingState.Content<*>).products.map { it as ReviewUiModel }
        list.viewModel.handleReviewPhotoClick(reviews.single { it.id == "501" }, 0)
        app.idle(1000)
        assertTrue(app.idleUntil { app.fragment() is GalleryScreenFragment })
        assertEquals(listOf("http://127.0.0.1:${app.backend.port()}/img/review/501-1.jpg"), (app.fragment() as GalleryScreenFragment).viewModel.let { vm ->
            vm.argsDelegate.value.args.media.map { (it as GalleryScreenArgs.Media.Picture.FromUrl).url } })
    }
}
