package auth

/**
 * The app-wide Sber ID holder: one instance for the process, created by AppComponent and set on
 * GaltanoApplication and on the fragments that start a Sber ID sign-in.
 */
class SberIdManager
