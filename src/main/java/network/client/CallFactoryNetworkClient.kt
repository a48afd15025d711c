/*
 * Executes D5 requests through an OkHttpClient. The request is converted, enqueued asynchronously
 * through Firebase Performance's OkHttp wrapper, and the coroutine suspends until
 * ContinuationCallback resumes it. The response is then converted and passed to the caller's
 * block, then closed.
 */
package network.client

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * An implementation of [D5.i_2] that wraps an [OkHttpClient].
 */
internal class CallFactoryNetworkClient(
    private val callFactory: OkHttpClient,
) : D5.i_2 {
    override suspend fun <T> a(
        request: D5.r_2,
        options: suspend (D5.t_2) -> T
    ) = executeCall(callFactory, request, options)

    /**
     * Two clients are equal when they wrap the same OkHttpClient, and hashCode matches this.
     */
    override fun equals(other: Any?) = other is CallFactoryNetworkClient && callFactory == other.callFactory

    override fun hashCode() = callFactory.hashCode()

    override fun toString() = "CallFactoryNetworkClient(callFactory=$callFactory)"
}

private suspend fun <T> executeCall(
    callFactory: Call.Factory,
    request: D5.r_2,
    block: suspend (D5.t_2) -> T,
): T {
    val call = callFactory.newCall(OkHttpConverters.toOkHttpRequest(request))
    val response: Response = suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(call, continuation)
        FirebasePerfOkHttpClient.enqueue(call, callback)
        // The same callback is registered as the cancellation handler, so cancelling the coroutine
        // also reaches it.
        continuation.invokeOnCancellation(callback)
    }
    // The response is closed even if the block throws, so the block must read the body before it
    // returns.
    return response.use { block(OkHttpConverters.toNetworkResponse(it)) }
}
