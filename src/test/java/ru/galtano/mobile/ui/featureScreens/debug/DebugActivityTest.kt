/*
 * Opens the debug screen from the main activity, types a custom BK endpoint into its first text
 * field and applies it. Applying restarts the app through a process exit, so a security manager
 * records and refuses the exit for the span of the click and is removed afterwards. The test then
 * checks exit status 0, the saved endpoint and the start of the main activity. Compose nodes are
 * found through composeRoot and driven by their semantics actions.
 */
package ru.galtano.mobile.ui.featureScreens.debug

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.NetworkModule
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.debug.debugActivity.DebugActivity
import ru.galtano.mobile.ui.mainActivity.MainActivity

/** The debug screen: a custom BK endpoint typed and applied goes to the endpoint settings, and the app restarts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DebugActivityTest {
    @get:Rule
    val app = AppRun()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun appliedBkEndpointIsSavedAndAppRestarts() {
        val main = app.start()
        main.startActivity(Intent(main, DebugActivity::class.java))
        // Under Robolectric startActivity only records the intent; the debug activity is built
        // from that recorded intent and brought up with setup.
        val debug = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        app.idle()
        val root = composeRoot(debug.window.decorView)!!
        // Measures and lays out the Compose root so its semantics nodes match the current
        // composition before they are searched.
        root.measureAndLayoutForTest()
        assertTrue(app.texts(debug.window.decorView).toString(),
            app.texts(debug.window.decorView).any { it.startsWith("Бк эндпоинт(текущий: ") })
        val custom = "http://127.0.0.1:${app.backend.port()}/v2"
        // The first text field is the BK section's custom endpoint.
        root.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(custom))
        app.idle()
        // Laid out again after typing, so the apply button's node reflects the typed endpoint.
        root.measureAndLayoutForTest()
        // The restart ends the process: the exit is recorded and refused, so the test's process stays.
        val exits = mutableListOf<Int>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
            // Left empty so every other permission check passes and only exits are refused.
            override fun checkPermission(perm: Permission) {}
        })
        try {
            root.semanticsOwner.getAllSemanticsNodes(true).first {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Применить изменения к эндпоинтам" } == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }.config[SemanticsActions.OnClick].action!!()
            app.idle()
        } catch (refused: SecurityException) {
            // the refused exit, passed on by the crash handler
        } finally {
            // Removed in finally, so later code runs without it even when the click throws
            // something else.
            System.setSecurityManager(null)
        }
        assertEquals(0, exits.firstOrNull())
        val prefs = app.context.getSharedPreferences(NetworkModule.ENDPOINT_PREFS_FILE_NAME, Context.MODE_PRIVATE)
        // The endpoint is saved with a trailing slash added to the typed one.
        assertEquals("$custom/", prefs.getString(NetworkModule.KEY_BK_ENDPOINT, null))
        // The restart shows as a start of the main activity from the debug activity.
        assertEquals(MainActivity::class.java.name, shadowOf(debug).nextStartedActivity?.component?.className)
    }

    /**
     * Depth-first search that returns the first ViewRootForTest under view, or null when there is
     * none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
