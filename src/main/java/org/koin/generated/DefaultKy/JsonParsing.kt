package org.koin.generated.DefaultKy

import kotlinx.serialization.encodeToString

/**
 * Parses this JSON with the SDK's kotlinx Json, falling back to Gson like the SDK's response
 * callbacks; null (and logged) when both fail.
 */
internal inline fun <reified T> String.parse(): T? {
    val parsed = runCatching { JsonConfig.JSON.decodeFromString<T>(this) }
    parsed.getOrNull()?.let { return it }
    LogSupport.error("Kotlin serializer couldn't deserialize ${T::class.java} - $this \nCause: ", parsed.exceptionOrNull(), "PARSER", false, 12)
    val fallback = runCatching { JsonConfig.GSON.fromJson(this, T::class.java) }
    if (fallback.getOrNull() == null) {
        LogSupport.error("Gson couldn't deserialize ${T::class.java} - $this \nCause: ", fallback.exceptionOrNull(), "PARSER", false, 12)
    }
    return fallback.getOrNull()
}

/** Serializes this with the SDK's kotlinx Json, falling back to Gson; null (and logged) when both fail. */
internal inline fun <reified T> T.toJson(): String? {
    val encoded = runCatching { JsonConfig.JSON.encodeToString(this) }
    encoded.getOrNull()?.let { return it }
    LogSupport.error("Kotlin serializer couldn't serialize ${T::class.java} - $this \nCause: ", encoded.exceptionOrNull(), "PARSER", false, 12)
    val fallback = runCatching { JsonConfig.GSON.toJson(this) }
    if (fallback.getOrNull() == null) {
        LogSupport.error("Gson couldn't serialize ${T::class.java} - $this \nCause: ", fallback.exceptionOrNull(), "PARSER", false, 12)
    }
    return fallback.getOrNull()
}
