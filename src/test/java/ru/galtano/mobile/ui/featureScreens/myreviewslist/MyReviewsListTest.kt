/*
 * Seeds the stub backend's reviews list with one published review by a backend user, then checks
 * the user's reviews screen. The first test reads the list view model's paging state and expects
 * that one comment. It then opens the detail through the view model, which shows the comment with
 * the product's title. The second test repeats the comment forty times so the text is long enough
 * for the list to offer reading it in full; it runs under native graphics.
 */
package ru.galtano.mobile.ui.featureScreens.myreviewslist

import android.graphics.Bitmap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.myreviewdetail.MyReviewDetailFragment
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/** The user's own reviews, opened from the profile (myReviewsListFragment), and one of them in detail. */
@RunWith(RobolectricTestRunner::class)
class MyReviewsListTest {
    @get:Rule
    val app = AppRun()

    /** A published review of product 101 by [user], as the backend keeps it. */
    private fun myReview(user: BackendUser, comment: String = "Мой любимый роман.") {
        // The store is untyped, so the reviews entry is cast to a mutable list of JSON objects
        // before a review is appended.
        @Suppress("UNCHECKED_CAST")
        (user.store.get("reviews") as MutableList<JsonObject>).add(JsonObject().apply {
            // Product 101 is the one whose title, Евгений Онегин, the detail screen is expected to
            // show.
            addProperty("id", 601); addProperty("productId", 101); addProperty("userId", user.id)
            addProperty("userName", "Иван"); addProperty("rate", 5); addProperty("comment", comment)
            addProperty("createdAt", "2025-06-01T10:00:00+0300"); addProperty("likeCount", 2); addProperty("dislikeCount", 0)
            add("photos", JsonArray()); addProperty("status", "published")
        })
    }

    @Test
    fun myReviewsAreListedAndOneOpensInDetail() {
        val user = BackendUser(app)
        myReview(user)
        app.start()
        app.navigate(R.id.myReviewsListFragment)
        val list = (app.fragment() as MyReviewsListFragment).viewModel
        assertTrue(app.idleUntil { list.reducer.state.value.reviewsPaging is PagingState.Content<*> })
        // The content is typed with a star projection, so each item is cast to ReviewUiModel.
        val reviews = (list.reducer.state.value.reviewsPaging as PagingState.Content<*>).products.map { it as ReviewUiModel }
        assertEquals(listOf("Мой любимый роман."), reviews.map { it.review })
        list.navigateToReviewDetail(reviews.single())
        assertTrue(app.idleUntil { app.fragment() is MyReviewDetailFragment })
        assertTrue(app.idleUntil { "Мой любимый роман." in app.texts() && "Евгений Онегин" in app.texts() })
    }

    // Native graphics measure the text's lines as a device does (and, as in StartTest, resolve their java.nio classes first).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun longReviewOffersReadingInFull() {
        // A 1×1 ARGB_8888 bitmap copies its 4 bytes into a buffer of exactly that size.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        myReview(BackendUser(app), "Мой любимый роман. ".repeat(40))
        app.start()
        app.activity.mainBinding!!.navView.selectedItemId = R.id.navigation_profile
        app.tap("Мои отзывы")
        val hinted = app.idleUntil { app.fragment() is MyReviewsListFragment && "Читать полностью" in app.texts() }
        assertTrue(app.texts().toString(), hinted)
    }
}
