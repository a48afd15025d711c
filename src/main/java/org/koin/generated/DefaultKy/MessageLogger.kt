package org.koin.generated.DefaultKy

/** Where the SDK's analytics write their log lines (AnalyticsLogger). */
interface MessageLogger {
    fun log(message: String)
}
