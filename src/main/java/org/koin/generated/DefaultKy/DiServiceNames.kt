package org.koin.generated.DefaultKy

/*
 * The keys DiContainerSetup registers the app-token services under. AppTokenServiceFactory builds
 * AppTokenService(ServiceOne, ServiceTwo, AppTokenState, CoroutineScopes), whose parameters are
 * AppTokenRepository, AppTokenStorage, WebLinkStore and CoroutineScopes.
 */
typealias ServiceOne = AppTokenRepository

typealias ServiceTwo = AppTokenStorage
