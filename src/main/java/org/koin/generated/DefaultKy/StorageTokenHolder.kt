/*
 * Keeps a ServiceInstance as storageAppToken; storageRam is only a constructor parameter, not a
 * property.
 */
package org.koin.generated.DefaultKy

class StorageTokenHolder(
    val storageAppToken: ServiceInstance,
    storageRam: AppTokenState,
)
