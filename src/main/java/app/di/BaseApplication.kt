/*
 * Creates the app-wide AppComponent through Hilt's ApplicationComponentManager, which builds it on
 * first request and reuses it after that, then injects the GaltanoApplication subclass once before
 * Application.onCreate runs.
 */
package app.di

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ru.galtano.mobile.GaltanoApplication

/**
 * What Hilt_GaltanoApplication would be: owns the singleton AppComponent, and injects the
 * application's fields before its onCreate runs on.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * The lambda runs only on first request, when this application is fully constructed.
     */
    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    private var injected = false

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The flag stops a repeated onCreate on one instance from injecting twice.
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponent).injectGaltanoApplication(this as GaltanoApplication)
        }
        super.onCreate()
    }
}
