package ru.galtano.mobile

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.NetworkModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galtano.mobile.ui.mainActivity.MainActivity
import stubs.backend.BackendServer

/**
 * The app starts against the backend stand-in and the home dashboard shows what the backend
 * serves.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        val endpoint = "http://127.0.0.1:${backend.port()}/"
        // The services are built on first use, after this, from the app's endpoint settings.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences(NetworkModule.ENDPOINT_PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(NetworkModule.KEY_BK_ENDPOINT, endpoint)
            .putString(NetworkModule.KEY_PLATFORM_ENDPOINT, endpoint)
            .commit()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun dashboardShowsItemsFromBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The seed's first promotion; the dashboard loads it from v1/page-sale/.
        val expected = "Весенняя распродажа"
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && expected !in texts) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = visibleTexts(activity.window.decorView)
            if (expected !in texts) Thread.sleep(100)
        }
        assertTrue("dashboard texts: $texts", expected in texts)
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
