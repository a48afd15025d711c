package ru.galtano.mobile.ui.featureScreens.reviewlist

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.di.ProductCardNavAction
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import com.google.gson.JsonObject
import paging2.PagingState
import ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragment
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import ru.galtano.mobile.R

/**
 * The product's reviews, opened from the card's "all reviews" (action_from_product_to_review_list). Native graphics
 * measure text as a device does, so the screen's top bar (its book row) is laid out at the phone's real width.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewListTest {
    @get:Rule
    val app = AppRun()

    // As StartTest: native graphics look up their java.nio classes on the test's thread, not on a picture decoder's.
    @Before
    fun resolveNativeGraphicsClasses() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }

    private fun openReviews(productId: Int): ReviewListFragment {
        app.start()
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(productId, 0, null).arguments)
        assertTrue(app.idleUntil { "2 отзыва" in app.texts() })
        app.tap("2 отзыва")
        app.tap("Все")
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
        // Анна's review (501) has 3 likes: its like chip shows the count.
        app.tap("3")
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
        assertTrue(app.idleUntil { "Прекрасное издание." in app.texts() })
        // Анна's review (501) shows its photo in a row under its text: tap it.
        ((list.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
            .single { it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) }.children
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        app.idle(1000)
        assertTrue(app.idleUntil { app.fragment() is GalleryScreenFragment })
        assertEquals(listOf("http://127.0.0.1:${app.backend.port()}/img/review/501-1.jpg"), (app.fragment() as GalleryScreenFragment).viewModel.let { vm ->
            vm.argsDelegate.value.args.media.map { (it as GalleryScreenArgs.Media.Picture.FromUrl).url } })
    }
}
