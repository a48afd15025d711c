/*
 * Places an order of two certificates straight on the local backend with the user's token, then
 * opens the thanks screen for that order id and checks its actions. The fragment's store is
 * captured once and read throughout, even after the share links screen opens, so the order's items
 * and links come from the thanks screen's state. Compose buttons are pressed through their
 * semantics actions by click, which finds the Compose root with composeRoot; the link rows'
 * buttons go through AppRun's tap.
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import cardpayment.ActionFromCardPaymentToCertificateThxForOrder
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.model.CertificateZenriMexArgs

/** The thanks page of a paid order of two certificates: "Смотреть все ссылки" opens their share links, the button below saves their PDFs; a link's row copies or shares it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CertificateThanksTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun shareLinksAndPdfsOfBoughtCertificates() {
        val user = BackendUser(app)
        // The order the certificate checkout places (two certificates of 1000).
        val token = (user.store.get("accessTokens") as Map<*, *>).entries.first { it.value == user.id }.key
        val post = URL("http://127.0.0.1:${app.backend.port()}/v1/sale/certificate/").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer $token")
        post.outputStream.use { it.write("""{"amount": 1000, "quantity": 2, "design": 1}""".toByteArray()) }
        // The first "id" field written as a quoted run of digits is taken, so the id stays a
        // string; the !! fails the test when the response holds none.
        val orderId = Regex("\"id\":\"(\\d+)\"").find(post.inputStream.bufferedReader().readText())!!.groupValues[1]
        app.start()
        app.activity.navController!!.navigate(ActionFromCardPaymentToCertificateThxForOrder(CertificateZenriMexArgs(orderId, true, 0.0)))
        app.idle()
        val screen = app.fragment() as CertificateZenriMexFragment
        val store = screen.viewModel.store.store
        // Waiting for both items means the order has loaded, so the later reads of its items and
        // links see the full list.
        assertTrue(app.idleUntil { store.value.pendingState.order.items?.size == 2 })
        assertTrue(app.idleUntil { app.texts().contains("Смотреть все ссылки") })

        click("Скачать PDF")
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Файлы сохранены в загрузки" in app.texts() })
        // Once the saved message shows, the download flag must be back to false.
        assertEquals(false, store.value.pendingState.isDownloadPdfLoading)

        click("Смотреть все ссылки")
        assertTrue(app.idleUntil { app.fragment() is CertificateShareLinksFragment })
        // Each item's link, in item order; the share links screen must show every one of them.
        val links = store.value.pendingState.order.items!!.map { it.link }
        assertTrue(app.idleUntil { app.texts().containsAll(links) })

        // A link's row copies it and shares it.
        app.tap("Скопировать")
        // The copy is expected to hold the first item's link.
        assertEquals(links[0], app.activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        app.tap("Поделиться")
        // The share goes out as a chooser, and the link travels as the EXTRA_TEXT of the intent
        // the chooser wraps.
        val chooser = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(links[0], chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Runs the OnClick of the first node in the merged semantics tree whose text equals text
     * exactly and that has a click action; first throws if none matches, and the main looper is
     * idled afterwards.
     */
    private fun click(text: String) {
        composeRoot(app.fragment().requireView().rootView)!!.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        app.idle()
    }

    /**
     * Depth-first search that returns the first ViewRootForTest under view, or null when the tree
     * holds no Compose root.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
