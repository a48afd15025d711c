package ru.quasavia.sdk.dagger2

import ru.quasavia.sdk.api.UserAgentInterceptor

/** Network pieces of the card-payment SDK's Dagger graph. */
class QuasaviaNetModule {
    fun providesUserAgentInterceptor(): UserAgentInterceptor =
        UserAgentInterceptor(System.getProperty("http.agent").orEmpty())
}
