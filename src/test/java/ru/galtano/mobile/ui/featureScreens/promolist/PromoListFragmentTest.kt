package ru.galtano.mobile.ui.featureScreens.promolist

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import app.di.PromoListNavAction
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailFragment
import ru.galtano.mobile.ui.featureScreens.promolist.model.PromoListArgs

/** Shop promotions: the list shows a banner for each promotion the backend serves, and a tapped banner opens that promotion. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PromoListFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun listsCurrentPromotionsAndOpensOne() {
        app.start()
        val served = JsonParser.parseString(URL("http://127.0.0.1:${app.backend.port()}/v1/page-sale/").readText())
            .asJsonObject.getAsJsonArray("data").map { it.asJsonObject.getAsJsonObject("attributes")["name"].asString }
        // The home screen's "all promotions" when its promotions are the shop's own.
        val toList = PromoListNavAction(PromoListArgs(false))
        app.navigate(toList.actionId, toList.arguments)
        assertTrue(app.idleUntil { app.fragment() is PromoListFragment && banners().size == served.size })
        banners().last().config[SemanticsActions.OnClick].action!!()
        val shown = app.idleUntil { app.fragment() is PromoDetailFragment && served.last() in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }

    // The list's tappable items after the title bar's back button: the banners, which show no text.
    private fun banners(view: View = app.activity.window.decorView): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null }?.children.orEmpty()
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.drop(1)
        is ViewGroup -> (0 until view.childCount).flatMap { banners(view.getChildAt(it)) }
        else -> emptyList()
    }
}
