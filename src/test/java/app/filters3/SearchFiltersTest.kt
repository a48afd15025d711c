/*
 * Runs FiltersRepository and PlatformSearchRepository against a local backend server under
 * Robolectric, building them by hand as the app's graph builds them. platformSearch first clears
 * PlatformModule's cached services and points both endpoint preferences at the server's port. It
 * then assembles Moshi, NetworkModule, OAuthHelper, LocationRepository and an in-memory search
 * history. Each test calls it afresh, while the server starts once for the class.
 */
package app.filters3

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.analytics.AppMetricaLogger
import app.analytics.FirebaseAnalyticsLogger
import app.analytics.MatomoAnalyticsLogger
import app.analytics.NavigationLogger
import app.city.platform.LocationRepository
import app.config.ConfigProvider
import app.core2.DeviceIdProvider
import app.di.NetworkModule
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter
import app.filter2.FilterSettingsDomain
import app.filter2.FilterState
import app.flows.EventHub
import app.product5.SharedProductStore
import app.progress.GameCompletionStore
import app.remoteconfig.RemoteConfigHost
import app.search.SearchUrlBuilder
import app.user.RequiredHeadersProvider
import auth.OAuthHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import feature.flags.PlatformAuthFlag
import java.util.Date
import jsonapi.model.JsonApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galtano.mobile.model.database.GaltanoDatabase
import ru.galtano.mobile.model.network.apiservices.CitySelectApiService
import ru.galtano.mobile.model.network.apiservices.FiltersApiService
import ru.galtano.mobile.model.network.apiservices.GaltanoAuthorizationApiService
import ru.valdalor.baseplatformnetworkmodule.model.di.PlatformModule
import storage.AuthTokenStorage
import storage.BasketPrefs
import storage.CityStorage
import storage.UserInfoStorage
import search.PlatformSearchRepository
import stubs.backend.BackendServer

/**
 * The search filters job over the platform API, through the app's NetworkModule and PlatformModule wired as
 * AppComponent wires them, with the endpoint settings pointed at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFiltersTest {

    @Test
    fun searchFacetsKeepTheChosenFilterApartFromThePhrase() {
        // The filter state carries the chosen AVAILABLE filter and a search phrase. single fails
        // if the returned facets hold the "available" id zero times or more than once.
        val filters = runBlocking { platformSearch().first.loadFilters(FilterState.SearchFilters(listOf(AVAILABLE), emptyList(), "Толстой")) }
        assertTrue(filters.filterIsInstance<CatalogFilter.BoolFilter>().single { it.id == "available" }.isEnabled())
    }

    /** The search results job: the first page of two ("Толстой", one per page) comes with its products and paging. */
    @Test
    fun searchResultsComeWithTheirPaging() {
        // The arguments ask for page 1 with a page size of 1. So one item comes back, and the page
        // is not the last while the server has a second match.
        val page = runBlocking { platformSearch().second.searchProductsPage(SearchUrlBuilder("Толстой", 1, 1, emptyList(), null)) }
        assertEquals(1, page.items.size)
        assertEquals(false, page.paging!!.isLastPage)
    }

    private fun platformSearch(): Pair<FiltersRepository, PlatformSearchRepository> {
        // PlatformModule keeps its services for the process, maybe built by an earlier test class for its own server: build them anew.
        listOf("platformApiService", "platformAuthApiService").forEach {
            // getDeclaredField throws NoSuchFieldException unless these names match
            // PlatformModule's fields exactly. Setting them to null makes the next create call
            // build services for this server.
            PlatformModule::class.java.getDeclaredField(it).apply { isAccessible = true }.set(PlatformModule, null)
        }
        // backend is lazy, so the first call here starts the server. It was started with port 0,
        // and port() reports the port actually bound.
        val port = backend.port()
        val context: Context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so both endpoints are stored before any service below is
        // created.
        context.getSharedPreferences(NetworkModule.ENDPOINT_PREFS_FILE_NAME, Context.MODE_PRIVATE).edit()
            .putString(NetworkModule.KEY_BK_ENDPOINT, "http://127.0.0.1:$port/")
            .putString(NetworkModule.KEY_PLATFORM_ENDPOINT, "http://127.0.0.1:$port/")
            .commit()
        // Moshi tries adapters in the order added. The JSON:API and null-serializing factories
        // therefore win over the reflective KotlinJsonAdapterFactory, which has to stay last.
        val moshi = Moshi.Builder()
            .add(JsonApiFactory.create())
            .add(app.json.SerializeNullsAdapterFactory())
            .add(app.annotations.SerializeNullsAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(KotlinJsonAdapterFactory())
            .build()
        val appInfoProvider = RequiredHeadersProvider(context, moshi, DeviceIdProvider(context))
        val tokenStorage = AuthTokenStorage(context)
        val navigationLogger = NavigationLogger()
        // lateinit breaks the cycle between the two objects. NetworkModule reaches OAuthHelper
        // only through the lambda, and OAuthHelper needs services from NetworkModule. Invoking the
        // lambda before the assignment below throws UninitializedPropertyAccessException.
        lateinit var oAuthHelper: OAuthHelper
        // The last lambda throws if anything asks for the shop API client, so a test that strays
        // onto that path fails loudly.
        val networkModule = NetworkModule(
            context, moshi, appInfoProvider, tokenStorage, navigationLogger, ConfigProvider(), EventHub(),
            BasketPrefs(context), { oAuthHelper }, { error("the shop API client is not built here") }
        )
        val matomoLogger = MatomoAnalyticsLogger(context, appInfoProvider)
        val tracker = AnalyticsTracker(
            navigationLogger,
            FirebaseAnalyticsLogger(context, matomoLogger, navigationLogger, appInfoProvider),
            AppMetricaLogger(context, navigationLogger, appInfoProvider),
            GameCompletionStore(appInfoProvider, UserInfoStorage(context, moshi)),
            matomoLogger,
            null,
            SharedProductStore(),
        )
        // Assigning here fills the lateinit that NetworkModule's lambda reads.
        oAuthHelper = OAuthHelper(
            tokenStorage, networkModule.createAnonymousService(GaltanoAuthorizationApiService::class.java), tracker,
            appInfoProvider, networkModule.createPlatformAuthApiService(), PlatformAuthFlag(RemoteConfigHost(context))
        )
        // The search branch calls neither the city service (the default city carries its platform id) nor
        // the shop filters service, so both go through the client that needs no basket.
        val locationRepository = LocationRepository(
            networkModule.createAnonymousService(CitySelectApiService::class.java), CityStorage(context, moshi), appInfoProvider
        )
        // The history lives in an in-memory Room database, so it starts empty on every
        // platformSearch call.
        val history = Room.inMemoryDatabaseBuilder(context, GaltanoDatabase::class.java).build().searchHistoryDao()
        // The same locationRepository and appInfoProvider feed both repositories.
        return FiltersRepository(
            locationRepository, networkModule.createAnonymousService(FiltersApiService::class.java),
            networkModule.createPlatformApiService(), appInfoProvider
        ) to PlatformSearchRepository(history, networkModule.createPlatformApiService(), locationRepository, appInfoProvider)
    }

    private companion object {
        /**
         * The server is held in a companion lazy, so one server serves the whole class.
         */
        val backend: BackendServer by lazy { BackendServer.start(0) }

        /**
         * Its id must match the "available" id that the first test looks up among the returned
         * facets.
         */
        val AVAILABLE = CatalogFilter.BoolFilter(
            "available", "В наличии", FilterSettingsDomain(), null, BooleanFilterValue(0, "1", "В наличии", true, true)
        )
    }
}
