/*
 * Bundles a receiver and two captured arguments with a selector into one no-argument action,
 * casting them to the types each branch needs when invoked. One branch forwards a filter and a
 * value to a lambda. Another copies device details to the clipboard and then runs a completion
 * callback. Any other kind reports a screen view to two analytics back ends. owner, firstArg and
 * secondArg must match the branch chosen by kind, or the casts throw.
 */
package app.ui.compose2

import android.os.Bundle
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.analytics.AnalyticsTracker
import app.analytics.AppMetricaLogger
import app.navigation4.NavigatedScreen
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter.SuggestFilter
import ui.actions.AboutAppState
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceScreen

/** Zero-argument action; [kind] selects which piece of captured work runs. */
class DispatchingAction(
    val owner: Any,
    val firstArg: Any,
    val secondArg: Any,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Forwards the filter and the chosen value.
            0 -> (owner as (SuggestFilter, BooleanFilterValue) -> Unit).invoke(firstArg as SuggestFilter, secondArg as BooleanFilterValue)
            // Copies the device information to the clipboard.
            1 -> {
                val clipboardManager = owner as ClipboardManager
                val aboutAppState = firstArg as AboutAppState
                val handleCopying = secondArg as (() -> Unit)
                // Produces one comma-separated line such as "<os>, Build <n>, AppVersion <v>,
                // DeviceID <id>, DeviceName <name>"; the UserID part is skipped when userId is
                // null.
                val deviceInfoData = buildString {
                    append("${aboutAppState.OSVersion}, ")
                    append("Build ${aboutAppState.appBuildNumber}, ")
                    append("AppVersion ${aboutAppState.appVersion}, ")
                    aboutAppState.userId?.let { append("UserID $it, ") }
                    append("DeviceID ${aboutAppState.deviceId}, ")
                    append("DeviceName ${aboutAppState.deviceName}")
                }
                clipboardManager.setText(AnnotatedString(deviceInfoData))
                // Runs only after the clipboard write, so the callback fires once the text is
                // already copied.
                handleCopying()
            }
            // Reports the opened screen to Firebase and AppMetrica.
            else -> {
                // The same screen title and category feed both the Firebase select_content bundle
                // and the AppMetrica show-screen event.
                val analyticsTracker = owner as AnalyticsTracker
                val screen = firstArg as NavigatedScreen
                val categoryName = secondArg as String
                val firebaseLogger = analyticsTracker.firebaseLogger
                val currentScreen = screen.title
                val bundle = Bundle()
                bundle.putString("content_type", currentScreen)
                bundle.putString("source_content_type", categoryName)
                firebaseLogger.logEvent(bundle, "select_content")
                val searchQuery = screen.searchQuery
                val eCommerceScreen = ECommerceScreen()
                eCommerceScreen.setName(currentScreen)
                // The categories path holds only the single category name passed in.
                eCommerceScreen.setCategoriesPath(listOf(categoryName))
                eCommerceScreen.setSearchQuery(searchQuery)
                // An empty payload map is sent, and the search query is whatever the screen
                // currently holds.
                eCommerceScreen.setPayload(emptyMap())
                val event = ECommerceEvent.showScreenEvent(eCommerceScreen)
                AppMetricaLogger.sendECommerceEvent(event)
            }
        }
    }
}
