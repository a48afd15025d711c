package app.di

import app.push.PushServiceInjector
import dagger.hilt.internal.GeneratedComponent
import ru.galtano.mobile.pushNotification.GaltanoFirebaseMessagingService
import dagger.hilt.android.components.ServiceComponent as HiltServiceComponent

/**
 * The service component: injects the app's one Hilt service, GaltanoFirebaseMessagingService
 * (GaltanoPushServiceBase casts its generated component to PushServiceInjector).
 */
class ServiceComponent(
    val appComponent: AppComponent,
) : HiltServiceComponent, GeneratedComponent, PushServiceInjector {

    override fun inject(service: GaltanoFirebaseMessagingService) {
        service.notificationSettingRepository = appComponent.notificationSettingsRepository.get()
    }
}
