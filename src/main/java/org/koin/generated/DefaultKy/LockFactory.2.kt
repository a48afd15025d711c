package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Every call creates a new lock, so callers never share one.
 */
internal val DefaultLockFactory: () -> ReentrantReadWriteLock = { ReentrantReadWriteLock() }
