package org.koin.generated.DefaultKy

/**
 * The timer that the analytics batcher (BatchFlusher) schedules its flushes on: a Handler on the
 * "Timer thread" looper (RunnableHandler, made by TimerLooperFactory).
 */
interface SdkSettings
