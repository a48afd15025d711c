/*
 * Gathers push tokens from every configured provider concurrently, handing each provider the token
 * already known under its name. The whole wait is capped at 5000 ms. Providers that fail, run past
 * the cap, or give a null or empty token are left out of the returned map, which is keyed by
 * provider name.
 */
package pushes

import android.content.Context
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.utils.Stopwatch
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withTimeoutOrNull

object PushTokenFetcher {
    suspend fun getPushTokens(
        context: Context,
        tokens: Map<String, String>,
    ): Map<String, String?> = coroutineScope {
        val providers = Galvenor.pushServices
        // With no providers, nothing is timed or logged.
        if (providers.isEmpty()) {
            return@coroutineScope emptyMap()
        }

        Stopwatch.start("GET_PUSH_TOKENS")
        val jobs = providers.map { provider ->
            async {
                fetchProviderToken(provider, context, tokens)
            }
        }

        // For example, results (a, "x"), (b, "") and (c, null) leave only a to "x".
        return@coroutineScope awaitCompletedResults(jobs, 5000L)
            .mapNotNull { (providerName, token) ->
                if (!token.isNullOrEmpty()) providerName to token else null
            }
            .toMap()
            .also { result ->
                val elapsedInfo = Stopwatch.stop("GET_PUSH_TOKENS")
                GalvenorLogger.d(this@coroutineScope, "Push tokens $result received in $elapsedInfo")
            }
    }

    /** Waits up to timeoutMillis for the jobs; those not done by then are cancelled and left out. */
    private suspend fun <T> awaitCompletedResults(jobs: List<Deferred<T>>, timeoutMillis: Long): List<T> {
        withTimeoutOrNull(timeoutMillis) { jobs.joinAll() }
        // Cancelling the stragglers lets coroutineScope return instead of waiting for them; await
        // below then only touches jobs that already finished.
        jobs.filter { !it.isCompleted }.forEach { it.cancel() }
        return jobs.filter { it.isCompleted && !it.isCancelled }.map { it.await() }
    }

    private suspend fun fetchProviderToken(
        provider: GalvenorFirebase,
        context: Context,
        tokens: Map<String, String>,
    ): Pair<String, String?> {
        // Errors from the lookup or the provider are logged and become a null token, so one
        // failing provider never fails the others.
        val result = runCatching {
            val pushToken = tokens[provider.name()]
            return@runCatching provider.getToken(context, pushToken)
        }
        result
            .onFailure {
                GalvenorLogger.e(this, "Failed to get push token from provider", it)
            }

        return provider.name() to result.getOrNull()
    }
}
