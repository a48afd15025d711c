/*
 * Fulfils AppComponent by routing each accessor to the object that owns it: managers to
 * ExtraServiceProvider, the dialog manager to ProviderBundle, the in-app repository to
 * ServiceProvider, and shared services to ListContentHost. It creates no lazies of its own; only
 * the event factory and retry metrics are built here, new on every call.
 */
package app.di2;

import app.image.ImageCodecAdapter;

import app.gateway.response.DefaultItemMetrics;
import app.gateway.response.ItemMetrics;
import app.gateway.response.SecondPointerAwaiter;
import app.gateway.response.TransformTracker;

import inapp.ClipboardManager;
import inapp.NoAuthBottomSheetType;
import inapp.TokenManager;
import inapp.UrlManager;

import storage.ApiClient;
import storage.Database;
import storage.PreferenceStorage;

import network.NetworkClient;

import dialog.DialogManager;

import repository.InAppRepository;

import cloud.galvenor.mobile_sdk.inapp.data.managers.SessionStorageManager;

import com.google.gson.Gson;

public final class RootComponent implements AppComponent, UiProvider, InAppProvider, Managers, CoreServices {
    public final ImageCodecAdapter config;
    /**
     * Assigned from the same constructor parameter as config, so both fields hold one reference.
     */
    public final ImageCodecAdapter configCopy;
    public final ProviderBundle cache;
    public final ServiceProvider service;
    public final ExtraServiceProvider extra;
    public final ListContentHost core;
    public final CoreComponent factory;

    public RootComponent(
            ImageCodecAdapter config,
            ProviderBundle cache,
            ServiceProvider service,
            ExtraServiceProvider extra,
            ListContentHost core,
            CoreComponent factory
    ) {
        // The constructor only stores references, so the caller must pass providers already wired
        // to each other; a ProviderBundle or ServiceProvider other than the ones the
        // ExtraServiceProvider uses would make the routes below reach different instances.
        this.config = config;
        this.configCopy = config;
        this.cache = cache;
        this.service = service;
        this.extra = extra;
        this.core = core;
        this.factory = factory;
    }

    @Override
    public TokenManager getTokenManager() {
        // Token, clipboard and URL managers all come from the ExtraServiceProvider's lazies.
        return extra.getTokenManager();
    }

    @Override
    public DialogManager getDialogManager() {
        // The same route ExtraServiceProvider takes, so both read the ProviderBundle's lazy when
        // given the same bundle.
        return cache.getDialogManager();
    }

    @Override
    public ClipboardManager getClipboardManager() {
        return extra.getClipboardManager();
    }

    @Override
    public InAppRepository getInAppRepository() {
        // The repository is the ServiceProvider's lazily built instance.
        return service.getInAppRepository();
    }

    @Override
    public UrlManager getUrlManager() {
        return extra.getUrlManager();
    }

    @Override
    public cloud.galvenor.mobile_sdk.utils.g_2 getLogManager() {
        // Shared services go directly to core rather than through a sub-provider.
        return core.getLogManager();
    }

    @Override
    public SessionStorageManager getSessionStorage() {
        return core.getSessionStorage();
    }

    @Override
    public SecondPointerAwaiter createEventFactory() {
        // Built new on every call, as in the other providers.
        return new TransformTracker();
    }

    @Override
    public PreferenceStorage getPreferenceStorage() {
        return core.getPreferenceStorage();
    }

    @Override
    public ItemMetrics createRetryPolicy() {
        // Built new on every call; no provider keeps a shared instance.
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
