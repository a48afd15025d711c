package org.koin.generated.DefaultKy

/** The observer of the SDK's events: AuthInitializer, whose events the partner subscribes to (SID.Events). */
typealias ElkEventObserver = AuthInitializer

/**
 * Holds a single observer reference and adds no behavior.
 */
class ElkEventHolder(
    val elkEventObserver: ElkEventObserver,
)
