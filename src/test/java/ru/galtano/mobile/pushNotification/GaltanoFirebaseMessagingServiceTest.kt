/*
 * Drives the app's push service as the push system would: a message goes to onMessageReceived, a
 * new token to onNewToken. The checks then read what the app produced from that: posted
 * notifications, the SDK's list of sent events, the saved setting and the stored token, and the
 * screen a tapped notification opens. Each test starts the app before it builds the service, so
 * the activity and the backend are up. Because the push's work runs off the call, every check
 * waits on the app's looper through AppRun rather than right after the call.
 */
package ru.galtano.mobile.pushNotification

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkInfo.DetailedState
import androidx.core.app.NotificationCompat
import androidx.startup.InitializationProvider
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.messaging.RemoteMessage
import notification.model.NotificationSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment

/** What the app does with what the push service hands it: messages (shown, then opened) and new tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class GaltanoFirebaseMessagingServiceTest {
    @get:Rule
    val app = AppRun()

    /**
     * A device on a validated network (the push's work waits for one), the process start's run of the manifest's
     * start-up provider (WorkManager's initializer), which Robolectric leaves out, and the default process name that
     * the package manager gives the app (Robolectric leaves it null, and WorkManager then runs no work in-process).
     */
    @Before
    fun deviceOnline() {
        val connectivity = app.context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities go onto the active network set up above, so a network check sees one
        // network that has internet and is validated.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // This must come before the provider's run, so the initializer reads a process name.
        app.context.applicationInfo.processName = app.context.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ru.galtano.mobile.androidx-startup")
    }

    /**
     * Each call builds a new, created service, so its injected repository is ready to use.
     */
    private fun service() = Robolectric.buildService(GaltanoFirebaseMessagingService::class.java).create().get()

    /**
     * The unique key is what the sent events are paired with. Title and message are the texts the
     * notification must show, and the catalog link decides which screen a tap opens.
     */
    private fun push(key: String) = RemoteMessage.Builder("galvenor@push").setData(
        mapOf("uniqueKey" to key, "title" to "Скидки недели", "message" to "До -30% на классику", "pushUrl" to "https://galtano.ru/catalog")
    ).build()

    /**
     * These are all the notifications posted in this test's environment, so each test starts with
     * none.
     */
    private fun shown() = shadowOf(app.context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushIsShownAndItsTapOpensItsLink() {
        app.start()
        service().onMessageReceived(push("push-on"))
        // The notification is posted only once the push's work has run, hence the wait rather than
        // a direct check.
        assertTrue("notifications ${shown()}", app.idleUntil { shown().isNotEmpty() })
        // The list must hold exactly one notification; a duplicate post fails here.
        val notification = shown().single()
        assertEquals("Скидки недели", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("До -30% на классику", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertTrue(Galvenor.sent.contains("PushDelivered" to "push-on"))
        // The PendingIntent's saved intent goes straight to the activity, as a tap on the
        // notification would deliver it.
        app.activity.handleIntent(shadowOf(notification.contentIntent).savedIntent)
        assertTrue("fragment ${app.fragment()}", app.idleUntil { app.fragment() is CatalogFragment })
        assertTrue(Galvenor.sent.contains("PushClicked" to "push-on"))
    }

    @Test
    fun pushTurnedOffIsDropped() {
        app.start()
        val service = service()
        // blockingGet waits for the setting to be saved before the message arrives, so the service
        // reads it already turned off.
        service.notificationSettingRepository.updateNotificationSetting(false, NotificationSetting.Channel.mobilepush).blockingGet()
        service.onMessageReceived(push("push-off"))
        // The wait is a fixed one: nothing is meant to appear, and idleUntil would only run to its
        // full timeout.
        app.idle(2000)
        assertTrue("notifications ${shown()}", shown().isEmpty())
        assertFalse(Galvenor.sent.contains("PushDelivered" to "push-off"))
    }

    @Test
    fun newTokenIsRegisteredAndStored() {
        app.start()
        val service = service()
        service.onNewToken("token-1")
        app.idle()
        // The second item of the event pair is itself a pair, and its second item holds the token.
        assertTrue(Galvenor.sent.any { it.first == "PushToken" && (it.second as Pair<*, *>).second == "token-1" })
        assertEquals("token-1", service.notificationSettingRepository.preferences.getString("key_push_token", null))
    }
}
