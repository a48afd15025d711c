/*
 * GaltanoPushServiceBase.onCreate casts its component to this type and calls inject once.
 */
package app.push;

import ru.galtano.mobile.pushNotification.GaltanoFirebaseMessagingService;

public interface PushServiceInjector {
    void inject(GaltanoFirebaseMessagingService service);
}
