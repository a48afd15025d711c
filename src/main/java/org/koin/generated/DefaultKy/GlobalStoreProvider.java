/*
 * Static getter for the connection field held in GlobalStoreHolder.
 */
package org.koin.generated.DefaultKy;

public abstract class GlobalStoreProvider {
    public static o.k_2 getGlobalStore() {
        return GlobalStoreHolder.connection;
    }
}
