package sid.sdk.init

/**
 * Безопасный запуск блока только после успешной инициализации SID SDK.
 *
 * Если SDK не инициализирован — бросает `IllegalStateException`.
 *
 * @param body выполняется при `SID.initialized == true`
 * @throws IllegalStateException если SID не инициализирован
 */
inline fun <T> SID.runIfInitialized(body: () -> T): T {
    // The check precedes body, so body never runs while the SDK is uninitialized.
    if (!SID.isInitialized) {
        throw IllegalStateException(
            "В начале инициализируйте библиотеку - SID.Initializer.initialize(application)"
        )
    }
    return body()
}

/**
 * Безопасный **suspending** запуск блока только после успешной инициализации SID SDK.
 *
 * Аналог `runIfInitialized`, но для suspend-функций.
 *
 * @param body выполняется при `SID.initialized == true`
 * @throws IllegalStateException если SID не инициализирован
 */
suspend inline fun <T> SID.runIfInitializedSuspend(body: suspend () -> T): T {
    // Same guard as runIfInitialized: body is invoked only after it, so nothing in it runs or
    // suspends without initialization.
    if (!SID.isInitialized) {
        throw IllegalStateException(
            "В начале инициализируйте библиотеку - SID.Initializer.initialize(application)"
        )
    }
    return body()
}
