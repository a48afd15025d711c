package ru.galtano.mobile.ui.featureScreens.event.list

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** Events list: reached from the home screen's "all events", it lists the events the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class EventListFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun allEventsFromHomeListsBackendEvents() {
        openAllEvents()
        val shown = app.idleUntil { app.fragment() is EventListFragment && "Детские чтения" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
        assertTrue("Вечер поэзии" in app.texts())
    }

    @Test
    fun supportEmailOfAnEmptyFilterStartsAMail() {
        openAllEvents()
        assertTrue(app.idleUntil { app.fragment() is EventListFragment && "Бесплатные" in app.texts() })
        // No event of the backend is free, so the list is empty and shows the e-mail block.
        app.tap("Бесплатные")
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Своё мероприятие" in app.texts() })
        // The block's e-mail link: the clickable node inside the block's text.
        val link = roots(app.activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && label(it.parent ?: it).contains("Напишите на") }
        link.config[SemanticsActions.OnClick].action!!()
        app.idle()
        assertEquals("mailto", shadowOf(app.activity).nextStartedActivity?.data?.scheme)
        assertTrue("${app.fragment()}", app.fragment() is EventListFragment)
    }

    /** Starts the app and taps the events block's title link ("Все" stands under every block's title). */
    private fun openAllEvents() {
        app.start()
        app.idleUntil { "Мероприятия" in app.texts() }
        val nodes = roots(app.activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        nodes.drop(nodes.indexOfFirst { label(it) == "Мероприятия" }).first { label(it) == "Все" }.config[SemanticsActions.OnClick].action!!()
    }

    private fun label(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty()

    private fun roots(view: View): List<ViewRootForTest> =
        if (view is ViewRootForTest) listOf(view) else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { roots((view as ViewGroup).getChildAt(it)) }
}
