package sid.sdk.elk

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun
import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment

@RunWith(RobolectricTestRunner::class)
class ElkBlockTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun embeddedBlockEndsItsLoaderWhenTheRootLoadFails() {
        app.start()
        // A partner app embeds the block in its own layout.
        val block = ELKBlockFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, block).commitNow()
        app.idle(3000)

        // The Sber ID server is not rebuilt: the root screen's load fails, the key is no longer marked loading, so
        // the block hides its loader and shows no widgets.
        assertTrue(block.isAdded)
        assertFalse(progressShown(block.requireView()))
        assertEquals(emptyList<String>(), app.texts(block.requireView()))
    }

    private fun progressShown(view: View): Boolean = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .any { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) }
        is ViewGroup -> (0 until view.childCount).any { progressShown(view.getChildAt(it)) }
        else -> false
    }
}
