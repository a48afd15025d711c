/*
 * Sends image requests over OkHttp. A NetworkRequest becomes an OkHttp call, enqueued through
 * Firebase Performance's OkHttp wrapper. The suspended caller resumes with the response, which is
 * passed to the caller's block as a NetworkResponse and closed afterwards.
 */
package network.client

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import coil3.network.NetworkClient
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * An implementation of [NetworkClient] that wraps an [OkHttpClient].
 */
internal class CallFactoryNetworkClient(
    private val callFactory: OkHttpClient,
) : NetworkClient {
    override suspend fun <T> executeRequest(
        request: NetworkRequest,
        options: suspend (NetworkResponse) -> T
    ) = executeCall(callFactory, request, options)

    /**
     * Equality and hashCode both follow the wrapped OkHttpClient, so two wrappers of the same
     * client compare equal.
     */
    override fun equals(other: Any?) = other is CallFactoryNetworkClient && callFactory == other.callFactory

    override fun hashCode() = callFactory.hashCode()

    override fun toString() = "CallFactoryNetworkClient(callFactory=$callFactory)"
}

private suspend fun <T> executeCall(
    callFactory: Call.Factory,
    request: NetworkRequest,
    block: suspend (NetworkResponse) -> T,
): T {
    val call = callFactory.newCall(OkHttpConverters.toOkHttpRequest(request))
    // ContinuationCallback is both the enqueue callback and the cancellation handler, so
    // cancelling the coroutine reaches the call.
    val response: Response = suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(call, continuation)
        FirebasePerfOkHttpClient.enqueue(call, callback)
        continuation.invokeOnCancellation(callback)
    }
    // use closes the response once block returns or throws, so the body must be read inside block.
    return response.use { block(OkHttpConverters.toNetworkResponse(it)) }
}
