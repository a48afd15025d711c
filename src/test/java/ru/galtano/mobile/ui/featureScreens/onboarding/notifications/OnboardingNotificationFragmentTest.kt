/*
 * Starts the app with onboarding not yet done, waits for the notifications step and presses its
 * Compose buttons through semantics actions. The later button must lead straight to the city step.
 * The enable button must request the POST_NOTIFICATIONS permission. After a denied answer is fed
 * back to the activity, the city step must follow as well.
 */
package ru.galtano.mobile.ui.featureScreens.onboarding.notifications

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.onboarding.selectcity.OnboardingSelectCityFragment

/** The first start's notifications step: it asks for the permission, and any answer goes on to the city step. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OnboardingNotificationFragmentTest {
    @get:Rule
    val app = AppRun()

    private fun openStep(): OnboardingNotificationFragment {
        app.start(onboarded = false)
        app.idleUntil { app.fragment() is OnboardingNotificationFragment }
        return app.fragment() as OnboardingNotificationFragment
    }

    /** Taps the Compose button labelled [label], as the user would. */
    private fun tap(label: String, view: View = app.activity.window.decorView) {
        // Walks the view tree depth first. On a Compose root it clicks every merged semantics node
        // whose text list holds exactly the label. On other view groups it recurses into each
        // child, and it skips plain views.
        if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        else if (view is ViewGroup) (0 until view.childCount).forEach { tap(label, view.getChildAt(it)) }
        // This runs on every recursive call, not only once at the top.
        app.idle()
    }

    @Test
    fun laterGoesOnToCityStep() {
        openStep()
        tap("Позже")
        val shown = app.idleUntil { app.fragment() is OnboardingSelectCityFragment }
        assertTrue("fragment ${app.fragment()} texts ${app.texts()}", shown)
    }

    @Test
    fun enableAsksPermissionThenGoesOnToCityStep() {
        openStep()
        tap("Включить уведомления")
        // Robolectric records the permission request instead of showing a system dialog. Its
        // request code and permissions are reused below to answer it.
        val request = shadowOf(app.activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // A denial is delivered by hand through the activity, and the step must still move on.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val shown = app.idleUntil { app.fragment() is OnboardingSelectCityFragment }
        assertTrue("fragment ${app.fragment()} texts ${app.texts()}", shown)
    }
}
