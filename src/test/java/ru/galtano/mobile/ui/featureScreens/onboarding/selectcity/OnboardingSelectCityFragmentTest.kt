/*
 * Starts the app as not yet onboarded, skips the notification step with its later button and lands
 * on the city step. Each test reads the onboarding-completed flag straight from shared
 * preferences, so reaching the home screen alone does not pass. One test continues with the shown
 * default city. Another opens the city choice, waits for its popular cities, picks Moscow and
 * checks the stored selected city. The last checks through Compose semantics that the continue
 * button is not marked disabled.
 */
package ru.galtano.mobile.ui.featureScreens.onboarding.selectcity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.city2.CitySelectState2.CityRequestState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.city.CitySelectFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationFragment

/** The first start's city step: the stored city, the city choice, and the end of the onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OnboardingSelectCityFragmentTest {
    @get:Rule
    val app = AppRun()

    private fun openCityStep(): OnboardingSelectCityFragment {
        app.start(onboarded = false)
        app.idleUntil { app.fragment() is OnboardingNotificationFragment }
        app.tap("Позже")
        app.idleUntil { app.fragment() is OnboardingSelectCityFragment }
        return app.fragment() as OnboardingSelectCityFragment
    }

    /**
     * Returns false when the key was never written, so finishing onboarding must store true.
     */
    private fun onboardingCompleted() = app.context.getSharedPreferences("ONBOARDING_PREFS_FILE_NAME", Context.MODE_PRIVATE)
        .getBoolean("IS_ONBOARDING_COMPLETED_KEY", false)

    @Test
    fun continueWithStoredCityEndsOnboarding() {
        openCityStep()
        assertTrue("texts ${app.texts()}", app.idleUntil { "Россия, Санкт-Петербург" in app.texts() })
        app.tap("Продолжить")
        val home = app.idleUntil { app.fragment() is DashboardFragment }
        assertTrue("fragment ${app.fragment()}", home && onboardingCompleted())
    }

    @Test
    fun chosenCityEndsOnboarding() {
        openCityStep()
        // Tapping the shown city row opens the city choice screen instead of continuing.
        app.tap("Россия, Санкт-Петербург")
        assertTrue(app.idleUntil { app.fragment() is CitySelectFragment })
        val choice = app.fragment() as CitySelectFragment
        val popular = { choice.viewModel.store.state.value.cityRequestState as? CityRequestState.PopularContent }
        // Waits for the popular-cities content, so that Moscow is tapped in the loaded list.
        assertTrue("state ${choice.viewModel.store.state.value}", app.idleUntil { popular() != null })
        app.tap("Москва")
        val home = app.idleUntil { app.fragment() is DashboardFragment }
        assertTrue("fragment ${app.fragment()} texts ${app.texts()}", home && onboardingCompleted())
        val stored = app.context.getSharedPreferences("CITY_PREFS_FILE_NAME", Context.MODE_PRIVATE).getString("SELECTED_CITY", null)
        // The stored value is only checked to contain the city's name; its full format is not
        // asserted.
        assertTrue("stored city $stored", stored!!.contains("Москва"))
    }

    @Test
    fun continueButtonIsEnabled() {
        openCityStep()
        assertTrue(app.idleUntil { "Россия, Санкт-Петербург" in app.texts() })
        // Among merged nodes, the first one with a click action whose text includes the continue
        // label is taken as the button.
        val button = composeRoot(app.fragment().requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Продолжить" } }
        assertFalse("the continue button is disabled", SemanticsProperties.Disabled in button.config)
    }

    /**
     * Depth-first search returning the first Compose root under the view, or null if there is
     * none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
