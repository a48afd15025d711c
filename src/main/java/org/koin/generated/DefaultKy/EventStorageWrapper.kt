/*
 * Holds an AppTokenState as an EventHandler and adds no members.
 */
package org.koin.generated.DefaultKy

internal class EventStorageWrapper(
    val eventStorage: AppTokenState,
) : EventHandler
