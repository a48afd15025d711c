/*
 * Extension helpers that fill an OkHttp Request.Builder with tracing and JSON headers, a bearer
 * authorization header, or the method and its body. The session id for tracing headers comes from
 * sessionState. POST bodies are serialized with kotlinx.serialization, then with Gson if that
 * yields nothing.
 */
package org.koin.generated.DefaultKy

import java.util.UUID
import kotlinx.serialization.encodeToString
import org.koin.generated.DefaultKy.LogSupport.ErrorLogger
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * AuthRamStorageResolver runs at most once, on first access to value, under a lock so concurrent
 * first requests share one instance.
 */
@JvmField
val sessionState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AuthRamStorageResolver)

/**
 * Добавляем RqUID, LogUid, Process-ID и стандартные заголовки
 */
fun Request.Builder.addDefaultHeaders() {
    // Dashes are stripped, turning the 36-character UUID into a 32-character hex id, new for each
    // request.
    addHeader("RqUID", UUID.randomUUID().toString().replace("-", "", false))
    // Throws ClassCastException if the resolved storage is not AuthRamStorageImpl; the same id
    // fills both LogUid and Process-ID.
    val logUid = (sessionState.value as AuthRamStorageImpl).sessionId
    addHeader("LogUid", logUid)
    addHeader("Process-ID", logUid)
    addHeader("Accept", "application/json")
    addHeader("Content-Type", "application/json")
    addHeader("Accept-Charset", "UTF-8")
}

/**
 * Добавляем Bearer token для авторизации
 */
fun Request.Builder.addAuthHeaders(userID: String) {
    addHeader("Authorization", "Bearer $userID")
    addHeader("Accept", "application/json")
    addHeader("Content-Type", "application/json")
    addHeader("Accept-Charset", "UTF-8")
}

/**
 * Добавляем тело запроса в зависимости от метода
 */
fun Request.Builder.setRequestBody(httpMethod: HttpMethod, body: Any?) {
    when (httpMethod) {
        HttpMethod.GET -> get()
        HttpMethod.POST -> {
            val kotlinResult = runCatching { JsonConfig.JSON.encodeToString<Any?>(body) }
            var jsonPayload: String? = kotlinResult.getOrNull()
            // A thrown exception and a null result are both logged, and both leave jsonPayload
            // null so Gson is tried.
            if (kotlinResult.isFailure || jsonPayload == null) {
                ErrorLogger.log(
                    StringBuilder("Kotlin serializer couldn't serialize ").append(Any::class.java).append(" - ")
                        .append(body).append(" \nCause: ").toString(),
                    kotlinResult.exceptionOrNull(), "PARSER", false, 12
                )
            }
            // Если kotlinx.serialization не справился, пробуем Gson
            if (jsonPayload == null) {
                val gsonResult = runCatching<String?> { JsonConfig.GSON.toJson(body) }
                jsonPayload = gsonResult.getOrNull()
                if (gsonResult.isFailure || jsonPayload == null) {
                    ErrorLogger.log(
                        StringBuilder("Gson couldn't serialize ").append(Any::class.java).append(" - ")
                            .append(body).append(" \nCause: ").toString(),
                        gsonResult.exceptionOrNull(), "PARSER", false, 12
                    )
                }
                // When both serializers fail, an empty string is posted rather than throwing.
                if (jsonPayload == null) {
                    jsonPayload = ""
                }
            }
            post(jsonPayload.toRequestBody())
        }
    }
}
