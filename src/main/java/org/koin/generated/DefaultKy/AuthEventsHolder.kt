package org.koin.generated.DefaultKy

/** The SDK's auth events handler, for code that is not built by the container (custom tab callbacks). */
object AuthEventsHolder {
    val eventsHandler: Lazy<AuthInitializer> = inject()
}
