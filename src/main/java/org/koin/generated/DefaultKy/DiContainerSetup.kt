/*
 * Fills one dependency container with providers, one provider per key class. registerDependencies
 * gets the container from ContainerFactory.create(). For each entry it builds the provider, passes
 * a description of the key class to DiLogger.log, and stores the provider under that class in the
 * map that the call returns. Most providers are built with the container as their only constructor
 * argument. Six are singleton objects referenced without a constructor call. There are 109 keys
 * and no two are the same, so within one call no entry replaces another.
 */
package org.koin.generated.DefaultKy

import android.content.res.Resources
import okhttp3.OkHttpClient

object DiContainerSetup {
    // DiLogger.log returns the container's map of lazy providers; every provider is put into it right after logging.
    @JvmStatic
    fun registerDependencies() {
        val dependencyContainer = DependencyContainer
        // Every provider built below with an argument gets this same container, and every log call
        // passes it as the last argument. So all 109 entries end up in the one map reached through
        // it. A second call to registerDependencies calls create() again and registers everything
        // into whatever container that call returns.
        val container = ContainerFactory.create()
        // The provider receives only the container, not any Resources instance. Resources is
        // android.content.res.Resources, one of just two imported key types. Every other key is an
        // unqualified name, so Kotlin resolves it in this same package.
        val resourcesProvider = ResourcesProvider(container)
        // Every entry passes the same leading arguments: the tag "DI CONTAINER", a message built
        // by DiMessages.describe, null and 12, with the container last. describe receives the key
        // class and a fixed Russian prefix saying the dependency was added lazily. Only the class
        // changes from entry to entry, and it must be the same in describe and in put. For
        // example, here describe gets Resources::class and put stores resourcesProvider under
        // Resources::class, so the log names exactly the key being stored.
        DiLogger.log("DI CONTAINER", DiMessages.describe(Resources::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(Resources::class, resourcesProvider)

        // The key below is the nested class OkHttpClient.Builder. A lookup must therefore use
        // OkHttpClient.Builder::class, not OkHttpClient::class, because these are two different
        // KClass values and only the first is registered here.
        val okHttpBuilderProvider = OkHttpBuilderProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(OkHttpClient.Builder::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(OkHttpClient.Builder::class, okHttpBuilderProvider)

        // LoggerProvider has no parentheses, so it names a singleton object rather than a new
        // instance. It never receives the container through a constructor. Every call to
        // registerDependencies puts this same object into its container, so any state the object
        // holds is shared across those calls.
        val loggerProvider = LoggerProvider
        // HttpLoggingInterceptor is not imported, so this key resolves to the declaration of that
        // name in this package, not to any class from another library. Changing the imports could
        // change which class the key refers to.
        DiLogger.log("DI CONTAINER", DiMessages.describe(HttpLoggingInterceptor::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(HttpLoggingInterceptor::class, loggerProvider)

        // AuthDependencyResolver is stored under HttpClientConfig. If either class is renamed, the
        // describe argument and the put argument must change together to keep this one pairing.
        val authDependencyResolver = AuthDependencyResolver(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(HttpClientConfig::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(HttpClientConfig::class, authDependencyResolver)

        // WebLinkStoreFactory is the provider for AppTokenState.
        val webLinkStoreFactory = WebLinkStoreFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(AppTokenState::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(AppTokenState::class, webLinkStoreFactory)

        // SessionProvider is registered only under SessionSource. Its own class is never used as a
        // key, so asking the container for SessionProvider::class finds nothing from this method.
        val sessionProvider = SessionProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(SessionSource::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(SessionSource::class, sessionProvider)

        // ServiceTwo and ServiceInstance, the next key, each get a separately built provider. Both
        // providers receive the same container, so they share only what the container holds.
        val serviceTwoProvider = ServiceTwoProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ServiceTwo::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ServiceTwo::class, serviceTwoProvider)

        val serviceInstanceProvider = ServiceInstanceProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ServiceInstance::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ServiceInstance::class, serviceInstanceProvider)

        // RamStorageProvider serves LegacyRamStorage. AuthRamStorage and ConfigRamStorage are
        // separate keys further down, each with a different provider, so one storage key never
        // stands in for another.
        val ramStorageProvider = RamStorageProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LegacyRamStorage::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LegacyRamStorage::class, ramStorageProvider)

        // Dependency4 is built like any other provider, with the container as its argument. It is
        // registered only under EventHandler.
        val dependency4 = Dependency4(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(EventHandler::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(EventHandler::class, dependency4)

        // ResolveDependencyLambda is registered under AuthRamStorage. It is a different provider
        // from ResolveLambda, which serves SetUiModeColorUseCase further down.
        val resolveDependencyLambda = ResolveDependencyLambda(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(AuthRamStorage::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(AuthRamStorage::class, resolveDependencyLambda)

        // ResourceHolderFactory serves ResolvedType. ResolvedService (next entry) and
        // ResolvedDependency (in the Elk group) are three distinct keys with three distinct
        // providers.
        val resourceHolderFactory = ResourceHolderFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ResolvedType::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ResolvedType::class, resourceHolderFactory)

        val pairResolveAction = PairResolveAction(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ResolvedService::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ResolvedService::class, pairResolveAction)

        // DependencyBundleProvider serves DependencyDelta. DependencyBundleLambda, further down,
        // serves AnalyticDependencies. The two similar provider names belong to unrelated keys.
        val dependencyBundleProvider = DependencyBundleProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(DependencyDelta::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(DependencyDelta::class, dependencyBundleProvider)

        // ServiceBundleResolver is registered under ServiceB, a key that appears nowhere else in
        // this method.
        val serviceBundleResolver = ServiceBundleResolver(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ServiceB::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ServiceB::class, serviceBundleResolver)

        // AnalyticsProvider serves AnalyticsStorages. The analytics-related keys
        // AnalyticDependencies and ElkAnalyticsConfig come later with their own providers.
        val analyticsProvider = AnalyticsProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(AnalyticsStorages::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(AnalyticsStorages::class, analyticsProvider)

        // LazyDependencyProvider, with no number, serves AuthReporter. It is separate from the
        // numbered LazyDependencyNProvider classes that begin at LazyDependency36.
        val lazyDependencyProvider = LazyDependencyProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(AuthReporter::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(AuthReporter::class, lazyDependencyProvider)

        // AuthStorageHolderFactory serves PreferencesFactory. The next entry registers
        // PreferencesFactoryContract as a separate key with its own provider.
        val authStorageHolderFactory = AuthStorageHolderFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(PreferencesFactory::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(PreferencesFactory::class, authStorageHolderFactory)

        val contextProviderLambda = ContextProviderLambda(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(PreferencesFactoryContract::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(PreferencesFactoryContract::class, contextProviderLambda)

        // The provider named ConfigProvider serves the key ConfigRamStorage. The key is always the
        // class passed to put, and provider names here often differ from it, so a search for
        // ConfigProvider finds this provider, not the key type.
        val configProvider = ConfigProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ConfigRamStorage::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ConfigRamStorage::class, configProvider)

        // DependencyProvider is registered for ConfigLoader. It is a different provider from
        // ElkSendCoordinatorFactory further down.
        val dependencyProvider = DependencyProvider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ConfigLoader::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ConfigLoader::class, dependencyProvider)

        // In this entry the provider name and the key match: ConfigManagerFactory serves
        // ConfigManager, just after ConfigRamStorage and ConfigLoader each got their own provider.
        val configManagerFactory = ConfigManagerFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ConfigManager::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ConfigManager::class, configManagerFactory)

        // ServiceResolverA is registered under EventStorage. EventHandler, near the top, is a
        // different key with a different provider.
        val serviceResolverA = ServiceResolverA(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(EventStorage::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(EventStorage::class, serviceResolverA)

        // DependencyBundleLambda serves AnalyticDependencies, so a lookup for that class reaches
        // this provider and not DependencyBundleProvider.
        val dependencyBundleLambda = DependencyBundleLambda(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(AnalyticDependencies::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(AnalyticDependencies::class, dependencyBundleLambda)

        val containerResolver3 = ContainerResolver3(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ElkDataController::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ElkDataController::class, containerResolver3)

        // ServicePairFactory serves ElkAnalyticsConfig. This entry sits inside the block of Elk
        // keys, which runs from ElkDataController to ElkEventTracker.
        val servicePairFactory = ServicePairFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ElkAnalyticsConfig::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ElkAnalyticsConfig::class, servicePairFactory)

        // ElkContentLoaderFactory serves ResolvedDependency.
        val elkContentLoaderFactory = ElkContentLoaderFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ResolvedDependency::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ResolvedDependency::class, elkContentLoaderFactory)

        // ElkSendCoordinatorFactory serves ElkSendCoordinator.
        val elkSendCoordinatorFactory = ElkSendCoordinatorFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ElkSendCoordinator::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ElkSendCoordinator::class, elkSendCoordinatorFactory)

        // ElkEventProcessor is the provider for the key ElkDataProcessor. No entry uses
        // ElkEventProcessor as a key.
        val elkEventProcessor = ElkEventProcessor(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ElkDataProcessor::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ElkDataProcessor::class, elkEventProcessor)

        // UiRamStorageFactory serves UiRamStorageHolder. The next entry pairs
        // DependencyResolverFactory with StorageScopeHolder, another holder key with its own
        // provider.
        val uiRamStorageFactory = UiRamStorageFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(UiRamStorageHolder::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(UiRamStorageHolder::class, uiRamStorageFactory)

        val dependencyResolverFactory = DependencyResolverFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(StorageScopeHolder::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(StorageScopeHolder::class, dependencyResolverFactory)

        // SetUiModeColorUseCase is a different key from UiRamStorageHolder, registered a few entries
        // above. Each has its own provider, so merging the two entries would leave one of the
        // types with no provider.
        val resolveLambda = ResolveLambda(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(SetUiModeColorUseCase::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(SetUiModeColorUseCase::class, resolveLambda)

        // ElkEventHolderFactory serves ElkEventHolder, which is a separate key from
        // ElkEventTracker registered just after it.
        val elkEventHolderFactory = ElkEventHolderFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ElkEventHolder::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ElkEventHolder::class, elkEventHolderFactory)

        // ElkEventTrackerFactory serves ElkEventTracker, and ContainerResolver3 above serves
        // ElkDataController. The two similar names belong to different keys.
        val elkEventTrackerFactory = ElkEventTrackerFactory(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ElkEventTracker::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ElkEventTracker::class, elkEventTrackerFactory)

        // ContainerDependencyResolver serves ProviderKey, the 35th entry. Counting from Resources
        // as the first, this is the last entry with a descriptive key name before the numbered
        // block.
        val containerDependencyResolver = ContainerDependencyResolver(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(ProviderKey::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(ProviderKey::class, containerDependencyResolver)

        // From here on, each key LazyDependencyN is paired with LazyDependencyNProvider of the
        // same N. N runs from 36 to 109 with no gaps, so N is also the entry's position. For
        // example, 35 named entries plus the 74 numbered ones (109 − 36 + 1) give 109 in total.
        val lazyDependency36Provider = LazyDependency36Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency36::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency36::class, lazyDependency36Provider)

        val lazyDependency37Provider = LazyDependency37Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency37::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency37::class, lazyDependency37Provider)

        val lazyDependency38Provider = LazyDependency38Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency38::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency38::class, lazyDependency38Provider)

        val lazyDependency39Provider = LazyDependency39Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency39::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency39::class, lazyDependency39Provider)

        // The constructed providers in this block are built right before their own log call. None
        // of them receives another provider, so no entry depends on a value made earlier in this
        // method.
        val lazyDependency40Provider = LazyDependency40Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency40::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency40::class, lazyDependency40Provider)

        // LazyDependency41Provider is the first singleton object in the numbered block. It takes
        // no container argument, and the same instance goes into the container of every call.
        val lazyDependency41Provider = LazyDependency41Provider
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency41::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency41::class, lazyDependency41Provider)

        // LazyDependency42Provider, unlike its neighbours 41 and 43, is built with the container.
        // Keep each entry's construction style when editing, because an object and a class with a
        // constructor are referenced differently.
        val lazyDependency42Provider = LazyDependency42Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency42::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency42::class, lazyDependency42Provider)

        // LazyDependency43Provider is another object reference. Together with 44 on the next
        // entry, it makes two singleton providers in a row.
        val lazyDependency43Provider = LazyDependency43Provider
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency43::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency43::class, lazyDependency43Provider)

        // Like 41 and 43, the object LazyDependency44Provider is stored as is. Any later change to
        // it affects every container it has been put into.
        val lazyDependency44Provider = LazyDependency44Provider
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency44::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency44::class, lazyDependency44Provider)

        val lazyDependency45Provider = LazyDependency45Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency45::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency45::class, lazyDependency45Provider)

        val lazyDependency46Provider = LazyDependency46Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency46::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency46::class, lazyDependency46Provider)

        val lazyDependency47Provider = LazyDependency47Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency47::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency47::class, lazyDependency47Provider)

        val lazyDependency48Provider = LazyDependency48Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency48::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency48::class, lazyDependency48Provider)

        val lazyDependency49Provider = LazyDependency49Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency49::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency49::class, lazyDependency49Provider)

        // If an entry is removed, its key is simply missing from this container. Nothing in this
        // method registers a fallback or checks that a key is present.
        val lazyDependency50Provider = LazyDependency50Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency50::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency50::class, lazyDependency50Provider)

        val lazyDependency51Provider = LazyDependency51Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency51::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency51::class, lazyDependency51Provider)

        val lazyDependency52Provider = LazyDependency52Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency52::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency52::class, lazyDependency52Provider)

        val lazyDependency53Provider = LazyDependency53Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency53::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency53::class, lazyDependency53Provider)

        val lazyDependency54Provider = LazyDependency54Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency54::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency54::class, lazyDependency54Provider)

        val lazyDependency55Provider = LazyDependency55Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency55::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency55::class, lazyDependency55Provider)

        val lazyDependency56Provider = LazyDependency56Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency56::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency56::class, lazyDependency56Provider)

        val lazyDependency57Provider = LazyDependency57Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency57::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency57::class, lazyDependency57Provider)

        val lazyDependency58Provider = LazyDependency58Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency58::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency58::class, lazyDependency58Provider)

        // Moving entries around changes only the order of log lines and puts. Each entry touches
        // only the container and its own provider, so the result after the method ends is the same
        // set of 109 pairs.
        val lazyDependency59Provider = LazyDependency59Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency59::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency59::class, lazyDependency59Provider)

        val lazyDependency60Provider = LazyDependency60Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency60::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency60::class, lazyDependency60Provider)

        val lazyDependency61Provider = LazyDependency61Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency61::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency61::class, lazyDependency61Provider)

        val lazyDependency62Provider = LazyDependency62Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency62::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency62::class, lazyDependency62Provider)

        val lazyDependency63Provider = LazyDependency63Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency63::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency63::class, lazyDependency63Provider)

        val lazyDependency64Provider = LazyDependency64Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency64::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency64::class, lazyDependency64Provider)

        val lazyDependency65Provider = LazyDependency65Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency65::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency65::class, lazyDependency65Provider)

        val lazyDependency66Provider = LazyDependency66Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency66::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency66::class, lazyDependency66Provider)

        val lazyDependency67Provider = LazyDependency67Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency67::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency67::class, lazyDependency67Provider)

        val lazyDependency68Provider = LazyDependency68Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency68::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency68::class, lazyDependency68Provider)

        // Adding a key takes three matching edits in one entry: build its provider, describe the
        // key class for the log, and put the provider under that same class. The key must also
        // differ from all existing keys so that it adds a new pair rather than landing on an
        // existing one.
        val lazyDependency69Provider = LazyDependency69Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency69::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency69::class, lazyDependency69Provider)

        val lazyDependency70Provider = LazyDependency70Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency70::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency70::class, lazyDependency70Provider)

        val lazyDependency71Provider = LazyDependency71Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency71::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency71::class, lazyDependency71Provider)

        val lazyDependency72Provider = LazyDependency72Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency72::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency72::class, lazyDependency72Provider)

        val lazyDependency73Provider = LazyDependency73Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency73::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency73::class, lazyDependency73Provider)

        val lazyDependency74Provider = LazyDependency74Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency74::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency74::class, lazyDependency74Provider)

        val lazyDependency75Provider = LazyDependency75Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency75::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency75::class, lazyDependency75Provider)

        val lazyDependency76Provider = LazyDependency76Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency76::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency76::class, lazyDependency76Provider)

        // LazyDependency77Provider is the fifth of the six object-style providers. Earlier ones
        // are LoggerProvider and those for 41, 43 and 44.
        val lazyDependency77Provider = LazyDependency77Provider
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency77::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency77::class, lazyDependency77Provider)

        val lazyDependency78Provider = LazyDependency78Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency78::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency78::class, lazyDependency78Provider)

        val lazyDependency79Provider = LazyDependency79Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency79::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency79::class, lazyDependency79Provider)

        val lazyDependency80Provider = LazyDependency80Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency80::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency80::class, lazyDependency80Provider)

        val lazyDependency81Provider = LazyDependency81Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency81::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency81::class, lazyDependency81Provider)

        val lazyDependency82Provider = LazyDependency82Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency82::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency82::class, lazyDependency82Provider)

        val lazyDependency83Provider = LazyDependency83Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency83::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency83::class, lazyDependency83Provider)

        val lazyDependency84Provider = LazyDependency84Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency84::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency84::class, lazyDependency84Provider)

        val lazyDependency85Provider = LazyDependency85Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency85::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency85::class, lazyDependency85Provider)

        val lazyDependency86Provider = LazyDependency86Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency86::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency86::class, lazyDependency86Provider)

        // The constructed entries here repeat the pattern of LazyDependency36: a new provider
        // built with the container, one log call, one put under the class whose number matches.
        val lazyDependency87Provider = LazyDependency87Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency87::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency87::class, lazyDependency87Provider)

        val lazyDependency88Provider = LazyDependency88Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency88::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency88::class, lazyDependency88Provider)

        val lazyDependency89Provider = LazyDependency89Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency89::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency89::class, lazyDependency89Provider)

        val lazyDependency90Provider = LazyDependency90Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency90::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency90::class, lazyDependency90Provider)

        val lazyDependency91Provider = LazyDependency91Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency91::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency91::class, lazyDependency91Provider)

        val lazyDependency92Provider = LazyDependency92Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency92::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency92::class, lazyDependency92Provider)

        val lazyDependency93Provider = LazyDependency93Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency93::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency93::class, lazyDependency93Provider)

        val lazyDependency94Provider = LazyDependency94Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency94::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency94::class, lazyDependency94Provider)

        val lazyDependency95Provider = LazyDependency95Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency95::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency95::class, lazyDependency95Provider)

        val lazyDependency96Provider = LazyDependency96Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency96::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency96::class, lazyDependency96Provider)

        val lazyDependency97Provider = LazyDependency97Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency97::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency97::class, lazyDependency97Provider)

        val lazyDependency98Provider = LazyDependency98Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency98::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency98::class, lazyDependency98Provider)

        val lazyDependency99Provider = LazyDependency99Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency99::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency99::class, lazyDependency99Provider)

        // LazyDependency100 continues the same naming with a three-digit number. Nothing in this
        // method depends on how many digits N has.
        val lazyDependency100Provider = LazyDependency100Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency100::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency100::class, lazyDependency100Provider)

        val lazyDependency101Provider = LazyDependency101Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency101::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency101::class, lazyDependency101Provider)

        val lazyDependency102Provider = LazyDependency102Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency102::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency102::class, lazyDependency102Provider)

        val lazyDependency103Provider = LazyDependency103Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency103::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency103::class, lazyDependency103Provider)

        val lazyDependency104Provider = LazyDependency104Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency104::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency104::class, lazyDependency104Provider)

        val lazyDependency105Provider = LazyDependency105Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency105::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency105::class, lazyDependency105Provider)

        val lazyDependency106Provider = LazyDependency106Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency106::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency106::class, lazyDependency106Provider)

        val lazyDependency107Provider = LazyDependency107Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency107::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency107::class, lazyDependency107Provider)

        // LazyDependency108Provider is the sixth and last object-style provider. All other
        // providers in the method are built with the container.
        val lazyDependency108Provider = LazyDependency108Provider
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency108::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency108::class, lazyDependency108Provider)

        // LazyDependency109 is the final and 109th entry. The method returns Unit, so callers get
        // no reference to the filled container from this call and must reach it some other way.
        val lazyDependency109Provider = LazyDependency109Provider(container)
        DiLogger.log("DI CONTAINER", DiMessages.describe(LazyDependency109::class, "Добавлена зависимость отложенно - "), null, 12, container)
            .put(LazyDependency109::class, lazyDependency109Provider)
    }
}
