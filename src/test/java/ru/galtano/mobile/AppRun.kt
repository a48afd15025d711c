package ru.galtano.mobile

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import app.di.NetworkModule
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.valdalor.baseplatformnetworkmodule.model.di.PlatformModule
import ru.galtano.mobile.ui.mainActivity.MainActivity
import stubs.backend.BackendServer

/**
 * Test rule: the backend stand-in on a free port with the app's endpoint settings pointed at it,
 * then [start] runs the app from MainActivity as a user who has seen the onboarding.
 */
class AppRun : ExternalResource() {
    lateinit var backend: BackendServer
    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    val context: Context get() = RuntimeEnvironment.getApplication()

    override fun before() {
        // Frames run only when the clock moves: the app's Lottie loaders repeat forever.
        ShadowChoreographer.setPaused(true)
        // PlatformModule keeps its services for the process; the tests share one, so each app builds its own.
        listOf("platformApiService", "platformAuthApiService").forEach {
            PlatformModule::class.java.getDeclaredField(it).apply { isAccessible = true }.set(PlatformModule, null)
        }
        pointComposeAtThisTestsChoreographer()
        // Coil keeps one image loader for the process, made with the first test's application.
        @OptIn(DelicateCoilApi::class) SingletonImageLoader.reset()
        backend = BackendServer.start(0)
        val endpoint = "http://127.0.0.1:${backend.port()}/"
        context.getSharedPreferences(NetworkModule.ENDPOINT_PREFS_FILE_NAME, Context.MODE_PRIVATE).edit()
            .putString(NetworkModule.KEY_BK_ENDPOINT, endpoint)
            .putString(NetworkModule.KEY_PLATFORM_ENDPOINT, endpoint)
            .commit()
    }

    // Compose keeps its main-thread dispatchers for the process, each posting to the Choreographer of the first
    // test; Robolectric gives every test a new one. Point them at this test's, with nothing left scheduled.
    private fun pointComposeAtThisTestsChoreographer() {
        val choreographer = Choreographer.getInstance()
        fun Any.set(name: String, value: Any) = javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
        listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread).forEach { context ->
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            dispatcher.set("choreographer", choreographer)
            dispatcher.set("scheduledTrampolineDispatch", false)
            dispatcher.set("scheduledFrameDispatch", false)
            dispatcher.frameClock.set("choreographer", choreographer)
        }
        // The global snapshot observer was started on the first test's looper: start it anew on this one.
        (GlobalSnapshotManager::class.java.getDeclaredField("started").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    }

    override fun after() {
        close()
        backend.stop()
    }

    /**
     * Starts MainActivity and returns once the app's start has loaded (the basket, favourites) and its splash is gone,
     * as a user first gets it; with [onboarded] false the app goes the first-start way.
     */
    fun start(onboarded: Boolean = true): MainActivity {
        context.getSharedPreferences("ONBOARDING_PREFS_FILE_NAME", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_ONBOARDING_COMPLETED_KEY", onboarded).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        check(idleUntil { !activity.mainViewModel.isLoading.value }) { "the app's start did not end: its splash stays" }
        idle()
        return activity
    }

    /** Ends the activity: a screen left composing would hold up the next run's recompositions. */
    fun close() {
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
    }

    /** Lets the main looper, the network threads and the frames run for [ms] of clock time. */
    fun idle(ms: Long = 500) {
        repeat((ms / 100).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (::activity.isInitialized) layoutCompose(activity.window.decorView)
            Thread.sleep(20)
        }
    }

    // Compose lays out changed content when it draws, and Robolectric doesn't draw: lay it out here.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layoutCompose(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        else if (view is ViewGroup) (0 until view.childCount).forEach { layoutCompose(view.getChildAt(it)) }
    }

    /** Runs the app until [condition] holds or [timeoutMs] of real and of looper time pass; returns the last check. */
    fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean): Boolean {
        // Both the wall clock and the looper's clock must pass the timeout: a busy CI machine steps slowly.
        val deadline = System.currentTimeMillis() + timeoutMs
        var steps = 0L
        while (System.currentTimeMillis() < deadline || steps < timeoutMs / 100) {
            if (condition()) return true
            idle(100)
            steps++
            Thread.sleep(30)
        }
        return condition()
    }

    /** Navigates the way the screens do, through the activity's NavController. */
    fun navigate(id: Int, args: Bundle? = null) {
        activity.navController!!.navigate(id, args)
        idle()
    }

    /** The fragment of the current destination. */
    fun fragment(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment
            ?: activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.fragments.last()

    /** The texts on screen: Compose semantics (merged, a text field's value too) and plain TextViews, in tree order. */
    fun texts(view: View = activity.window.decorView): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows or is described by [text] under [root] as a finger would (a composable's click action, a view's click), once it shows; fails when none shows. */
    fun tap(text: String, root: View = activity.window.decorView) {
        check(idleUntil { clickOn(text, root) }) { "nothing to tap shows \"$text\": ${texts(root)}" }
        idle()
    }

    /** Types [text] into the first editable field on screen, as the keyboard does (the field's own text action), once one shows. */
    fun type(text: String, view: View = activity.window.decorView) {
        check(idleUntil { typeInto(text, view) }) { "no editable field on screen: ${texts(view)}" }
        idle()
    }

    private fun typeInto(text: String, view: View): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) == true
        view is ViewGroup -> (0 until view.childCount).any { typeInto(text, view.getChildAt(it)) }
        else -> false
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun clickOn(text: String, view: View): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is ViewRootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
                || text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
        }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
        view is TextView && view.text.toString() == text ->
            generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() == true
        view is ViewGroup -> (0 until view.childCount).any { clickOn(text, view.getChildAt(it)) }
        else -> false
    }
}
