/*
 * Pairs a CoroutineScopes with an ElkRepository as two read-only properties.
 */
package org.koin.generated.DefaultKy

class ScopesRepositoryHolder(
    val coroutinesScopes: CoroutineScopes,
    val elkRepository: ElkRepository
)
