package ru.galtano.mobile.ui.featureScreens.applycertificate

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R

/** Applying a gift certificate at checkout: the code and its PIN are checked with the backend and kept in the checkout state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ApplyCertificateTest {
    @get:Rule
    val app = AppRun()

    private fun openApply(): ApplyCertificateFragment {
        // The user must exist before start, so the app comes up already holding that user's
        // tokens.
        BackendUser(app)
        app.start()
        // What the checkout screen's certificate row does.
        app.navigate(R.id.action_from_checkout_to_cert_not_apl)
        return app.fragment() as ApplyCertificateFragment
    }

    @Test
    fun knownCodeIsApplied() {
        val screen = openApply()
        enter("Номер сертификата", "CERT-1000")
        enter("PIN-код", "1234")
        app.tap("Подтвердить")
        // A lambda, so each check reads the checkout state as it is at that moment.
        val state = { screen.viewModel.container.checkoutStateManager.state.certificate }
        assertTrue(app.idleUntil { state().isApplied })
        assertEquals("CERT-1000", state().certNumber)
        assertEquals(1000, state().value)
    }

    @Test
    fun wrongPinShowsErrorAndIsNotApplied() {
        val screen = openApply()
        enter("Номер сертификата", "CERT-1000")
        enter("PIN-код", "4321")
        app.tap("Подтвердить")
        // This compares against the screen's own error text, so the check follows that string
        // rather than a copy of it.
        assertTrue(app.idleUntil { screen.snackbarHost.currentSnackbar?.visuals?.message == screen.cantUseCertificateServerErrorText })
        assertFalse(screen.viewModel.container.checkoutStateManager.state.certificate.isApplied)
    }

    /** Types [text] into the field labelled [label], as the keyboard does. */
    private fun enter(label: String, text: String) {
        // The fragment's view must hold its Compose root as the first child, or this cast fails.
        val root = (app.fragment().requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        // With merged semantics the label and the editable field are one node, so the match needs
        // both the label text and SetText.
        root.semanticsOwner.getAllSemanticsNodes(true).first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        app.idle()
    }
}
