/*
 * Supplies the dialog manager and the shared CoreServices, the latter by forwarding to a
 * ListContentHost. It keeps three lazies whose initializers each receive this bundle; the dialog
 * manager is read from one of them and cast. Event factories and retry metrics are built new on
 * each call.
 */
package app.di2;

import app.gateway.response.ComponentFactory;
import app.gateway.response.DefaultItemMetrics;
import app.gateway.response.ItemMetrics;
import app.gateway.response.SecondPointerAwaiter;
import app.gateway.response.ServiceFactory;
import app.gateway.response.TransformTracker;

import inapp.NoAuthBottomSheetType;

import storage.ApiClient;
import storage.Database;
import storage.PreferenceStorage;

import network.NetworkClient;

import dialog.DialogManager;

import app.theme.colors.ColorInitializer;

import ResultWrapper.LazyFactory;
import ResultWrapper.LazyValue;

import cloud.galvenor.mobile_sdk.inapp.data.managers.SessionStorageManager;

import com.google.gson.Gson;

public final class ProviderBundle implements UiProvider, CoreServices {
    public final ListContentHost core;
    public final LazyValue dialogLazy;
    public final LazyValue clipboardLazy;
    public final LazyValue eventLazy;

    public ProviderBundle(
            ListContentHost core,
            CoreComponent coreComponent
    ) {
        this.core = core;
        // Each initializer is handed this bundle, so core must already be assigned before these
        // lines run.
        dialogLazy = LazyFactory.lazy(new ColorInitializer(this, 2));
        clipboardLazy = LazyFactory.lazy(new ComponentFactory(this, 3));
        eventLazy = LazyFactory.lazy(new ServiceFactory(this, 3));
    }

    @Override
    public DialogManager getDialogManager() {
        // The returned manager is the value held by clipboardLazy, cast to DialogManager on every
        // read; ExtraServiceProvider and RootComponent obtain their dialog manager through this
        // method.
        return (DialogManager) clipboardLazy.getValue();
    }

    @Override
    public ItemMetrics createRetryPolicy() {
        // Nothing is cached: each call returns a new DefaultItemMetrics.
        return new DefaultItemMetrics();
    }

    @Override
    public cloud.galvenor.mobile_sdk.utils.g_2 getLogManager() {
        // This and the following CoreServices getters pass straight through to core.
        return core.getLogManager();
    }

    @Override
    public SessionStorageManager getSessionStorage() {
        return core.getSessionStorage();
    }

    @Override
    public SecondPointerAwaiter createEventFactory() {
        // Each call makes a new TransformTracker.
        return new TransformTracker();
    }

    @Override
    public PreferenceStorage getPreferenceStorage() {
        return core.getPreferenceStorage();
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
