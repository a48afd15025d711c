/*
 * Inflates the app's mobile_navigation graph with real navigators under Robolectric. It then
 * checks that the start destination is the dashboard and that the product card action leads to a
 * node inside the graph.
 */
package app.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavResourcesTest {

    @Test
    fun navActionsLeadToDestinationsOfTheGraph() {
        // A fully set-up FragmentActivity supplies the context and fragment manager that the
        // fragment and dialog navigators need.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Graph, fragment and dialog navigators are all registered because NavInflater throws on a
        // destination type that no registered navigator handles.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val graph = NavInflater(activity, provider).inflate(R.xml.mobile_navigation)
        assertEquals(R.id.navigation_dashboard, graph.startDestinationId)
        val action = graph.getAction(ProductCardNavAction(1, 0, null).actionId)
        // getAction returns null for an id the graph does not know, so the !! fails the test in
        // that case too.
        assertNotNull(graph.findNode(action!!.destinationId))
    }
}
