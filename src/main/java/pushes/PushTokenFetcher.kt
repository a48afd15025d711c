package pushes

import android.content.Context
import cloud.galvenor.mobile_sdk.utils.f_2
import cloud.galvenor.mobile_sdk.utils.o_2
import app.serializers.CommonUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.logDebug
import logging.logError
import app.theme.colors.RetryPolicy
import sdk.Logger2

object PushTokenFetcher {
    suspend fun getPushTokens(
        context: Context,
        tokens: Map<String, String>,
    ): Map<String, String?> = coroutineScope {
        val providers = Logger2.pushServices
        // No push services are configured, so there is nothing to fetch and the timer below is
        // never started.
        if (providers.isEmpty()) {
            return@coroutineScope emptyMap()
        }

        o_2.a("GET_PUSH_TOKENS")
        val jobs = providers.map { provider ->
            async {
                fetchProviderToken(provider, context, tokens)
            }
        }

        // Waits up to 5000 ms, and null or empty tokens are dropped, so only usable tokens reach
        // the map.
        return@coroutineScope CommonUtils.awaitCompletedResults(jobs, 5000L)
            .mapNotNull { (providerName, token) ->
                if (!token.isNullOrEmpty()) providerName to token else null
            }
            .toMap()
            .also { result ->
                val elapsedInfo = o_2.b("GET_PUSH_TOKENS")
                this@coroutineScope.logDebug("Push tokens $result received in $elapsedInfo")
            }
    }

    private suspend fun fetchProviderToken(
        provider: ProviderSource,
        context: Context,
        tokens: Map<String, String>,
    ): Pair<String, String?> {
        // A failing provider is caught here, so it cannot throw out of coroutineScope and cancel
        // the other fetches.
        val result = runCatching {
            val pushToken = tokens[provider.name()]
            val providerPushToken = ProviderTokenRequest(
                provider = provider,
                context = context,
                pushToken = pushToken,
            )

            return@runCatching f_2.a.d(providerPushToken, RetryPolicy())
        }
        result
            .onFailure {
                Logger2.logError("Failed to get push token from provider", it)
            }

        // The token is null on failure, but the provider name is always returned.
        return provider.name() to result.getOrNull()
    }
}
