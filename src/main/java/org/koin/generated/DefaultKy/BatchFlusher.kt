package org.koin.generated.DefaultKy

class BatchFlusher(
    private val settings: ApiConfig,
    private val timer: SdkSettings
) : FlushScheduler {
	private val pending = mutableListOf<Any?>()
	private val lock = Any()
	var listener: BatchListener? = null

  init {
		// The first flush is scheduled at construction, so flushing repeats every timeoutMillis
		// from then on.
		scheduleFlush()
	}

  fun flush() {
		synchronized(lock) {
			if (pending.isNotEmpty()) {
				val currentListener = listener
				// Items stay queued until a listener is attached.
				if (currentListener != null) {
					// The snapshot is taken before clearing, so the callback gets a fixed list.
					// The callback runs while the lock is held.
					val batch = pending.toList()
					pending.clear()
					(currentListener as DefaultBatchListener).callback.onBatch(batch)
				}
			}
			// The next flush is rescheduled on every run, even when nothing was pending.
			scheduleFlush()
		}
	}

  fun scheduleFlush() {
		val delay = settings.timeoutMillis
		val task = Runnable { flush() }
		val handler = timer as RunnableHandler
		// Message id 1 is the pending flush; replacing it keeps a single scheduled flush.
		handler.removeMessages(1)
		handler.runnables[1] = task
		handler.sendEmptyMessageDelayed(1, delay)
	}
}
