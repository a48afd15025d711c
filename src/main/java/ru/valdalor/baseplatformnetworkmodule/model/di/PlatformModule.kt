/*
 * Builds two Retrofit services on first request, one for the main platform API and one for the
 * auth API, and caches them in the object's private fields. Each service gets its own OkHttp
 * client and its own Moshi instance. Both Moshi setups register the same factories in the same
 * order and differ only in the polymorphic adapter list. Later calls return the cached service
 * without looking at their arguments, so the first call's context, headers, endpoint and
 * interceptors stay in effect for the process.
 */
package ru.valdalor.baseplatformnetworkmodule.model.di

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import android.content.Context
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jsonapi.model.JsonApiFactory
import com.squareup.moshi.Moshi
import java.util.Date
import okhttp3.Dispatcher
import okhttp3.Interceptor
import retrofit2.Retrofit
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime
import ru.valdalor.baseplatformnetworkmodule.model.network.OAuthPlatformHelper
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthApiService
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthCallback
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthHeaders
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformModuleApiService
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformRequiredHeaders
import ru.valdalor.baseplatformnetworkmodule.model.network.converters.PlatformRetrofitConverterFactory
import ru.valdalor.baseplatformnetworkmodule.model.network.moshi.DateTimePlatformAdapter
import ru.valdalor.baseplatformnetworkmodule.model.network.moshi.PolymorphicJsonAdapters
import ru.valdalor.baseplatformnetworkmodule.model.network.moshi.PlatformDtoTypes
import app.json.SerializeNullsAdapterFactory as SerializeNullFieldFactory
import app.annotations.SerializeNullsAdapterFactory as SerializeNullsFactory

object PlatformModule{

    /**
     * Null until the matching getter first runs; nothing in this object resets them.
     */
    private var platformAuthApiService : PlatformAuthApiService? = null
    private var platformApiService : PlatformApiService? = null

    fun getPlatformApiService(context: Context,
                              oAuthPlatformHelper: OAuthPlatformHelper,
                              platformRequiredHeaders: PlatformRequiredHeaders,
                              platformAuthHeaders: PlatformAuthHeaders,
                              endpoint: String,
                              interceptors: List<Interceptor>
    ): PlatformApiService {
        // Once a service is cached, every argument of this call goes unused.
        return platformApiService ?: run {
            // The main client takes the OAuth helper, a fresh Dispatcher and the caller's
            // interceptors, none of which the auth client receives.
            val okhttpClient = PlatformModuleApiService().provideOkHttpClient(context, oAuthPlatformHelper, platformRequiredHeaders, platformAuthHeaders, Dispatcher(), interceptors)
            val moshi =
                Moshi.Builder().apply {
                    add(JsonApiFactory.create(PlatformDtoTypes.all))
                    // The import aliases tell apart two classes that share the name
                    // SerializeNullsAdapterFactory.
                    add(SerializeNullsFactory())
                    add(SerializeNullFieldFactory())
                    // nullSafe lets the RFC 3339 Date adapter read and write JSON null.
                    add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                    add(DateTime::class.java, DateTimePlatformAdapter())
                    for (adapter in PolymorphicJsonAdapters.adapters) {
                        add(adapter)
                    }
                    add(KotlinJsonAdapterFactory())
                }.build()

            // Retrofit throws when the base URL's path does not end in a slash, so endpoint must
            // meet that rule.
            Retrofit.Builder()
                .client(okhttpClient)
                .baseUrl(endpoint)
                .addConverterFactory(PlatformRetrofitConverterFactory(moshi))
                .build()
                .create(PlatformApiService::class.java)
                .also { platformApiService = it }

        }
    }

    fun getPlatformAuthApiService(context: Context, platformRequiredHeaders: PlatformRequiredHeaders, platformAuthCallback: PlatformAuthCallback, platformAuthHeaders: PlatformAuthHeaders, endpoint: String): PlatformAuthApiService {

        return platformAuthApiService ?: run {
            val okhttpClient = PlatformModuleApiService().providePlatformAuthOkhttpClient(context, platformRequiredHeaders, platformAuthCallback, platformAuthHeaders)
            val moshi =
                Moshi.Builder().apply {
                    add(JsonApiFactory.create(PlatformDtoTypes.all))
                    add(SerializeNullsFactory())
                    add(SerializeNullFieldFactory())
                    add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                    add(DateTime::class.java, DateTimePlatformAdapter())
                    // Only this list differs from the main service's Moshi setup.
                    for (adapter in PolymorphicJsonAdapters.authAdapters) {
                        add(adapter)
                    }
                    add(KotlinJsonAdapterFactory())
                }.build()

            Retrofit.Builder()
                .client(okhttpClient)
                .baseUrl(endpoint)
                .addConverterFactory(PlatformRetrofitConverterFactory(moshi))
                .build()
                .create(PlatformAuthApiService::class.java)
                .also { platformAuthApiService = it }

        }


    }

}
