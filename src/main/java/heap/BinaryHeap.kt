/*
 * Keeps nodes in an array-backed min-heap ordered by compareTo, with parent (i-1)/2 and children
 * 2i+1 and 2i+2. Each node stores its slot in index and its heap in owner, which lets removeAt
 * take a node from the middle, and swap keeps index in step with the slot. The count is a volatile
 * field that is read and written through a shared AtomicIntegerFieldUpdater.
 */
package heap

import me.Scheduler
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class BinaryHeap<T> where T : HeapNode, T : Comparable<in T> {
    var items: Array<T?>? = null

    @Volatile
    private var `_size$volatile` = 0

    // All size reads and writes go through the field updater
    private var size: Int
        get() = sizeUpdater.get(this)
        set(value) = sizeUpdater.set(this, value)

    fun add(node: Scheduler.ScheduledEntry) {
        node.owner = this as Scheduler.EntryQueue
        var buf = items
        if (buf == null) {
            buf = arrayOfNulls<HeapNode>(4) as Array<T?>
        }
        // When the buffer is full it doubles, so a fifth add grows 4 slots to 8.
        if (items != null && size >= buf.size) {
            buf = buf.copyOf(size * 2)
        }

        items = buf
        val i = size++
        buf[i] = node as T
        node.index = i
        siftUp(i)
    }

    fun removeAt(index: Int): T {
        var i = index
        var buf = items!!
        // The last node fills the gap and sifts up if it is smaller than its parent, otherwise
        // down. With size 5 and index 1, node 4 moves to slot 1 and only child 3 remains below it.
        val rightIndex = --size
        if (i < size) {
            swap(i, rightIndex)
            val j = (i - 1) / 2 // parent index
            if (i > 0 && buf[i]!! < buf[j]!!) {
                swap(i, j)
                siftUp(j)
            } else while (true) {
                var left = 2 * i + 1 // left child index
                if (left >= size) break
                val right = left + 1 // right child index
                if (right < size && buf[right]!! < buf[left]!!) left = right // pick the smaller child
                if (buf[i]!! <= buf[left]!!) break
                swap(i, left)
                i = left
            }
        }
        val result = buf[rightIndex]!!
        result.owner = null
        result.index = -1
        buf[rightIndex] = null
        return result
    }

    fun siftUp(index: Int) {
        val buf = items!!
        var i = index
        while (i > 0) {
            val j = (i - 1) / 2 // parent index
            if (buf[j]!! > buf[i]!!) {
                swap(i, j)
                i = j
            } else {
                break
            }
        }
    }

    fun swap(firstIndex: Int, secondIndex: Int) {
        val buf = items!!
        val tmp = buf[secondIndex]!!
        buf[secondIndex] = buf[firstIndex]!!
        buf[firstIndex] = tmp
        buf[firstIndex]!!.index = firstIndex
        buf[secondIndex]!!.index = secondIndex
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<BinaryHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
    }
}
