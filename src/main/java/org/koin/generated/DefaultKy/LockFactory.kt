/*
 * Gives two interchangeable ways to create a ReentrantReadWriteLock; each call returns a new lock,
 * so no lock is shared between callers.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

internal object LockFactory : Function0<ReentrantReadWriteLock> {
  override fun invoke(): ReentrantReadWriteLock = ReentrantReadWriteLock()
}

internal val DefaultLockFactory: () -> ReentrantReadWriteLock = { ReentrantReadWriteLock() }
