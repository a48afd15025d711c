/*
 * Registers a Uri fetcher factory for Coil's service loader that fetches over
 * CallFactoryNetworkClient.
 */
package network.client

import coil3.Uri
import coil3.annotation.InternalCoilApi
import coil3.fetch.Fetcher
import coil3.network.NetworkFetcher
import coil3.util.FetcherServiceLoaderTarget
import okhttp3.OkHttpClient

@OptIn(InternalCoilApi::class)
internal class ResponseTypeFactory : FetcherServiceLoaderTarget<Uri> {
    override fun type() = Uri::class
    /**
     * Each client created here wraps a new OkHttpClient with default settings.
     */
    override fun factory(): Fetcher.Factory<Uri> = NetworkFetcher.Factory({ CallFactoryNetworkClient(OkHttpClient()) })
    override fun priority() = 2
}
