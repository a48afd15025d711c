/*
 * Implements all four provider contracts by drawing on several sources: shared services come from
 * a ListContentHost, the dialog manager from a ProviderBundle, the in-app repository from a
 * ServiceProvider, and the token, clipboard and URL managers from this object's own lazies. Each
 * lazy's initializer is handed this instance, so it can gather its dependencies through the
 * accessors below. Event factories and retry metrics are created new on every call.
 */
package app.di2;

import app.image.ImageCodecAdapter;

import app.gateway.response.DefaultItemMetrics;
import app.gateway.response.ItemMetrics;
import app.gateway.response.SecondPointerAwaiter;
import app.gateway.response.TransformTracker;

import inapp.ClipboardManager;
import inapp.DefaultTokenManager;
import inapp.NoAuthBottomSheetType;
import inapp.TokenManager;
import inapp.UrlManager;

import app.theme.colors.MihonObservableState;

import lazyinit.FlowExtKt;
import lazyinit.InitBlocker;

import observer.InitialValueObserver;

import storage.ApiClient;
import storage.Database;
import storage.PreferenceStorage;

import network.NetworkClient;

import dialog.DialogManager;

import repository.InAppRepository;

import ResultWrapper.LazyFactory;
import ResultWrapper.LazyValue;

import cloud.galvenor.mobile_sdk.inapp.data.managers.SessionStorageManager;

import com.google.gson.Gson;

public final class ExtraServiceProvider implements Managers, CoreServices, UiProvider, InAppProvider {
    public final ListContentHost core;
    public final ProviderBundle cache;
    public final ServiceProvider service;
    public final ImageCodecAdapter config;
    public final LazyValue tokenLazy;
    public final LazyValue apiLazy;
    public final LazyValue clipboardLazy;
    public final LazyValue urlLazy;

    public ExtraServiceProvider(
            CoreComponent coreComponent,
            ListContentHost core,
            ProviderBundle cache,
            ServiceProvider service,
            ImageCodecAdapter config
    ) {
        this.core = core;
        this.cache = cache;
        this.service = service;
        this.config = config;
        // Each initializer receives this provider, so the lazies must be created after the four
        // references above are assigned.
        tokenLazy = LazyFactory.lazy(new InitBlocker(this, 2));
        apiLazy = LazyFactory.lazy(new InitialValueObserver(this, 2));
        clipboardLazy = LazyFactory.lazy(new FlowExtKt(this, 3));
        urlLazy = LazyFactory.lazy(new MihonObservableState(this, 3));
    }

    @Override
    public TokenManager getTokenManager() {
        // The token manager is the value held by apiLazy, cast to DefaultTokenManager on each
        // read; a different runtime type would fail with ClassCastException.
        return (DefaultTokenManager) apiLazy.getValue();
    }

    @Override
    public DialogManager getDialogManager() {
        // The dialog manager comes from the ProviderBundle's lazy, not from one held here.
        return cache.getDialogManager();
    }

    @Override
    public ClipboardManager getClipboardManager() {
        // Clipboard and URL managers are cast from their lazies on every call.
        return (ClipboardManager) clipboardLazy.getValue();
    }

    @Override
    public InAppRepository getInAppRepository() {
        // The repository comes from the ServiceProvider, so callers of either object reach that
        // provider's inAppLazy.
        return service.getInAppRepository();
    }

    @Override
    public UrlManager getUrlManager() {
        return (UrlManager) urlLazy.getValue();
    }

    @Override
    public cloud.galvenor.mobile_sdk.utils.g_2 getLogManager() {
        // This and the remaining CoreServices getters hand back whatever the ListContentHost
        // returns.
        return core.getLogManager();
    }

    @Override
    public SessionStorageManager getSessionStorage() {
        return core.getSessionStorage();
    }

    @Override
    public SecondPointerAwaiter createEventFactory() {
        // A fresh TransformTracker per call; nothing is cached.
        return new TransformTracker();
    }

    @Override
    public PreferenceStorage getPreferenceStorage() {
        return core.getPreferenceStorage();
    }

    @Override
    public ItemMetrics createRetryPolicy() {
        // A fresh DefaultItemMetrics per call, as in the other providers.
        return new DefaultItemMetrics();
    }

    @Override
    public Database getDatabase() {
        return core.getDatabase();
    }

    @Override
    public Gson getGson() {
        return core.getGson();
    }

    @Override
    public ApiClient getApiClient() {
        return core.getApiClient();
    }

    @Override
    public NoAuthBottomSheetType getCoroutineScope() {
        return core.getCoroutineScope();
    }

    @Override
    public NetworkClient getNetworkClient() {
        return core.getNetworkClient();
    }

    @Override
    public cloud.galvenor.mobile_sdk.utils.p_2 getTimeProvider() {
        return core.getTimeProvider();
    }
}
