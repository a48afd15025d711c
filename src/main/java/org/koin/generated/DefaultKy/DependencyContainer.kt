/*
 * Keeps one process-wide DiContainer and fills it. start stores the Application in the container's
 * instances and maps each service's KClass to a factory. Factory bodies resolve their own
 * dependencies through resolveFrom only when they run, so registration order inside start does not
 * matter. Lookups go through resolve, which also logs every request, or through instanceOf. reset
 * empties both collections, after which nothing from start remains.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

public object DependencyContainer {
    /**
     * The only container: scope, rootScope, ky and both getContainer functions return this same
     * object.
     */
    public val container: DiContainer = DiContainer()

    public val scope: DiContainer get() = container

    public val rootScope: DiContainer get() = container

    public val ky: DiContainer get() = container

    /**
     * The property container already produces the JVM getter getContainer(), so this function
     * needs another JVM name to avoid a signature clash; Java callers see it as containerOf.
     */
    @JvmName("containerOf")
    public fun getContainer(): DiContainer = container

    /**
     * Keeps the application as the container's Context and registers the SDK's services.
     */
    public fun start(application: android.app.Application) {
        // Calling start again without reset calls add with the application a second time, while
        // the factory entries below are replaced by key.
        container.instances.add(application)
        // DiContainerSetup.registerDependencies() names about ninety providers and keys that are not
        // in this tree; the services SID's entry points use are registered here.
        container.factories[CoroutineScopes::class] = { CoroutineScopes() }
        // RamStorage is served by a StandStorage, and the StandStorage key below forwards to the
        // RamStorage entry, so both keys run this one construction path.
        container.factories[RamStorage::class] = { StandStorage(container.resolveFrom(CoroutineScopes::class)) }
        container.factories[StandStorage::class] = { container.resolveFrom(RamStorage::class) }
        // The AuthRamStorage key is backed by SidAuthStateHolder; AuthInitializer and several
        // analytics entries resolve it by that key.
        container.factories[AuthRamStorage::class] = { SidAuthStateHolder(container.resolveFrom(CoroutineScopes::class)) }
        container.factories[AuthInitializer::class] = { AuthInitializer(container.resolveFrom(AuthRamStorage::class)) }
        container.factories[SDKConfigInteractor::class] = { SDKConfigInteractor() }
        // AppInfo's packageId is injected as the String of the container: the app's package name.
        container.factories[String::class] = { application.packageName }
        // The web sign-in screen's analytics: events go to the clickstream stand-in, which sends nothing.
        container.factories[ClickEventTracker::class] = {
            ClickEventTracker(ClickstreamClient(application, container.resolveFrom(RamStorage::class), null, container.resolveFrom(CoroutineScopes::class)))
        }
        container.factories[AnalyticsStorages::class] = {
            AnalyticsStorages(container.resolveFrom(ClickEventTracker::class), container.resolveFrom(RamStorage::class), container.resolveFrom(AuthRamStorage::class))
        }
        // The ELK screen (ElkUiViewModelFactory, ElkControllerFactory). ConfigService is EventStorage.
        container.factories[UiRamStorage::class] = { UiRamStorageImpl(container.resolveFrom(CoroutineScopes::class)) }
        // The EventStorage key builds an EventTracker on the shared coroutine scopes.
        container.factories[EventStorage::class] = { EventTracker(container.resolveFrom(CoroutineScopes::class)) }
        container.factories[ElkEventTracker::class] = {
            ElkEventTracker(container.resolveFrom(ClickEventTracker::class), container.resolveFrom(RamStorage::class), container.resolveFrom(AuthRamStorage::class), container.resolveFrom(UiRamStorage::class))
        }
        container.factories[AnalyticDependencies::class] = {
            AnalyticDependencies(container.resolveFrom(ElkEventTracker::class), container.resolveFrom(ConfigService::class), container.resolveFrom(UiRamStorage::class), container.resolveFrom(AuthRamStorage::class))
        }
        container.factories[ElkAnalyticsConfig::class] = { ElkAnalyticsConfig(container.resolveFrom(ElkEventTracker::class), container.resolveFrom(ConfigService::class)) }
        // ElkControllerFactory is built and invoked inside the lambda on each call. This differs
        // from the entries that register a factory object built once during start.
        container.factories[ElkController::class] = { ElkControllerFactory(this)() }
        // The Sber ID server is not rebuilt: every ELK call answers as failed (stand-in).
        container.factories[ElkRepository::class] = { FailedElkRepository() }
        // The factory object itself is the entry, created once here with DependencyContainer as
        // its argument.
        container.factories[ResolvedDependency::class] = ElkContentLoaderFactory(this)
        container.factories[ElkSendCoordinator::class] = ElkSendCoordinatorFactory(this)
        container.factories[ElkDataProcessor::class] = {
            ElkDataProcessor(container.resolveFrom(CoroutineScopes::class), container.resolveFrom(ElkRepository::class), container.resolveFrom(UiRamStorage::class), container.resolveFrom(EventStorage::class), container.resolveFrom(ElkEventTracker::class))
        }
        container.factories[SetELKUserIDUseCase::class] = { SetELKUserIDUseCase(container.resolveFrom(RamStorage::class), container.resolveFrom(CoroutineScopes::class)) }
        container.factories[StorageHolder::class] = { StorageHolder(container.resolveFrom(RamStorage::class)) }
        container.factories[UiRamStorageHolder::class] = { UiRamStorageHolder(container.resolveFrom(UiRamStorage::class)) }
        container.factories[SetUiModeColorUseCase::class] = { SetUiModeColorUseCase(container.resolveFrom(UiRamStorage::class)) }
        container.factories[ElkEventHolder::class] = ElkEventHolderFactory(this)
        container.factories[SetCustomFontUseCase::class] = { SetCustomFontUseCase(container.resolveFrom(UiRamStorage::class)) }
        container.factories[HandleNotValidDataUseCase::class] = { HandleNotValidDataUseCase(container.resolveFrom(UiRamStorage::class)) }
        container.factories[ELKDataHandler::class] = { ELKDataHandler(container.resolveFrom(UiRamStorage::class)) }
        container.factories[ElkTreeReloader::class] = { ElkTreeReloader(container.resolveFrom(UiRamStorage::class)) }
        container.factories[StorageScopeHolder::class] = DependencyResolverFactory(this)
        container.factories[CollectAllRootsUseCase::class] = { CollectAllRootsUseCase(container.resolveFrom(UiRamStorage::class)) }
        container.factories[WidgetEventLogger::class] = { WidgetEventLogger(container.resolveFrom(ElkEventTracker::class)) }
        container.factories[ScreenStateHolder::class] = { ScreenStateHolder(container.resolveFrom(UiRamStorage::class)) }
        container.factories[UiDependencies::class] = {
            UiDependencies(container.resolveFrom(ElkRepository::class), container.resolveFrom(CoroutineScopes::class), container.resolveFrom(UiRamStorage::class))
        }
        container.factories[ScopesRepositoryHolder::class] = { ScopesRepositoryHolder(container.resolveFrom(CoroutineScopes::class), container.resolveFrom(ElkRepository::class)) }
        container.factories[ClearCachesDataUseCase::class] = { ClearCachesDataUseCase(container.resolveFrom(UiRamStorage::class)) }
        // The app token (SsoLauncher, PermissionBottomSheetFragment): AppTokenController and what it
        // needs, through the SDK's own resolvers where the tree has them.
        container.factories[AppTokenController::class] = AppTokenControllerFactory(this)
        container.factories[CheckAppTokenUseCase::class] = {
            CheckAppTokenUseCase(container.resolveFrom(AppTokenStorage::class), container.resolveFrom(ConfigLoader::class))
        }
        container.factories[AppTokenService::class] = AppTokenServiceFactory(this)
        container.factories[DeleteAppTokenUseCase::class] = DeleteAppTokenUseCaseFactory(this)
        container.factories[AppTokenToTransitUseCase::class] = {
            AppTokenToTransitUseCase(container.resolveFrom(CoroutineScopes::class), container.resolveFrom(ConfigLoader::class))
        }
        container.factories[WebLinkStore::class] = WebLinkStoreFactory(this)
        // The open-Sber dialog's (OpenSbDialogFragment) view model over the UI RAM storage.
        container.factories[UiRamStorageViewModel::class] = ContainerResolveProvider(this)
        // Captures the application passed to start, so every AtStoreOwner built here wraps that
        // same Application.
        container.factories[AppTokenStorage::class] = { AtStoreOwner(application) }
        // The Sber ID server is not rebuilt: every app-token request answers as failed (stand-in).
        container.factories[AppTokenRepository::class] = { FailedAppTokenRepository() }
        container.factories[ConfigLoader::class] = DependencyProvider(this)
        container.factories[ConfigRamStorage::class] = ConfigProvider(this)
        container.factories[ConfigManager::class] = ConfigManagerFactory(this)
        container.factories[DependencyBundle::class] = DependencyProvider2(this)
        // Unlike the entries around it, ContextProviderLambda receives the DiContainer itself
        // rather than DependencyContainer.
        container.factories[PreferencesFactoryContract::class] = ContextProviderLambda(container)
        container.factories[AnalyticsStorage::class] = AnalyticsStorageFactory(this)
        // The SDK's HTTP layer: the config repository's client is built by OkHttpBuilderProvider
        // with SecureHttpClientFactory's logging, timeouts and trust manager.
        container.factories[ConfigLoaderFactory::class] = {
            ConfigRepositoryImpl(container.resolveFrom(okhttp3.OkHttpClient.Builder::class).build())
        }
        container.factories[okhttp3.OkHttpClient.Builder::class] = OkHttpBuilderProvider(this)
        container.factories[HttpClientConfig::class] = AuthDependencyResolver(this)
        // Each LogProvider gets its own HttpLoggingInterceptor writing to NetworkLogSink.DEFAULT.
        container.factories[LogProvider::class] = { LogProvider(HttpLoggingInterceptor(NetworkLogSink.DEFAULT)) }
        container.factories[TrustManagerHolder::class] = { TrustManagerHolder() }
    }

    /**
     * DependencyContainer is a single object, so any instance passed here is that object, and this
     * returns the same container.
     */
    public fun getContainer(instance: DependencyContainer): DiContainer {
        return instance.container
    }

    /**
     * Every call writes a log entry under the tag DI CONTAINER, whose text is a fixed message
     * followed by the class. It then delegates to container.resolve, not to the resolveFrom that
     * instanceOf uses.
     */
    public fun resolve(clazz: KClass<*>): Any? {
        val generation = "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0431\u0435\u0437 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u0441 \u043e\u0448\u0438\u0431\u043a\u043e\u0439 - " + clazz
        LogUtils.logThrowable("DI CONTAINER", generation)
        return container.resolve(clazz)
    }

    /** The instance of T the shared container holds, made by its factory on first use. */
    public inline fun <reified T : Any> instanceOf(): T = container.resolveFrom(T::class)

    /** Drops every registered factory and instance. */
    public fun reset() {
        // Clears the factories and the instances, including the Application stored by start.
        container.factories.clear()
        container.instances.clear()
    }
}
