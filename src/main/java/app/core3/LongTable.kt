/*
 * Keeps a growable flat table of records, three longs each: an entry coordinate pair, a parent
 * coordinate pair and a metadata word. add appends a record and, when the anchor is non-negative,
 * links it back to the nearest earlier record whose type equals that anchor. visit scans forward
 * for the first record of a type and passes its four coordinates to an EntryVisitor.
 */
package app.core3

import geometry.EntryVisitor

internal class LongTable {
    var entries = LongArray(8)
    var values = LongArray(8)
    var size = 0

    // Each entry takes three longs: two packed coordinate pairs and a metadata word.
    fun add(
        entryType: Int,
        entryX: Int,
        entryY: Int,
        parentX: Int,
        parentY: Int,
        anchor: Int,
        hasPreviousSibling: Boolean,
        followsParent: Boolean,
    ) {
        val index = size
        size += 3
        // Growth starts once size reaches capacity, not only when it goes past it: with 8 longs,
        // the third add makes size 9 and both arrays grow to 16.
        if (entries.size <= size) {
            val newCapacity = maxOf(
                entries.size * 2,
                size,
            )
            entries = entries.copyOf(newCapacity)
            values = values.copyOf(newCapacity)
        }
        // Each coordinate pair is packed with the x value in the high 32 bits and the y value in
        // the low 32 bits.
        entries[index] = entryX.toLong() shl 32 or (entryY.toLong() and 4294967295L)
        entries[index + 1] = parentX.toLong() shl 32 or (parentY.toLong() and 4294967295L)
        val anchorBits = anchor and 0x3FFFFFF
        // Metadata layout: bit 63 is followsParent, bit 62 is hasPreviousSibling and bit 61 is
        // always set. Bits 52–60 hold the back-distance, which starts at zero. Bits 26–51 hold the
        // anchor and bits 0–25 hold the type.
        entries[index + 2] = (if (followsParent) 1L else 0L) shl 63 or ((if (hasPreviousSibling) 1L else 0L) shl 62) or (1L shl 61) or (0L shl 52) or (anchorBits.toLong() shl 26) or (entryType and 0x3FFFFFF).toLong()
        if (anchor < 0) return

        // Store the distance to this entry in the nearest earlier entry whose type matches the anchor.
        var candidate = index - 3
        while (candidate >= 0) {
            val candidateMeta = entries[candidate + 2]
            if ((candidateMeta.toInt() and 0x3FFFFFF) == anchorBits) {
                entries[candidate + 2] =
                    (candidateMeta and -0x1FF0000000000001L) or (((index - candidate) and 511).toLong() shl 52)
                return
            }
            candidate -= 3
        }
    }

    fun visit(block: Int, action: EntryVisitor) {
        val type = block and 0x3FFFFFF
        var index = 0
        // The check against entries.size - 2 keeps the reads at index + 1 and index + 2 inside the
        // array.
        while (index < entries.size - 2 && index < size) {
            val metadata = entries[index + 2]
            if ((metadata.toInt() and 0x3FFFFFF) == type) {
                val first = entries[index]
                val second = entries[index + 1]
                action.invoke(
                    (first shr 32).toInt(),
                    first.toInt(),
                    (second shr 32).toInt(),
                    second.toInt(),
                )
                // Only the first matching record is reported.
                return
            }
            index += 3
        }
    }
}
