package app.sorting

class TripleBuffer(size: Int) {

    var data = IntArray(size)
        private set

    var size = 0
        private set

    /**
     * Appends one 3-int record with c added to the first two values. For example, a=1, b=2, c=5
     * stores 6, 7, 5.
     */
    fun appendTriple(a: Int, b: Int, c: Int) {
        // Ensure enough capacity
        val currentSize = size
        var arr = data
        val newSize = currentSize + 3
        // The array at least doubles when it is full, and >= keeps at least one slot free after the write.
        if (newSize >= arr.size) {
            arr = arr.copyOf(maxOf(arr.size * 2, newSize + 1))
            data = arr
        }

        // The first two values are stored shifted by the third one
        arr[currentSize] = a + c
        arr[currentSize + 1] = b + c
        arr[currentSize + 2] = c
        size = newSize
    }

    fun appendQuad(a: Int, b: Int, c: Int, d: Int) {
        // Ensure enough capacity
        val currentSize = size
        var arr = data
        val newSize = currentSize + 4
        if (newSize >= arr.size) {
            arr = arr.copyOf(maxOf(arr.size * 2, newSize + 1))
            data = arr
        }

        arr[currentSize] = a
        arr[currentSize + 1] = b
        arr[currentSize + 2] = c
        arr[currentSize + 3] = d
        size = newSize
    }

    /**
     * Quicksort over 3-int records. l and hi are inclusive record start indices, and the record at
     * hi is the pivot. Records are ordered by slot 0, with ties broken by slot 1.
     */
    fun sortRange(l: Int, hi: Int) {
        if (l >= hi) return
        var i = l - 3
        var j = l
        while (j < hi) {
            val xa = data[j]
            val ya = data[hi]
            if (xa < ya || (xa == ya && data[j + 1] <= data[hi + 1])) {
                i += 3
                swapRecords(i, j)
            }
            j += 3
        }
        // Moves the pivot just after the last record that is not greater than it.
        swapRecords(i + 3, hi)
        sortRange(l, i)
        sortRange(i + 6, hi)
    }

    private fun swapRecords(i: Int, j: Int) {
        val d = data
        var tmp = d[i]
        d[i] = d[j]
        d[j] = tmp

        tmp = d[i + 1]
        d[i + 1] = d[j + 1]
        d[j + 1] = tmp

        tmp = d[i + 2]
        d[i + 2] = d[j + 2]
        d[j + 2] = tmp
    }
}
