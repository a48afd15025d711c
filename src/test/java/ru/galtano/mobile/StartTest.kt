package ru.galtano.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import coil3.SingletonImageLoader
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/**
 * The app starts against the backend stand-in and the home dashboard shows what the backend serves.
 * README's start command runs this test: it prints the dashboard's texts and saves its picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val app = AppRun()

    // Native graphics look up their java.nio classes once, on first use: let that be the test's thread. Done first on
    // one of Coil's decoder threads, the lookup can fail and abort the process (coil-kt/coil#3049).
    @Before
    fun resolveNativeGraphicsClasses() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }

    @Test
    fun dashboardShowsItemsFromBackend() {
        app.start()
        assertTrue(app.fragment() is DashboardFragment)
        // The seed's first product, on the shelves that the dashboard loads from products-top.
        val shown = app.idleUntil { "Евгений Онегин" in app.texts() }
        println("Dashboard: " + app.texts().filter { it.isNotBlank() }.joinToString(" | "))
        assertTrue("dashboard texts: ${app.texts()}", shown)
        val root = app.activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/start-dashboard.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun dashboardPicturesComeFromBackend() {
        app.start()
        // The shelves' first product: its picture fetched from the backend and decoded by the app's image loader.
        val picture = "http://127.0.0.1:${app.backend.port()}/img/product/101.jpg"
        val loaded = SingletonImageLoader.get(app.context).memoryCache!!
        assertTrue("pictures: ${loaded.keys}", app.idleUntil { loaded.keys.any { it.key == picture && loaded[it]!!.image.width > 0 } })
    }
}
