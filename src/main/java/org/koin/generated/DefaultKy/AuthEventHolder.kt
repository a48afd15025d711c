/*
 * Holds one read-only AuthInitializer, exposed as authEventObserver.
 */
package org.koin.generated.DefaultKy

class AuthEventHolder(
    val authEventObserver: AuthInitializer
)
