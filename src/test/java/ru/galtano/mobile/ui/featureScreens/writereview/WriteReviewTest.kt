/*
 * Tests writing a review from the product card. `writeReview` starts the app, navigates to the
 * card, waits for its content and taps through to the review form. That form is the shared entry
 * for both tests, so what follows depends only on whether a `BackendUser` exists at the time. The
 * signed-in test rates, types, attaches a photo through the picker result, sends, and checks the
 * review stored under that user. The guest test checks that the same tap raises the card's sign-in
 * sheet instead.
 */
package ru.galtano.mobile.ui.featureScreens.writereview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.di.ProductCardNavAction
import app.product.actions.ProductCardState
import com.google.gson.JsonObject
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment

/** Writing a review from the product card: rate, write the text, add a photo, send. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h800dp")
class WriteReviewTest {
    @get:Rule
    val app = AppRun()

    /** Opens the card and taps its "Написать отзыв", under its reviews. */
    private fun writeReview(productId: Int): ProductCardFragment {
        // Starting comes first so that `navigate` and `fragment()` have an activity to act on.
        app.start()
        app.navigate(R.id.action_global_nav_product_card, ProductCardNavAction(productId, 0, null).arguments)
        val card = app.fragment() as ProductCardFragment
        // The taps that follow look for on-screen texts, so they must wait until the card has its
        // content.
        assertTrue(app.idleUntil { card.viewModel.stateHolder.stateFlow.value is ProductCardState.ContentState })
        // The label matches a product with exactly one review, such as 102 here; a product with
        // another review count shows a different text, and this tap would not find it.
        app.tap("1 отзыв")
        app.tap("Написать отзыв")
        return card
    }

    @Test
    fun signedInUserSendsRatedReview() {
        // The user is created before the card opens, so the card loads for a signed-in session.
        val user = BackendUser(app)
        writeReview(102)
        assertTrue(app.idleUntil { app.fragment() is WriteReviewFragment })
        // Keeping the view model lets the later waits read the form's state directly.
        val form = (app.fragment() as WriteReviewFragment).viewModel
        // This rating choice is the one checked below as `CustomerAttraction.LIKE.rate`.
        app.tap("Понравилось")
        app.type("Перечитываю каждый год.")
        // The gallery's add tile opens the system photo picker, which gives back one photo.
        val photo = File.createTempFile("review", ".jpg").apply { writeBytes("photo of the book".toByteArray()) }
        // Searches the compose tree for the gallery, which must be the only node with a horizontal
        // scroll range (`single` fails on zero or several). It then invokes the OnClick action of
        // the gallery's first clickable child, the add tile, directly.
        composeRoot(app.activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
            .single { it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) }.children
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        // The picker launch is captured as an activity started for a result. Answering it with
        // RESULT_OK and the temp file's Uri plays the picked photo back into the form.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Sending is only tapped once the single photo has been uploaded, so the review carries
        // its uploaded address.
        assertTrue(app.idleUntil { form.stateHolder.stateFlow.value.photos.singleOrNull()?.uploadedPhoto != null })
        app.tap("Отправить отзыв")
        // The thanks sheet appearing marks that the send has completed on the backend.
        assertTrue(app.idleUntil { form.stateHolder.stateFlow.value.isThanksForReviewBottomSheetVisible })
        // The review is found by the user's id in that user's stored reviews; `single` fails if
        // none or more than one match.
        val sent = (user.store.get("reviews") as List<*>).map { it as JsonObject }.single { it["userId"]?.asInt == user.id }
        assertEquals(102, sent["productId"].asInt)
        assertEquals("Перечитываю каждый год.", sent["comment"].asString)
        assertEquals(CustomerAttraction.LIKE.rate, sent["rate"].asInt)
        // The review's photo is the uploaded one, served back by the backend.
        assertArrayEquals(photo.readBytes(), URL(sent["photos"].asJsonArray.single().asString).readBytes())
    }

    @Test
    fun guestIsAskedToSignInBeforeWriting() {
        // No `BackendUser` is created here, so the card is opened as a guest.
        val card = writeReview(102)
        // The cast assumes the card stays in its content state while the sign-in sheet is
        // requested.
        assertTrue(app.idleUntil {
            (card.viewModel.stateHolder.stateFlow.value as ProductCardState.ContentState).authBtmSheet == NoAuthType.REVIEW
        })
        // The guest is not taken to the form; the card stays the current fragment.
        assertTrue(app.fragment() is ProductCardFragment)
    }

    /**
     * Depth-first search of the view tree for the first compose root. It returns null when no view
     * in the tree is one.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
