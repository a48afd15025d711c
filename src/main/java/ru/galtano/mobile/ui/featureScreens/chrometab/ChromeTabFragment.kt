/*
 * Opens the URL from the navigation arguments in a Custom Tab, falling back to the in-app web view
 * screen when no provider package is found. The fragment has no layout of its own (resource 0), so
 * all its work happens in lifecycle callbacks. onResume and onPause share the global
 * CustomTabsState: a weak reference to the bound activity, the service connection, the session and
 * the cached provider package name. onResume releases a binding left by a different activity, then
 * binds a new connection whenever the session is null. onPause unbinds the current activity and
 * nulls the session, so the next onResume binds again.
 */
package ru.galtano.mobile.ui.featureScreens.chrometab

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.chrometab.ChromeTabFragmentArgs
import app.chrometab.FromChromeTabToWebView
import app.customtabs.CustomTabsConnection
import app.customtabs.CustomTabsPackages
import app.customtabs.CustomTabsState
import logging.Logger as Logger2
import ui.TransitionType
import animations.applyAnimation
import java.lang.ref.WeakReference
import ru.galtano.mobile.ui.featureScreens.webview.model.WebViewArgs

class ChromeTabFragment : Hilt_ChromeTabFragment(0) {

    /**
     * Read lazily from the fragment arguments; only data.url is used.
     */
    val navArgs: ChromeTabFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val url = navArgs.data.url
        val currentContext = requireContext()
        // A null result means no Custom Tabs provider is installed, which selects the web view
        // fallback below.
        val pack = CustomTabsPackages.findPackage(currentContext)
        val customTabIntent: CustomTabsIntent =
            CustomTabsIntent.Builder().build()
        val intent = customTabIntent.intent
        if (pack != null) {
            intent.setPackage(pack)
            intent.data = Uri.parse(url)
            requireContext().startActivity(intent, customTabIntent.startAnimationBundle)
            // The tab runs as a separate activity, so this layout-less fragment pops itself
            // straight after launching it.
            findNavController().navigateUp()
        } else {
            // No Custom Tabs provider available, open the page in the in-app web view instead
            val directions = FromChromeTabToWebView(
                WebViewArgs(
                    url = url,
                    title = ""
                )
            )
            val transitionType = TransitionType.SLIDE_HORIZONTAL
            // A failed navigation is only logged, leaving this empty fragment on the back stack.
            try {
                findNavController().navigate(
                    directions,
                    navOptions { applyAnimation(transitionType) }
                )
            } catch (e: Throwable) {
                Logger2.logError(e)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        // Nothing was bound, so there is nothing to unbind or reset.
        if (CustomTabsState.connection == null) {
            return
        }

        // The reference is cleared only when it points to this activity, so a reference held for
        // another activity is left alone.
        if (CustomTabsState.activityRef?.get() === activity) {
            CustomTabsState.activityRef!!.clear()
        }

        try {
            // unbindService can throw if the connection is not registered with this activity; the
            // error is logged and cleanup continues.
            activity.unbindService(CustomTabsState.connection!!)
        } catch (e: Exception) {
            Logger2.logError(e)
        }
        // A null session makes the next onResume bind a fresh connection.
        CustomTabsState.session = null
    }

    override fun onResume() {
        super.onResume()
        val activity: Activity = requireActivity()
        val oldActivity: Activity? = CustomTabsState.activityRef?.get()
        if (oldActivity != null) {
            // A connection still held by a previous activity instance is unbound through that
            // activity, since it was bound there.
            if (oldActivity !== activity &&
                CustomTabsState.connection != null
            ) {
                if (CustomTabsState.activityRef?.get() === oldActivity) {
                    CustomTabsState.activityRef!!.clear()
                }
                try {
                    oldActivity.unbindService(CustomTabsState.connection!!)
                } catch (e: Exception) {
                    Logger2.logError(e)
                }
                CustomTabsState.session = null
            }
        }

        // Init CustomTabs Session
        if (CustomTabsState.session == null) {
            CustomTabsState.activityRef = WeakReference(activity)

            // Connect to the Custom Tabs Service.
            try {
                // The provider package is looked up once and then reused from CustomTabsState on
                // later resumes.
                if (TextUtils.isEmpty(CustomTabsState.packageName)) {
                    CustomTabsState.packageName =
                        CustomTabsPackages.findPackage(activity)
                }
                if (CustomTabsState.packageName != null) {
                    CustomTabsState.connection = CustomTabsConnection()
                    val connected =
                        CustomTabsClient.bindCustomTabsService(
                            activity, CustomTabsState.packageName,
                            CustomTabsState.connection!!
                        )
                    // When binding fails the connection is dropped, so onPause returns early
                    // instead of unbinding a service that was never bound.
                    if (!connected) {
                        CustomTabsState.connection = null
                    }
                }
            } catch (e: Exception) {
                Logger2.logError(e)
                return
            }
        }
    }
}
