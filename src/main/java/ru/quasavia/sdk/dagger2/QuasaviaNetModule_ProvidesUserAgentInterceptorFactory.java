/*
 * Hands Dagger the user agent interceptor by delegating to the network module. Both get and the
 * static providesUserAgentInterceptor call the module's provider method and reject a null result.
 */
package ru.quasavia.sdk.dagger2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import ru.quasavia.sdk.api.UserAgentInterceptor;

public final class QuasaviaNetModule_ProvidesUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
    private final QuasaviaNetModule module;

    /**
     * Holds the module instance whose provider method is called on every get.
     */
    public QuasaviaNetModule_ProvidesUserAgentInterceptorFactory(QuasaviaNetModule quasaviaNetModule) {
        this.module = quasaviaNetModule;
    }

    public static QuasaviaNetModule_ProvidesUserAgentInterceptorFactory create(QuasaviaNetModule quasaviaNetModule) {
        return new QuasaviaNetModule_ProvidesUserAgentInterceptorFactory(quasaviaNetModule);
    }

    public static UserAgentInterceptor providesUserAgentInterceptor(QuasaviaNetModule quasaviaNetModule) {
        UserAgentInterceptor interceptor = quasaviaNetModule.providesUserAgentInterceptor();
        // A null from the module throws NullPointerException here rather than being injected.
        Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }

    @Override // ChromeTabListener
    public UserAgentInterceptor get() {
        return providesUserAgentInterceptor(this.module);
    }
}
