/*
 * Builds a BaseApiRepository that carries one extra dependency, picked by which constructor is
 * called, and passes the RequiredHeadersProvider to the superclass either way.
 */
package app.appinfo

import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import onboarding.OnboardingPreferences
import ru.galtano.mobile.model.network.apiservices.PaymentApiService

class AppInfoPaymentProvider : BaseApiRepository {

    /** Провайдер настроек онбординга или API платежей, в зависимости от конструктора. */
    val dependency: Any

    constructor(
        onboardingPreferencesProvider: OnboardingPreferences,
        appInfoProvider: RequiredHeadersProvider,
    ) : super(
        appInfoProvider = appInfoProvider
    ) {
        dependency = onboardingPreferencesProvider
    }

    /**
     * Here dependency holds the PaymentApiService; since the field is typed Any, users must cast
     * it back to the type the chosen constructor stored.
     */
    constructor(
        appInfoProvider: RequiredHeadersProvider,
        api: PaymentApiService,
    ) : super(
        appInfoProvider = appInfoProvider
    ) {
        dependency = api
    }
}
