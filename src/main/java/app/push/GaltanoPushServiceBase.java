package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import ru.galtano.mobile.pushNotification.GaltanoFirebaseMessagingService;

public abstract class GaltanoPushServiceBase extends FirebaseMessagingService implements GeneratedComponentManager {

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onCreate() {
        // Injection runs once per instance and before super.onCreate, so fields are set before the
        // parent starts. The component must implement PushServiceInjector and this must be a
        // GaltanoFirebaseMessagingService, or the casts throw.
        if (!injected) {
            injected = true;
            PushServiceInjector injector =
                    (PushServiceInjector) generatedComponent();
            injector.inject((GaltanoFirebaseMessagingService) this);
        }
        super.onCreate();
    }

    // Ленивое создание менеджера компонентов с двойной проверкой под блокировкой
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
