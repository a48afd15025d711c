/*
 * Turns a shared set of OkHttp clients into Retrofit services, with one client for each kind of
 * call. Every client starts from clientBuilder's timeouts. The shop clients add auth,
 * force-update, VPN-warning and no-content interceptors, and apiClient copies basketCreationClient
 * and adds basket handling on top. The clients are lazy, so the OAuthHelper and
 * CreateBasketRepository lambdas run only when a client that needs them is first built. Base URLs
 * are read from endpointPrefs each time a create method runs, so a changed endpoint reaches only
 * services created afterwards.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.analytics.NavigationLogger
import app.config.ConfigProvider
import app.endpoints.Endpoint
import app.flows.EventHub
import app.user.RequiredHeadersProvider
import auth.OAuthHelper
import basket2.CreateBasketRepository
import com.squareup.moshi.Moshi
import java.io.File
import java.util.concurrent.TimeUnit
import network.interceptors.AuthInterceptor
import network.interceptors.BasketIdInterceptor
import network.interceptors.FilesAuthInterceptor
import network.interceptors.ForceUpdateInterceptor
import network.interceptors.NoContentInterceptor
import network.interceptors.VpnWarningInterceptor
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.galtano.mobile.model.network.apiservices.AddressApiService
import ru.galtano.mobile.model.network.apiservices.CreateBasketApiService
import ru.valdalor.baseplatformnetworkmodule.model.di.PlatformModule
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthApiService
import storage.AuthTokenStorage
import storage.BasketPrefs

/**
 * Builds every Retrofit service of the app. Base URLs come from the endpoint settings that the
 * debug screen saves (key_bk_endpoint for the shop API, key_platform_endpoint for the platform
 * API); with nothing saved the endpoints of Endpoint.ApiConfig apply.
 */
class NetworkModule(
    private val context: Context,
    private val moshi: Moshi,
    private val appInfoProvider: RequiredHeadersProvider,
    private val tokenStorage: AuthTokenStorage,
    private val navigationLogger: NavigationLogger,
    private val configProvider: ConfigProvider,
    private val vpnWarningManager: EventHub,
    private val basketPrefs: BasketPrefs,
    private val oAuthHelper: () -> OAuthHelper,
    private val createBasketRepository: () -> CreateBasketRepository,
) {
    /**
     * Opened once at construction; bkEndpoint, platformEndpoint and addressClient's interceptor
     * all read this same instance.
     */
    val endpointPrefs: SharedPreferences =
        context.getSharedPreferences(ENDPOINT_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Fallback source for both base URLs when no endpoint is saved.
     */
    private val defaultEndpoints = Endpoint.ApiConfig("default", emptySet())

    /**
     * Read again on every access rather than cached, so each create call sees the current saved
     * value; a missing key falls back to the default apiUrl.
     */
    val bkEndpoint: String
        get() = endpointPrefs.getString(KEY_BK_ENDPOINT, null) ?: defaultEndpoints.apiUrl

    /**
     * Same lookup as bkEndpoint but for the platform services, falling back to agrUrl instead.
     */
    val platformEndpoint: String
        get() = endpointPrefs.getString(KEY_PLATFORM_ENDPOINT, null) ?: defaultEndpoints.agrUrl

    /**
     * One dispatcher is shared by basketCreationClient and apiClient, since newBuilder keeps it,
     * and is also handed to AuthInterceptor, so calls from both clients share its request limits.
     */
    private val dispatcher = Dispatcher()

    /**
     * 10L * 1024 * 1024 gives 10,485,760 bytes of disk under cacheDir/http_cache; it is passed to
     * AuthInterceptor and is not set as a cache on any client here.
     */
    private val responseCache = Cache(File(context.cacheDir, "http_cache"), 10L * 1024 * 1024)

    private val converterFactory = MoshiConverterFactory.create(moshi)

    /**
     * A fresh builder on each call, so interceptors added for one client never reach another;
     * connect, read and write each allow 120 seconds.
     */
    private fun clientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

    /** The token is refreshed by OAuthHelper, whose own service goes through this client without auth. */
    private val anonymousClient: OkHttpClient by lazy {
        // Carries only NoContentInterceptor, so its requests get no auth handling and no basket
        // handling.
        clientBuilder()
            .addInterceptor(NoContentInterceptor())
            .build()
    }

    /**
     * The shop client without BasketIdInterceptor, for the basket-creation service: the interceptor
     * recreates the basket through that service while it holds its own lock.
     */
    private val basketCreationClient: OkHttpClient by lazy {
        // Interceptors run in the order added: AuthInterceptor first at index 0, then
        // force-update, VPN warning and no-content handling on the way to the network.
        clientBuilder()
            .dispatcher(dispatcher)
            .addInterceptor(
                AuthInterceptor(appInfoProvider, tokenStorage, responseCache, oAuthHelper(), dispatcher, navigationLogger)
            )
            .addInterceptor(ForceUpdateInterceptor(configProvider))
            .addInterceptor(VpnWarningInterceptor(vpnWarningManager))
            .addInterceptor(NoContentInterceptor())
            .build()
    }

    private val apiClient: OkHttpClient by lazy {
        // newBuilder copies this client's timeouts, dispatcher and interceptor list. Inserting at
        // index 1 places BasketIdInterceptor right after AuthInterceptor and ahead of
        // ForceUpdateInterceptor. Building apiClient first forces basketCreationClient to be
        // built.
        basketCreationClient.newBuilder()
            .apply { interceptors().add(1, BasketIdInterceptor(basketPrefs, createBasketRepository())) }
            .build()
    }

    private val filesClient: OkHttpClient by lazy {
        // Carries only FilesAuthInterceptor, with none of the shop client's force-update, VPN or
        // no-content handling.
        clientBuilder()
            .addInterceptor(FilesAuthInterceptor(appInfoProvider, tokenStorage, navigationLogger))
            .build()
    }

    /**
     * AddressApiService names its full URL. A saved shop endpoint sends those requests to the same
     * scheme, host and port, keeping the path.
     */
    private val addressClient: OkHttpClient by lazy {
        clientBuilder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                // Re-read for each request, so a newly saved endpoint applies without rebuilding
                // the client; a saved value that does not parse as an HTTP URL gives null.
                val endpoint = endpointPrefs.getString(KEY_BK_ENDPOINT, null)?.toHttpUrlOrNull()
                // With no usable saved endpoint, the request keeps its own full URL unchanged.
                if (endpoint == null) {
                    chain.proceed(request)
                } else {
                    // Only scheme, host and port come from the saved endpoint; its path is
                    // ignored, and the request's path and query stay. For example, a saved
                    // endpoint on http port 8080 turns a request on https port 443 into http on
                    // 8080 with the same path.
                    val url = request.url.newBuilder()
                        .scheme(endpoint.scheme)
                        .host(endpoint.host)
                        .port(endpoint.port)
                        .build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
            })
            .build()
    }

    /**
     * Every service gets RxJava2 call adapters and the one converter built from the injected
     * Moshi.
     */
    private fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(converterFactory)
        .build()

    /**
     * The general shop service, which goes through the full chain including BasketIdInterceptor.
     */
    fun <T> createApiService(service: Class<T>): T = retrofit(apiClient, bkEndpoint).create(service)

    /**
     * Uses the client without BasketIdInterceptor, so basket-creation requests never pass through
     * the interceptor that may itself call this service.
     */
    fun createCreateBasketApiService(): CreateBasketApiService =
        retrofit(basketCreationClient, bkEndpoint).create(CreateBasketApiService::class.java)

    /**
     * Uses the same shop base URL as the other services, but its requests get no auth handling.
     */
    fun <T> createAnonymousService(service: Class<T>): T = retrofit(anonymousClient, bkEndpoint).create(service)

    fun <T> createFilesService(service: Class<T>): T = retrofit(filesClient, bkEndpoint).create(service)

    /**
     * bkEndpoint only fills Retrofit's required base URL here, because the address requests carry
     * their own full URLs, which addressClient may rewrite.
     */
    fun createAddressApiService(): AddressApiService =
        retrofit(addressClient, bkEndpoint).create(AddressApiService::class.java)

    /**
     * PlatformModule builds the platform stack from platformEndpoint; NoContentInterceptor is the
     * only extra interceptor passed in.
     */
    fun createPlatformApiService(): PlatformApiService = PlatformModule.getPlatformApiService(
        context, oAuthHelper(), appInfoProvider, tokenStorage, platformEndpoint, listOf(NoContentInterceptor())
    )

    /**
     * No OAuthHelper and no extra interceptors are passed here, and tokenStorage fills two of the
     * parameters.
     */
    fun createPlatformAuthApiService(): PlatformAuthApiService = PlatformModule.getPlatformAuthApiService(
        context, appInfoProvider, tokenStorage, tokenStorage, platformEndpoint
    )

    companion object {
        /** The preferences file of the endpoint settings, the one RequiredHeadersProvider opens. */
        const val ENDPOINT_PREFS_FILE_NAME = "endpoint_prefs"
        // bkEndpoint and addressClient's interceptor look up this key in endpointPrefs.
        const val KEY_BK_ENDPOINT = "key_bk_endpoint"
        const val KEY_PLATFORM_ENDPOINT = "key_platform_endpoint"
        private const val TIMEOUT_SECONDS = 120L
    }
}
