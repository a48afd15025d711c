/*
 * Application entry point that sets up the app's SDKs in onCreate, in a fixed order: Firebase,
 * emoji support, bundle-size logging, push, analytics, the plugin error hook, maps and Sber ID. It
 * then logs the current process name. The analytics manager is used again by the memory and
 * termination callbacks to end or release analytics work.
 */
package ru.galtano.mobile

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.compose.ui.graphics.toArgb
import androidx.emoji2.text.EmojiCompat
import app.analytics.AppAnalyticsManager
import app.di.BaseApplication
import app.dortetor.PluginHooks
import auth.SberIdManager
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.FirebaseApp
import com.gu.toolargetool.TooLargeTool
import com.yandex.mapkit.MapKitFactory
import io.reactivex.functions.Consumer
import logging.Logger as ErrorLogger
import services.isGmsAvailable
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDPreferences
import sid.sdk.init.SID
import app.ui.sizing.DarkAppColors as DarkPalette
import app.ui.sizing.LightAppColors as Palette
import timber.log.Timber

public class GaltanoApplication : BaseApplication() {
    /**
     * Must be assigned before onCreate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var appAnalyticsManager: AppAnalyticsManager
    public lateinit var sberIdManager: SberIdManager

    companion object {
        internal const val LOGGER_LOG_TAG: String = "PROCESS_NAME"
        lateinit var instance: GaltanoApplication
    }

    init {
        // Set in the constructor, so the singleton exists before onCreate and before any SDK
        // callback.
        instance = this
    }


    override fun onCreate() {
        super.onCreate()
        Log.d("EVENT_LOGGER", "build release inspector")

        FirebaseApp.initializeApp(this)
        EmojiCompat.init(this)

        TooLargeTool.startLogging(this)

        // The push SDK starts before its token is handed over below.
        Galvenor.init(this)

        val analyticsManager = appAnalyticsManager
        // When the application context is null, push setup falls back to treating GMS as
        // unavailable.
        analyticsManager.initPushServices(
            application = this,
            isGmsAvailable = applicationContext?.isGmsAvailable() ?: false
        )

        analyticsManager.sendInitDeviceId()

        with(analyticsManager) {
            appMetricaLogger.startLogger(this@GaltanoApplication)
        }

        // Routes errors sent to this hook into the app's error logger.
        PluginHooks.errorHandler = Consumer {
            ErrorLogger.e(it)
        }

        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")


        // Sber ID SDK setup
        with(sberIdManager) {
            SID.Initializer.initialize(this@GaltanoApplication)

            SID.Settings.setMainSettings("YOUR_SBER_ID_CLIENT_ID")

            SID.Settings.setUIPreferences(
                SIDPreferences(
                    primaryColor = SIDColor(Palette.accent.toArgb(), DarkPalette.accent.toArgb())
                )
            )
        }
        // Timber's tag applies only to the next log call, so it must come directly before the
        // Timber.d below.
        Timber.tag(LOGGER_LOG_TAG)
        // On API 28+ the platform returns the process name; older versions search the running
        // processes for this pid, which can log null if none matches.
        Timber.d(if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getProcessName()
        else (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .runningAppProcesses.find { it.pid == Process.myPid() }?.processName)
    }

    override fun onLowMemory() {
        appAnalyticsManager.matomoLogger.destroySession()
        super.onLowMemory()
    }

    override fun onTerminate() {
        appAnalyticsManager.disposeAll()
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        val matomoLogger = appAnalyticsManager.matomoLogger
        // 20 and 80 match ComponentCallbacks2 TRIM_MEMORY_UI_HIDDEN and TRIM_MEMORY_COMPLETE, so
        // the session ends when the UI is hidden or the process is about to be killed.
        if (level == 20 || level == 80) {
            matomoLogger.destroySession()
        }
        super.onTrimMemory(level)
    }
}
