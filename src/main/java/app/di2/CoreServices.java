/*
 * Declares the shared service accessors, including storage, database, Gson, API and network
 * clients, that this package's providers implement, in each case shown by forwarding to a
 * ListContentHost.
 */
package app.di2;

import app.gateway.response.ItemMetrics;

import inapp.NoAuthBottomSheetType;

import storage.ApiClient;
import storage.Database;
import storage.PreferenceStorage;

import network.NetworkClient;

import cloud.galvenor.mobile_sdk.inapp.data.managers.SessionStorageManager;

import com.google.gson.Gson;

public interface CoreServices {
    cloud.galvenor.mobile_sdk.utils.g_2 getLogManager();

    SessionStorageManager getSessionStorage();

    /**
     * Unlike the getters, every implementation shown builds a new DefaultItemMetrics on each call.
     */
    ItemMetrics createRetryPolicy();

    PreferenceStorage getPreferenceStorage();

    Database getDatabase();

    Gson getGson();

    ApiClient getApiClient();

    NoAuthBottomSheetType getCoroutineScope();

    NetworkClient getNetworkClient();

    cloud.galvenor.mobile_sdk.utils.p_2 getTimeProvider();
}
