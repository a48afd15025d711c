/*
 * Holds an AuthRamStorage, given at construction, under the AuthStorage type.
 */
package org.koin.generated.DefaultKy

internal class AuthStorageHolder(
    val authRamStorage: AuthRamStorage,
) : AuthStorage
