/*
 * Checks the partner SSO flow. `goToPartnerSSO` must add a permission bottom sheet under the
 * "AppTokenTAG" tag, showing a progress indicator. With no app token stored, the flow must hand
 * the partner link to the SDK's link store. The sheet must still be showing a second later, so
 * passing the link on does not close it.
 */
package sid.sdk.init

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.PermissionBottomSheetFragment
import org.koin.generated.DefaultKy.WebLinkStore
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun
import sid.sdk.global.models.LinkInformation

@RunWith(RobolectricTestRunner::class)
class SsoSheetTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun partnerSsoShowsTheSheetAndPassesTheLinkOn() {
        app.start()
        // The link is given to the SDK as a `LinkInformation` with only its web link set.
        SID.AppToken.goToPartnerSSO(app.activity, LinkInformation(webLink = "https://partner.example/sso"))
        app.idle()

        val sheet = app.activity.supportFragmentManager.findFragmentByTag("AppTokenTAG") as PermissionBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
        // The progress indicator is searched in the dialog's own window, which is separate from
        // the activity's view tree.
        assertTrue(progressShown(sheet.dialog!!.window!!.decorView))
        // No app token is stored, so the token check sends the partner link on to the SDK's link storage.
        val link = DependencyContainer.container.resolveFrom(WebLinkStore::class).currentLinkView
        assertTrue(app.idleUntil { link.value != null })
        assertEquals("https://partner.example/sso", link.value!!.webLink)
        // Idling another second before the last check makes sure the sheet outlives the link
        // hand-off, not just the first frame.
        app.idle(1000)
        assertTrue(sheet.dialog!!.isShowing)
    }

    /**
     * Depth-first search for any compose root whose merged semantics contain a progress bar range;
     * plain views without children yield false.
     */
    private fun progressShown(view: View): Boolean = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .any { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) }
        is ViewGroup -> (0 until view.childCount).any { progressShown(view.getChildAt(it)) }
        else -> false
    }
}
