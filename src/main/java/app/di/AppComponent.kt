/*
 * Hand-built application-wide object graph that implements the Hilt entry points the framework
 * queries, so Hilt-managed activities, view models and services get their child components from
 * here. Nearly every binding is a Provider wrapped by single(), so an object is created on its
 * first get() and that same instance is returned afterwards; the creating lambdas only run then,
 * which lets a binding name providers declared below it. NetworkModule is the exception: it is
 * built while this component is constructed, and the API-service providers create their services
 * from it. Several fields reuse another field's Provider under a second name, so both names hand
 * out one instance.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.analytics.AppMetricaLogger
import app.analytics.FirebaseAnalyticsLogger
import app.analytics.MatomoAnalyticsLogger
import app.analytics.NavigationLogger
import app.checkout.state2.CheckoutStateManager
import app.city.holder.CityHolder
import app.city.platform.LocationRepository
import app.config.ConfigProvider
import app.constructor.ConstructorPagesCache
import app.core2.AnalyticsTracker as PerformanceTracker
import app.core2.BigDecimalAdapter
import app.core2.DateAdapter
import app.core2.DeviceIdProvider
import app.core2.MoscowDate
import app.favorites.FavoriteProductsStore
import app.filters2.SharedFilterManager
import app.filters2.SharedFiltersManager
import app.events.EventTracker
import app.flows.EventHub
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.product6.ProductRepository
import app.product6.ProductSourceHolder
import app.profile2.ProfileDomainMapper
import app.repository.PlatformInfoRepository
import app.product5.SharedProductStore
import app.progress.GameCompletionStore
import app.remoteconfig.RemoteConfigHost
import app.state2.StateHolder
import app.state4.ViewStateHolder
import app.user.AuthRepository
import app.user.CartItemRecompose
import app.user.RequiredHeadersProvider
import app.user.UserSessionRepository
import app.util.pool.ObjectPoolHolder
import auth.OAuthHelper
import auth.SberIdManager
import basket.interactor.BasketInteractor
import basket.interactor.ProductsStateManager
import basket2.BasketRepository
import basket2.CreateBasketRepository
import catalog.domain.ProductMaps
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.math.BigDecimal
import java.util.Date
import jsonapi.model.JsonApiFactory
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import feature.flags.CartCheckboxesFlag
import feature.flags.EpsBuyFlag
import feature.flags.EventsFlag
import feature.flags.FlashCallFlag
import feature.flags.GameFlag
import feature.flags.GamePromocodeFlag
import feature.flags.NewReserveFlowFlag
import feature.flags.NewYearDesignFlag
import feature.flags.NotificationCenterFiltersFlag
import feature.flags.NotificationCenterFlag
import feature.flags.PlatformAuthFlag
import feature.flags.PlatformUserFlag
import feature.flags.ReviewPhotosFlag
import feature.flags.RocketFlag
import feature.flags.SbpPayFlag
import feature.flags.SberIdFlag
import feature.flags.YandexCaptchaFlag
import favorites.FavoriteProductsRepository
import favorites.FavoritesRepository
import favorites.SelectionState
import flows.MainActivityFlows
import helpers.FileFromCDNHelper
import notification.settings.NotificationSettingsRepository
import onboarding.OnboardingPreferences
import platform.FeatureFlagsManager
import resources.ResourceProvider
import products.PlatformProductsInteractor
import ru.galtano.mobile.GaltanoApplication
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.database.GaltanoDatabase
import ru.galtano.mobile.ui.featureScreens.dashboard.MarketRepository
import ru.galtano.mobile.ui.mainActivity.MainNavigator
import ru.galtano.mobile.model.network.apiservices.AddressApiService
import ru.galtano.mobile.model.network.apiservices.AuthApiService
import ru.galtano.mobile.model.network.apiservices.BasketApiService
import ru.galtano.mobile.model.network.apiservices.BrSignApiService
import ru.galtano.mobile.model.network.apiservices.CatalogApiService
import ru.galtano.mobile.model.network.apiservices.CheckoutApiService
import ru.galtano.mobile.model.network.apiservices.CitySelectApiService
import ru.galtano.mobile.model.network.apiservices.CreateBasketApiService
import ru.galtano.mobile.model.network.apiservices.DashboardApiService
import ru.galtano.mobile.model.network.apiservices.EventApiService
import ru.galtano.mobile.model.network.apiservices.FavoriteApiService
import ru.galtano.mobile.model.network.apiservices.FilesApiService
import ru.galtano.mobile.model.network.apiservices.FiltersApiService
import ru.galtano.mobile.model.network.apiservices.GaltanoAuthorizationApiService
import ru.galtano.mobile.model.network.apiservices.MatchFilterApiService
import ru.galtano.mobile.model.network.apiservices.NotificationSettingApiService
import ru.galtano.mobile.model.network.apiservices.OrdersApiService
import ru.galtano.mobile.model.network.apiservices.PageSelectionApiService
import ru.galtano.mobile.model.network.apiservices.PaymentApiService
import ru.galtano.mobile.model.network.apiservices.ProductAdditionalInfoApiService
import ru.galtano.mobile.model.network.apiservices.ProductCardApiService
import ru.galtano.mobile.model.network.apiservices.ProductsApiService
import ru.galtano.mobile.model.network.apiservices.PromoApiService
import ru.galtano.mobile.model.network.apiservices.ReservationsApiService
import ru.galtano.mobile.model.network.apiservices.ReviewsApiService
import ru.galtano.mobile.model.network.apiservices.SearchApiService
import ru.galtano.mobile.model.network.apiservices.SeldeNexApiService
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthApiService
import sort.SortCache
import startup.StartupDataSource
import storage.AuthTokenStorage
import storage.BasketPrefs
import storage.CityStorage
import storage.ShopStorage
import storage.FavoriteGoodsStorage
import storage.SeldeNexPreferences
import storage.VideoMutePreferences
import storage.UserInfoStorage

/**
 * The singleton component: one instance per process, made by BaseApplication. Every binding is
 * created on its first get() and kept, as a @Singleton binding would be.
 */
class AppComponent(
    @JvmField val applicationContextModule: ApplicationContextModule,
) : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /**
     * Computed on each read rather than stored; it yields the context held by
     * applicationContextModule.
     */
    val context: Context
        get() = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    /**
     * DoubleCheck memoizes the first value under a lock, so create runs at most once even when two
     * threads call get() together; a create that throws caches nothing and is retried on the next
     * get().
     */
    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

    /**
     * One parser for the network layer and the preference stores: RequiredHeadersProvider,
     * NetworkModule, UserInfoStorage, CityStorage and ShopStorage all receive this instance.
     */
    @JvmField
    val moshi: Provider<Moshi> = single {
        // Moshi asks adapters in the order they are added and uses the first that matches, so the
        // JSON:API and null-serializing factories win over later entries and
        // KotlinJsonAdapterFactory, added last, only handles types nobody else claimed; nullSafe()
        // makes a JSON null read as a null Date instead of failing.
        Moshi.Builder()
            .add(JsonApiFactory.create())
            .add(app.json.SerializeNullsAdapterFactory())
            .add(app.annotations.SerializeNullsAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(MoscowDate::class.java, DateAdapter())
            .add(BigDecimal::class.java, BigDecimalAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Built with moshi and a DeviceIdProvider made here and not shared; this instance goes to
     * NetworkModule and to many of the repositories below.
     */
    @JvmField
    val appInfoProvider: Provider<RequiredHeadersProvider> =
        single { RequiredHeadersProvider(context, moshi.get(), DeviceIdProvider(context)) }

    /**
     * One token store for the process; NetworkModule, oAuthHelper, basketInteractor and
     * userInteractor all read this same instance.
     */
    @JvmField
    val authTokenStorage: Provider<AuthTokenStorage> = single { AuthTokenStorage(context) }

    /**
     * NetworkModule, createBasketRepository and basketRepository share this one preferences
     * object.
     */
    @JvmField
    val basketPrefs: Provider<BasketPrefs> = single { BasketPrefs(context) }

    /**
     * The same logger goes to AnalyticsTracker, both analytics loggers created there, and
     * NetworkModule.
     */
    @JvmField
    val navigationLogger: Provider<NavigationLogger> = single { NavigationLogger() }

    /**
     * A binding of its own because appAnalyticsManager passes it both to FirebaseAnalyticsLogger
     * and straight to AnalyticsTracker, so both use one logger.
     */
    @JvmField
    val matomoLogger: Provider<MatomoAnalyticsLogger> = single { MatomoAnalyticsLogger(context, appInfoProvider.get()) }

    /**
     * Its creation reaches userInfoStorage and sharedProductStore, declared further down; that
     * only works because the lambda runs on the first get(), after construction, and nothing calls
     * get() on it during construction.
     */
    @JvmField
    val appAnalyticsManager: Provider<AnalyticsTracker> = single {
        // The Firebase and AppMetrica loggers and the GameCompletionStore are created here for
        // this tracker only; the sixth argument is passed as null.
        AnalyticsTracker(
            navigationLogger.get(),
            FirebaseAnalyticsLogger(context, matomoLogger.get(), navigationLogger.get(), appInfoProvider.get()),
            AppMetricaLogger(context, navigationLogger.get(), appInfoProvider.get()),
            GameCompletionStore(appInfoProvider.get(), userInfoStorage.get()),
            matomoLogger.get(),
            null,
            sharedProductStore.get(),
        )
    }

    /**
     * Has no dependencies; injectGaltanoApplication hands this instance to the application.
     */
    @JvmField
    val sberIdManager: Provider<SberIdManager> = single { SberIdManager() }

    /**
     * Single remote-config holder behind every feature flag below; each flag gets this same
     * instance when it is created.
     */
    @JvmField
    val remoteConfigHostProvider: Provider<RemoteConfigHost> = single { RemoteConfigHost(context) }

    /**
     * Also served under the name basketStore.
     */
    @JvmField
    val gameFeatureFlagProvider: Provider<GameFlag> = single { GameFlag(remoteConfigHostProvider.get()) }

    /**
     * Like the other flags, it reads the shared remote-config holder.
     */
    @JvmField
    val newYearFeatureFlag: Provider<NewYearDesignFlag> = single { NewYearDesignFlag(remoteConfigHostProvider.get()) }

    @JvmField
    val reviewPhotoFeatureFlagProvider: Provider<ReviewPhotosFlag> = single { ReviewPhotosFlag(remoteConfigHostProvider.get()) }

    /**
     * oAuthHelper receives this flag at creation.
     */
    @JvmField
    val platformAuthFeatureFlag: Provider<PlatformAuthFlag> = single { PlatformAuthFlag(remoteConfigHostProvider.get()) }

    @JvmField
    val epsBuyFeatureFlag: Provider<EpsBuyFlag> = single { EpsBuyFlag(remoteConfigHostProvider.get()) }

    /**
     * Same pattern: one flag object per process over the remote config.
     */
    @JvmField
    val eventsFeatureFlag: Provider<EventsFlag> = single { EventsFlag(remoteConfigHostProvider.get()) }

    /**
     * Every requester gets this same flows holder.
     */
    @JvmField
    val mainActivityFlowsProvider: Provider<MainActivityFlows> = single { MainActivityFlows() }

    /**
     * One navigator per process, shared by every requester.
     */
    @JvmField
    val mainNavigator: Provider<MainNavigator> = single { MainNavigator() }

    /**
     * Preferences opened on the application context.
     */
    @JvmField
    val onboardingPreferences: Provider<OnboardingPreferences> = single { OnboardingPreferences(context) }

    /**
     * No separate object: the flags manager is the remote-config holder itself, so both names
     * return one instance.
     */
    @JvmField
    val featureFlagsManager: Provider<FeatureFlagsManager> = remoteConfigHostProvider

    /** The basket load and product-state changes that MainViewModel starts with. */
    @JvmField
    val startupDataSource: Provider<StartupDataSource> = single { StartupDataSource(basketInteractor()) }

    /** Stored favourites and the server list (favouritesInteractor(): FavoriteProductsRepository). */
    @JvmField
    val favoritesRepository: Provider<FavoritesRepository> = single { FavoritesRepository(context, favouritesInteractor()) }

    /**
     * NetworkModule gets this during construction, so it is created then rather than on some later
     * first use.
     */
    @JvmField
    val configProvider: Provider<ConfigProvider> = single { ConfigProvider() }

    /**
     * NetworkModule receives this same hub during construction.
     */
    @JvmField
    val vpnWarningManager: Provider<EventHub> = single { EventHub() }

    /**
     * NetworkModule gets only a lambda for this, because oAuthHelper needs auth services that
     * NetworkModule itself creates; an eager get() while NetworkModule is being built would find
     * networkModule still null.
     */
    @JvmField
    val oAuthHelper: Provider<OAuthHelper> = single {
        // Both auth services come from NetworkModule, the first one from createAnonymousService.
        OAuthHelper(
            authTokenStorage.get(), galtanoAuthorizationApiService.get(), appAnalyticsManager.get(),
            appInfoProvider.get(), platformAuthApiService.get(), platformAuthFeatureFlag.get()
        )
    }

    /**
     * Passed to NetworkModule as a lambda for the same reason as oAuthHelper: it depends on
     * createBasketApiService, which needs networkModule.
     */
    @JvmField
    val createBasketRepository: Provider<CreateBasketRepository> =
        single { CreateBasketRepository(appInfoProvider.get(), createBasketApiService.get(), basketPrefs.get()) }

    /**
     * Built eagerly in the constructor, not through single(); every provider it calls get() on
     * here must be declared above it, since Kotlin runs property initializers top to bottom and a
     * field below would still be null. oAuthHelper and createBasketRepository are passed as
     * lambdas, so they are resolved only when NetworkModule calls them.
     */
    @JvmField
    val networkModule: NetworkModule = NetworkModule(
        context, moshi.get(), appInfoProvider.get(), authTokenStorage.get(), navigationLogger.get(),
        configProvider.get(), vpnWarningManager.get(), basketPrefs.get(),
        { oAuthHelper.get() }, { createBasketRepository.get() }
    )

    /**
     * Shared by productsRepository, productRepository, the PlatformInfoRepository in
     * platformProductsInteractor and the ProfileDomainMapper in userInteractor.
     */
    @JvmField
    val platformApiService: Provider<PlatformApiService> = single { networkModule.createPlatformApiService() }

    /**
     * Used by oAuthHelper and by the AuthRepository built for userInteractor.
     */
    @JvmField
    val platformAuthApiService: Provider<PlatformAuthApiService> = single { networkModule.createPlatformAuthApiService() }

    /**
     * Made by its own factory method rather than createApiService.
     */
    @JvmField
    val addressApiService: Provider<AddressApiService> = single { networkModule.createAddressApiService() }

    /**
     * Made by createFilesService; orderApiService returns this same instance.
     */
    @JvmField
    val filesApiService: Provider<FilesApiService> = single { networkModule.createFilesService(FilesApiService::class.java) }

    /**
     * The only service here made by createAnonymousService; oAuthHelper uses it.
     */
    @JvmField
    val galtanoAuthorizationApiService: Provider<GaltanoAuthorizationApiService> =
        single { networkModule.createAnonymousService(GaltanoAuthorizationApiService::class.java) }

    /**
     * Used by both ProfileDomainMapper and AuthRepository inside userInteractor.
     */
    @JvmField
    val authApiService: Provider<AuthApiService> = single { networkModule.createApiService(AuthApiService::class.java) }

    /**
     * basketRepository is the consumer shown here.
     */
    @JvmField
    val basketApiService: Provider<BasketApiService> = single { networkModule.createApiService(BasketApiService::class.java) }

    /**
     * csrfSigner uses this service.
     */
    @JvmField
    val brSignApiService: Provider<BrSignApiService> = single { networkModule.createApiService(BrSignApiService::class.java) }

    /**
     * internal, so visible only inside this module, unlike most services here.
     */
    @JvmField
    internal val catalogApiService: Provider<CatalogApiService> = single { networkModule.createApiService(CatalogApiService::class.java) }

    /**
     * Like the services around it, created by createApiService on first get() and kept.
     */
    @JvmField
    val checkoutApiService: Provider<CheckoutApiService> = single { networkModule.createApiService(CheckoutApiService::class.java) }

    /**
     * locationRepository is built on top of this service.
     */
    @JvmField
    val citySelectApiService: Provider<CitySelectApiService> = single { networkModule.createApiService(CitySelectApiService::class.java) }

    /**
     * Made by its own factory method; createBasketRepository depends on it, which is why that
     * repository reaches NetworkModule only through a lambda.
     */
    @JvmField
    val createBasketApiService: Provider<CreateBasketApiService> = single { networkModule.createCreateBasketApiService() }

    /**
     * Created on first get() through createApiService.
     */
    @JvmField
    val dashboardApiService: Provider<DashboardApiService> = single { networkModule.createApiService(DashboardApiService::class.java) }

    @JvmField
    val eventsApiService: Provider<EventApiService> = single { networkModule.createApiService(EventApiService::class.java) }

    /**
     * Wrapped by the FavoriteProductsStore built for favouritesInteractor.
     */
    @JvmField
    val favoriteApiService: Provider<FavoriteApiService> = single { networkModule.createApiService(FavoriteApiService::class.java) }

    @JvmField
    val filtersApiService: Provider<FiltersApiService> = single { networkModule.createApiService(FiltersApiService::class.java) }

    @JvmField
    val matchFilterApiService: Provider<MatchFilterApiService> = single { networkModule.createApiService(MatchFilterApiService::class.java) }

    /**
     * notificationSettingsRepository uses this service.
     */
    @JvmField
    val notificationSettingApiService: Provider<NotificationSettingApiService> = single { networkModule.createApiService(NotificationSettingApiService::class.java) }

    @JvmField
    val ordersApiService: Provider<OrdersApiService> = single { networkModule.createApiService(OrdersApiService::class.java) }

    @JvmField
    val pageSelectionApiService: Provider<PageSelectionApiService> = single { networkModule.createApiService(PageSelectionApiService::class.java) }

    @JvmField
    val paymentApiService: Provider<PaymentApiService> = single { networkModule.createApiService(PaymentApiService::class.java) }

    @JvmField
    val productAdditionalInfoApiService: Provider<ProductAdditionalInfoApiService> = single { networkModule.createApiService(ProductAdditionalInfoApiService::class.java) }

    /**
     * productRepository uses this service for the single-product card.
     */
    @JvmField
    val productCardApiService: Provider<ProductCardApiService> = single { networkModule.createApiService(ProductCardApiService::class.java) }

    /**
     * productsRepository uses this service.
     */
    @JvmField
    val productsApiService: Provider<ProductsApiService> = single { networkModule.createApiService(ProductsApiService::class.java) }

    @JvmField
    val promoApiService: Provider<PromoApiService> = single { networkModule.createApiService(PromoApiService::class.java) }

    @JvmField
    val reservationsApiService: Provider<ReservationsApiService> = single { networkModule.createApiService(ReservationsApiService::class.java) }

    @JvmField
    val reviewsApiService: Provider<ReviewsApiService> = single { networkModule.createApiService(ReviewsApiService::class.java) }

    /**
     * internal, like catalogApiService.
     */
    @JvmField
    internal val searchApiService: Provider<SearchApiService> = single { networkModule.createApiService(SearchApiService::class.java) }

    @JvmField
    val seldeNexApiService: Provider<SeldeNexApiService> = single { networkModule.createApiService(SeldeNexApiService::class.java) }

    /** CheckoutRepository reads the files service under this name. */
    @JvmField
    val orderApiService: Provider<FilesApiService> = filesApiService

    /**
     * Shares moshi; appAnalyticsManager, through GameCompletionStore, and userInteractor read this
     * instance.
     */
    @JvmField
    val userInfoStorage: Provider<UserInfoStorage> = single { UserInfoStorage(context, moshi.get()) }

    /**
     * Handed to userInteractor.
     */
    @JvmField
    val seldeNexPreferences: Provider<SeldeNexPreferences> = single { SeldeNexPreferences(context) }

    /**
     * Handed to userInteractor.
     */
    @JvmField
    val videoMutePreferences: Provider<VideoMutePreferences> = single { VideoMutePreferences(context) }

    /**
     * The three flags here are consumed by userInteractor.
     */
    @JvmField
    val platformUserFeatureFlag: Provider<PlatformUserFlag> = single { PlatformUserFlag(remoteConfigHostProvider.get()) }

    @JvmField
    val flashCallFeatureFlag: Provider<FlashCallFlag> = single { FlashCallFlag(remoteConfigHostProvider.get()) }

    @JvmField
    val sberIdFeatureFlag: Provider<SberIdFlag> = single { SberIdFlag(remoteConfigHostProvider.get()) }

    /** The Room database: search history and viewed products. */
    @JvmField
    val galtanoDatabase: Provider<GaltanoDatabase> =
        single { Room.databaseBuilder(context, GaltanoDatabase::class.java, "galtano-database").build() }

    /** Viewed-products history (Room) and the server calls around it. */
    @JvmField
    val productHistoryRepository: Provider<ProductSourceHolder> =
        single { ProductSourceHolder(appInfoProvider.get(), galtanoDatabase.get().productHistoryDao()) }

    /** The chosen city, stored and fetched. */
    @JvmField
    val locationRepository: Provider<LocationRepository> = single {
        // CityStorage is created here and is not a binding of this component, so this repository
        // holds its own instance.
        LocationRepository(citySelectApiService.get(), CityStorage(context, moshi.get()), appInfoProvider.get())
    }

    /**
     * One repository for the process; productInteractor, basketInteractor and
     * platformProductsInteractor all receive it.
     */
    @JvmField
    val productsRepository: Provider<ProductsRepository> = single {
        // Its first get() also creates locationRepository and productHistoryRepository, and
        // through the latter the Room database object.
        ProductsRepository(
            productsApiService.get(), appInfoProvider.get(), platformApiService.get(),
            locationRepository.get(), productHistoryRepository.get()
        )
    }

    /**
     * Returns the same instance as productsRepository.get().
     */
    fun productsRepository(): ProductsRepository = productsRepository.get()

    /** Basket and favourites marks of every product shown, shared by all product lists. */
    @JvmField
    val productsStateManager: Provider<ProductsStateManager> = single { ProductsStateManager() }

    /**
     * One SelectionState shared by platformProductsInteractor, productInteractor, basketInteractor
     * and favouritesInteractor.
     */
    @JvmField
    val favoriteManager: Provider<SelectionState> = single { SelectionState() }

    /** Ratings and reactions the customer gave to products, shared by all product screens. */
    @JvmField
    val customerAttractionManager: Provider<ProductCache> = single { ProductCache() }

    /**
     * Handed to productInteractor.
     */
    @JvmField
    val mapPointsManager: Provider<CityHolder> = single { CityHolder() }

    /** The category tree once loaded, shared by every catalog screen. */
    @JvmField
    val categoriesManager: Provider<ProductMaps> = single { ProductMaps() }

    /** Sort options once loaded, shared by every product list. */
    /** The availability filter's state, shared by the filter screens. */
    @JvmField
    val avFilterMapManager: Provider<ViewStateHolder> = single { ViewStateHolder() }

    /**
     * One instance for the process, created on first use.
     */
    @JvmField
    val sortCache: Provider<SortCache> = single { SortCache() }

    /**
     * Given the application context.
     */
    @JvmField
    val constructorPagesCache: Provider<ConstructorPagesCache> = single { ConstructorPagesCache(context) }

    /**
     * Shared by basketInteractor and productInteractor.
     */
    @JvmField
    val basketRepository: Provider<BasketRepository> = single {
        BasketRepository(basketPrefs.get(), basketApiService.get(), createBasketRepository.get(), appInfoProvider.get())
    }

    /**
     * Shared by productInteractor.
     */
    @JvmField
    val productRepository: Provider<ProductRepository> = single {
        ProductRepository(appInfoProvider.get(), productCardApiService.get(), platformApiService.get(), locationRepository.get())
    }

    /**
     * The PlatformInfoRepository built here is not a binding and belongs to this interactor only.
     */
    @JvmField
    val platformProductsInteractor: Provider<PlatformProductsInteractor> = single {
        PlatformProductsInteractor(
            productsRepository.get(), PlatformInfoRepository(platformApiService.get(), appInfoProvider.get()),
            productsStateManager.get(), favoriteManager.get()
        )
    }

    /**
     * Its first get() creates a large part of the graph: both product repositories, the basket,
     * location and history repositories, and platformProductsInteractor.
     */
    @JvmField
    val productInteractor: Provider<ProductInteractor> = single {
        ProductInteractor(
            productRepository.get(), locationRepository.get(), basketRepository.get(),
            customerAttractionManager.get(), mapPointsManager.get(), productHistoryRepository.get(),
            productsRepository.get(), platformProductsInteractor.get(), productsStateManager.get(),
            favoriteManager.get()
        )
    }

    /**
     * Depends on productInteractor and appAnalyticsManager; startupDataSource and userInteractor
     * get this same instance.
     */
    @JvmField
    val basketInteractor: Provider<BasketInteractor> = single {
        BasketInteractor(
            basketRepository.get(), productsStateManager.get(), productsRepository.get(),
            appAnalyticsManager.get(), authTokenStorage.get(), productInteractor.get(), favoriteManager.get()
        )
    }

    /**
     * Returns the same instance as basketInteractor.get(); startupDataSource calls it inside its
     * lambda.
     */
    fun basketInteractor(): BasketInteractor = basketInteractor.get()

    /**
     * FavoriteProductsStore and FavoriteGoodsStorage are created here for this repository only.
     */
    @JvmField
    val favouritesInteractor: Provider<FavoriteProductsRepository> = single {
        FavoriteProductsRepository(
            FavoriteProductsStore(favoriteApiService.get(), FavoriteGoodsStorage(context), appInfoProvider.get()),
            favoriteManager.get(), appAnalyticsManager.get(), productsStateManager.get()
        )
    }

    /**
     * Returns the same instance as favouritesInteractor.get(); favoritesRepository calls it inside
     * its lambda.
     */
    fun favouritesInteractor(): FavoriteProductsRepository = favouritesInteractor.get()

    /**
     * Like the flags above, backed by the shared remote-config holder.
     */
    @JvmField
    val notificationCenterFeatureFlag: Provider<NotificationCenterFlag> =
        single { NotificationCenterFlag(remoteConfigHostProvider.get()) }

    @JvmField
    val notificationCenterFiltersFeatureFlag: Provider<NotificationCenterFiltersFlag> =
        single { NotificationCenterFiltersFlag(remoteConfigHostProvider.get()) }

    @JvmField
    val cartCheckboxesFeatureFlag: Provider<CartCheckboxesFlag> = single { CartCheckboxesFlag(remoteConfigHostProvider.get()) }

    /**
     * Like the other flags, created once over the remote-config holder.
     */
    @JvmField
    val newReserveFlowFeatureFlag: Provider<NewReserveFlowFlag> = single { NewReserveFlowFlag(remoteConfigHostProvider.get()) }

    /**
     * Also served under the name paymentMethodsStore.
     */
    @JvmField
    val sbpPayFeatureFlag: Provider<SbpPayFlag> = single { SbpPayFlag(remoteConfigHostProvider.get()) }

    @JvmField
    val gamePromocodeFeatureFlag: Provider<GamePromocodeFlag> = single { GamePromocodeFlag(remoteConfigHostProvider.get()) }

    /**
     * Also served under the name ordersStore.
     */
    @JvmField
    val rocketFeatureFlag: Provider<RocketFlag> = single { RocketFlag(remoteConfigHostProvider.get()) }

    @JvmField
    val yandexCaptchaFeatureFlag: Provider<YandexCaptchaFlag> = single { YandexCaptchaFlag(remoteConfigHostProvider.get()) }

    /** The product a screen hands to the next one (preorder, reservation). */
    @JvmField
    val sharedProductStore: Provider<SharedProductStore> = single { SharedProductStore() }

    /** The unread notifications count, shared by the bell on every screen. */
    @JvmField
    val unreadNotificationManager: Provider<StateHolder> = single { StateHolder() }

    /**
     * Its first get() goes through userInteractor(), which in turn creates the basket and
     * favourites interactors and the checkout state.
     */
    @JvmField
    val notificationSettingsRepository: Provider<NotificationSettingsRepository> = single {
        NotificationSettingsRepository(appInfoProvider.get(), notificationSettingApiService.get(), userInteractor())
    }

    /**
     * One checkout state for the process; checkoutStore and userInteractor get this instance.
     */
    @JvmField
    val checkoutStateManager: Provider<CheckoutStateManager> = single { CheckoutStateManager(appAnalyticsManager.get()) }

    /** Checkout screens read the checkout state under this name. */
    @JvmField
    val checkoutStore: Provider<CheckoutStateManager> = checkoutStateManager

    /** The pickup points once loaded, shared by the checkout screens. */
    @JvmField
    val deliveryStore: Provider<ObjectPoolHolder> = single { ObjectPoolHolder() }

    /** Opens the app's page in the store (the dashboard's rate-app card). */
    @JvmField
    val marketRepository: Provider<MarketRepository> = single { MarketRepository(context) }

    /** Push-subscription and notification-centre analytics events, as the dashboard reports them. */
    @JvmField
    val pushSubscriptionStore: Provider<EventTracker> = single { EventTracker(appAnalyticsManager.get()) }

    /**
     * Same provider as pushSubscriptionStore, so it returns the same tracker, not a second one.
     */
    @JvmField
    val screenTracker: Provider<EventTracker> = pushSubscriptionStore

    /** Start-up performance marks, timed from the process's first use of it. */
    @JvmField
    val performanceTracker: Provider<PerformanceTracker> = single { PerformanceTracker() }

    /** Checkout reads the performance tracker under this name. */
    @JvmField
    val appRouter: Provider<PerformanceTracker> = performanceTracker

    /** The order repositories read the rocket flag under this name. */
    @JvmField
    val ordersStore: Provider<RocketFlag> = rocketFeatureFlag

    /** The basket actor reads the game flag under this name. */
    @JvmField
    val basketStore: Provider<GameFlag> = gameFeatureFlagProvider

    /** The payment methods actor reads the SBP flag under this name. */
    @JvmField
    val paymentMethodsStore: Provider<SbpPayFlag> = sbpPayFeatureFlag

    /** The shops filter state; the city filter screens read it under this name. */
    @JvmField
    val cityRepository: Provider<ViewStateHolder> = avFilterMapManager

    /** The shop the user chose on the shop map, kept in its own preferences. */
    @JvmField
    val shopsRepository: Provider<ShopStorage> = single { ShopStorage(context, moshi.get()) }

    /** Filter states shared between the product lists and the filters screen. */
    @JvmField
    val filterSelectionStore: Provider<SharedFiltersManager> = single { SharedFiltersManager() }

    /** One filter handed to a single-filter screen (ladder, match) and back. */
    @JvmField
    val filtersStore: Provider<SharedFilterManager> = single { SharedFilterManager() }

    /**
     * Built on the application context.
     */
    @JvmField
    val resourceProvider: Provider<ResourceProvider> = single { ResourceProvider(context) }

    /**
     * Reads bkEndpoint from networkModule, which already exists by then because it is built during
     * construction.
     */
    @JvmField
    val fileFromCDNHelperProvider: Provider<FileFromCDNHelper> = single { FileFromCDNHelper(networkModule.bkEndpoint) }

    /** Signs the phone verification request with a CSRF token. */
    @JvmField
    val csrfSigner: Provider<CartItemRecompose> = single { CartItemRecompose(brSignApiService.get(), appInfoProvider.get()) }

    /** The signed-in user's session. */
    @JvmField
    val userInteractor: Provider<UserSessionRepository> = single {
        // ProfileDomainMapper and AuthRepository are created here for this session object only;
        // the first get() also creates the basket and favourites interactors, the checkout state
        // and csrfSigner.
        UserSessionRepository(
            ProfileDomainMapper(platformApiService.get(), authApiService.get(), appInfoProvider.get()),
            AuthRepository(platformAuthApiService.get(), authApiService.get(), appInfoProvider.get()),
            authTokenStorage.get(), locationRepository.get(), csrfSigner.get(), productHistoryRepository.get(),
            basketInteractor.get(), favouritesInteractor.get(), checkoutStateManager.get(),
            appAnalyticsManager.get(), seldeNexPreferences.get(), videoMutePreferences.get(),
            userInfoStorage.get(), platformUserFeatureFlag.get(), appInfoProvider.get(),
            flashCallFeatureFlag.get(), sberIdFeatureFlag.get()
        )
    }

    /**
     * Returns the same instance as userInteractor.get(); notificationSettingsRepository calls it.
     */
    fun userInteractor(): UserSessionRepository = userInteractor.get()

    /** No @DisableFragmentGetContextFix is bound, so Hilt fragments keep the legacy getContext(). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** What Hilt_GaltanoApplication would inject. */
    fun injectGaltanoApplication(application: GaltanoApplication) {
        // Assigns the shared instances, so the application holds the same tracker as every other
        // consumer.
        application.appAnalyticsManager = appAnalyticsManager.get()
        // The same manager instance as sberIdManager.get().
        application.sberIdManager = sberIdManager.get()
    }

    /**
     * Each build() yields a new ActivityRetainedComponent; the SavedStateHandleHolder is accepted
     * and dropped.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

        // The new component keeps this AppComponent to reach the singletons.
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponent(this@AppComponent)
    }

    /**
     * Each call returns a fresh builder; the service passed in is ignored and build() wraps only
     * this component.
     */
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder =
        object : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            override fun service(service: android.app.Service): dagger.hilt.android.internal.builders.ServiceComponentBuilder = this

            override fun build(): dagger.hilt.android.components.ServiceComponent = ServiceComponent(this@AppComponent)
        }
}
