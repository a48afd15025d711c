package app.buffer

import buffermode.BufferMode
import ringbuffer.BaseRingBuffer
import ringbuffer.ValueSource

class IntRingBuffer(
    initialCapacity: Int,
    maxCapacity: Int,
    bufferMode: BufferMode,
) : BaseRingBuffer<Int>(initialCapacity, maxCapacity, bufferMode),
    ValueSource<Int> {

    override val value: Int
        get() = synchronized(this) { lastItem }

    // Stores a new element equal to the last one plus the given value
    fun addToLast(value: Int) {
        // Reading lastItem and pushing run under one lock, so two concurrent adds cannot both
        // build on the same last item.
        synchronized(this) {
            push(lastItem + value)
        }
    }
}
