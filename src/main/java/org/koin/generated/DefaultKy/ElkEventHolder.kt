package org.koin.generated.DefaultKy

/**
 * Holds a single observer reference and adds no behavior.
 */
class ElkEventHolder(
    val elkEventObserver: ElkEventObserver,
)
