/*
 * Opens the about-app screen from the started app and waits until its texts show the version.
 */
package ru.galtano.mobile.ui.featureScreens.aboutApp

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R

/** About the app: shows the app's version and the device's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AboutAppFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsVersion() {
        app.start()
        app.navigate(R.id.aboutAppFragment)
        // The condition is re-checked between idle steps, since the fragment and its texts appear
        // only after some frames.
        val shown = app.idleUntil { app.fragment() is AboutAppFragment && app.texts().any { "2.13.0" in it } }
        assertTrue("texts: ${app.texts()}", shown)
    }
}
