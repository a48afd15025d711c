package org.koin.generated.DefaultKy

/**
 * The SDK's check of a sign-in redirect (AuthRedirectHandler: state and code of the redirect URI).
 * Its holders name it SidAuthSuccessChecker.
 */
interface AuthResultHandler

typealias SidAuthSuccessChecker = AuthResultHandler

/** The same check as ResolveDependencyAction resolves it for SidAuthSuccessHolder. */
typealias ResolvedService = AuthResultHandler
