package org.koin.generated.DefaultKy

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The SDK's config repository (ConfigManager.configRepository): fetches the config file of the
 * current stand (PartnerConfig.configFileName, held as the SDK keeps it) from the SDK's server.
 * ResponseParsingCallback resumes with AppTokenSuccess<ConfigResponse> or ScreenLoadException.
 */
internal class ConfigRepositoryImpl(private val okHttpClient: OkHttpClient) : ConfigLoaderFactory {

    suspend fun load(): AppTokenResult {
        // A config file name that is no http(s) URL fails like a request that got no response.
        val request = runCatching { Request.Builder().url(PartnerConfig.configFileName).get().build() }
            .getOrElse { return ScreenLoadException(it.message ?: "Error message was empty", -1, null) }
        return suspendCoroutine<Any?> { continuation ->
            val statusCode = Ref.IntRef()
            statusCode.element = -1
            val response = Ref.ObjectRef<Response?>()
            try {
                FirebasePerfOkHttpClient.enqueue(
                    okHttpClient.newCall(request),
                    ResponseParsingCallback(continuation, statusCode, response)
                )
            } catch (e: IOException) {
                continuation.resume(ScreenLoadException(e.message ?: "Error message was empty", statusCode.element, null))
            }
        } as AppTokenResult
    }
}
