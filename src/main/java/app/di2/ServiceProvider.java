/*
 * Owns the in-app repository and several other lazy values, each built by an initializer that is
 * either a singleton INSTANCE or is handed this provider. Shared services are forwarded to a
 * ListContentHost, and getInAppRepository is the only accessor here that reads one of the lazies.
 */
package app.di2;

import app.image.ImageCodecAdapter;

import app.gateway.response.DefaultItemMetrics;
import app.gateway.response.ItemMetrics;
import app.gateway.response.ResponseInitializer;

import inapp.NoAuthBottomSheetType;
import inapp.ProviderInitializer;

import factory.InAppRepositoryInitializer;

import storage.ApiClient;
import storage.Database;
import storage.PreferenceStorage;

import network.NetworkClient;

import repository.InAppRepository;

import ResultWrapper.LazyFactory;
import ResultWrapper.LazyValue;

import cloud.galvenor.mobile_sdk.inapp.data.managers.SessionStorageManager;

import com.google.gson.Gson;

public final class ServiceProvider implements InAppProvider, CoreServices {
    public final ImageCodecAdapter config;
    public final CoreComponent core;
    public final ListContentHost services;
    public final LazyValue sessionLazy;
    public final LazyValue inAppLazy;
    public final LazyValue tokenLazy;
    public final LazyValue clipboardLazy;
    public final LazyValue inAppProvider;
    public final LazyValue httpLazy;
    public final LazyValue jsonLazy;
    public final LazyValue retryLazy;

    public ServiceProvider(
            ImageCodecAdapter config,
            CoreComponent core,
            ListContentHost services
    ) {
        this.config = config;
        this.core = core;
        this.services = services;
        // Three initializers are singleton INSTANCE objects that get no reference to this
        // provider; the other five are handed this, so services must be assigned before them.
        sessionLazy = LazyFactory.lazy(SessionInitializer.INSTANCE);
        inAppLazy = LazyFactory.lazy(new InAppRepositoryInitializer(this, 6));
        tokenLazy = LazyFactory.lazy(CartItemRecompose.INSTANCE);
        clipboardLazy = LazyFactory.lazy(AuthSmsInputViewModel.INSTANCE);
        inAppProvider = LazyFactory.lazy(new ProviderInitializer(this, 6));
        httpLazy = LazyFactory.lazy(new androidx.activity.o_2(this, 2));
        jsonLazy = LazyFactory.lazy(new InsetContentHost(this));
        retryLazy = LazyFactory.lazy(new ResponseInitializer(this, 4));
    }

    @Override
    public ItemMetrics createRetryPolicy() {
        // A new DefaultItemMetrics on each call, independent of retryLazy.
        return new DefaultItemMetrics();
    }

    @Override
    public InAppRepository getInAppRepository() {
        // Cast to InAppRepository on each read; ExtraServiceProvider and RootComponent reach the
        // repository through this method.
        return (InAppRepository) inAppLazy.getValue();
    }

    @Override
    public cloud.galvenor.mobile_sdk.utils.g_2 getLogManager() {
        // This and the remaining CoreServices getters forward to the ListContentHost unchanged.
        return services.getLogManager();
    }

    @Override
    public SessionStorageManager getSessionStorage() {
        return services.getSessionStorage();
    }

    @Override
    public PreferenceStorage getPreferenceStorage() {
        return services.getPreferenceStorage();
    }

    @Override
    public Database getDatabase() {
        return services.getDatabase();
    }

    @Override
    public Gson getGson() {
        return services.getGson();
    }

    @Override
    public ApiClient getApiClient() {
        return services.getApiClient();
    }

    @Override
    public NoAuthBottomSheetType getCoroutineScope() {
        return services.getCoroutineScope();
    }

    @Override
    public NetworkClient getNetworkClient() {
        return services.getNetworkClient();
    }

    @Override
    public cloud.galvenor.mobile_sdk.utils.p_2 getTimeProvider() {
        return services.getTimeProvider();
    }
}
