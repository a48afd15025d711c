/*
 * Checks that opening the advertisement sheet with a description and an advertiser name puts that
 * advertiser name into the sheet's dialog. The qualifier gives a screen 400dp wide and 3000dp
 * tall, so more content fits without scrolling. The sheet is looked up among the child fragments
 * of each top-level fragment. Its text is read from the dialog window's view tree.
 */
package ru.galtano.mobile.ui.featureScreens.constructor.advertisment

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import androidx.core.os.bundleOf
import ru.galtano.mobile.R

/** Advertisement sheet: an ad marker's tap opens the sheet with the ad's description and advertiser. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AdvertisementBottomSheetFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun markerOpensSheetWithAdvertiser() {
        app.start()
        app.navigate(R.id.advertisementBottomSheetFragment, bundleOf("data" to AdvertisementBottomSheetArgs("Реклама на полке", "ООО Книжный дом")))
        // This is a lambda and not a value because the sheet may not exist yet when this line
        // runs. Each poll looks the sheet up again and yields null until it appears.
        val sheet = { app.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AdvertisementBottomSheetFragment>().firstOrNull() }
        val shown = app.idleUntil { sheet()?.dialog?.window?.decorView?.let { app.texts(it) }?.contains("ООО Книжный дом") == true }
        // The message prints the dialog's texts as found at the end, or null when there is no
        // sheet, dialog or window.
        assertTrue("${sheet()?.dialog?.window?.decorView?.let { app.texts(it) }}", shown)
    }
}
