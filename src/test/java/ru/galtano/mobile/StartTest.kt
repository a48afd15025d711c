package ru.galtano.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertTrue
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
}
