/*
 * A growable queue of layout records, each with a window of packed int and object operands. push
 * appends a record and reserves its intCount ints and objCount objects. RecordWriter fills the
 * objects of the newest record. runRecords replays the records in order through a RecordCursor
 * that points at each record's window, then empties the queue. size, width and slotCount are the
 * used lengths of the three arrays, each of which grows on its own.
 */
package lorsatix;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SlotWriter;

import composeinternal.RememberTracker;

import app.core.AbstractDecoder;

import diagnostics.DebugLogger;

import arrays.ArrayUtils;

import markers.ValueClass;

public final class LayoutRecordBuffer extends AbstractDecoder {
    public LayoutRecord[] records;
    /**
     * The number of queued records, which is also the next free index in records.
     */
    public int size;
    public int[] intSlots;
    public Object[] objects;
    /**
     * The number of ints reserved in intSlots by the queued records.
     */
    public int width;
    /**
     * The number of object slots reserved in objects by the queued records.
     */
    public int slotCount;

    /**
     * Each array starts with a capacity of 16.
     */
    public LayoutRecordBuffer() {
        super(0);
        this.records = new LayoutRecord[16];
        this.intSlots = new int[16];
        this.objects = new Object[16];
    }

    /**
     * Only the used range of objects is nulled, which drops held references. Stale ints are left
     * in place and are overwritten by later pushes, since width returns to 0.
     */
    public final void clearStack() {
        this.size = 0;
        this.width = 0;
        Object[] values = this.objects;
        ArrayUtils.fill(0, this.slotCount, null, values);
        this.slotCount = 0;
    }

    public final void runRecords(Applier<?> applier,
                                 SlotWriter slots,
                                 RememberTracker rememberManager,
                                 SpanProvider errorContext) {
        // An empty queue skips straight to clearStack.
        if (this.size != 0) {
            // The cursor starts at record 0 with both operand bases at 0.
            RecordCursor context = new RecordCursor();
            while (true) {
                LayoutRecord byRecordIndex = this.records[context.index];
                // The anchor is read before the record runs, so it is still available for the
                // trace if the record throws.
                Anchor anchor = byRecordIndex.anchorFor(context);
                try {
                    byRecordIndex.run(context, applier, slots, rememberManager, errorContext);
                } catch (Throwable th) {
                    if (errorContext != null) {
                        DebugLogger.attachTrace(th, new RestoreAction(anchor, slots, errorContext));
                    }
                    // A rethrow leaves the remaining records unrun and skips clearStack, so the
                    // queue keeps its contents.
                    throw th;
                }
                // size is read again after each record, so records pushed while running are also
                // run.
                int size = this.size;
                int index = context.index;
                if (size <= index) break;

                // Advance the cursor past the slots used by the record just run.
                LayoutRecord record = this.records[index];
                // The bases accumulate the operand counts of earlier records, e.g. records needing
                // 2 and 1 ints give the third record an intBase of 3.
                context.intBase += record.intCount;
                context.objBase += record.objCount;
                index++;
                context.index = index;
                if (size <= index) break;
            }
        }
        clearStack();
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final void push(LayoutRecord instruction) {
        // Each array grows by its current length, at most 1024 at a time.
        int capacity = this.size;
        // The records array grows only when full, e.g. 16 becomes 32, and 2048 becomes 3072.
        if (capacity == this.records.length) {
            int delta = capacity > 1024 ? 1024 : capacity;
            LayoutRecord[] resized = new LayoutRecord[capacity + delta];
            System.arraycopy(this.records, 0, resized, 0, capacity);
            this.records = resized;
        }
        int currentWidth = this.width;
        int opWidth = instruction.intCount;
        int slotNeed = instruction.objCount;
        int requiredWidth = currentWidth + opWidth;
        int[] buffer = this.intSlots;
        int bufferCapacity = buffer.length;
        if (requiredWidth > bufferCapacity) {
            int growth = bufferCapacity > 1024 ? 1024 : bufferCapacity;
            int newWidth = bufferCapacity + growth;
            // The larger of the grown size and the required size is used, e.g. capacity 16, width
            // 10 and a record needing 40 ints require 50, which beats the grown 32.
            int[] tmp = new int[newWidth >= requiredWidth ? newWidth : requiredWidth];
            ArrayUtils.copyInto(0, 0, bufferCapacity, buffer, tmp);
            this.intSlots = tmp;
        }
        int requiredSlots = this.slotCount + slotNeed;
        Object[] slots = this.objects;
        int slotCapacity = slots.length;
        if (requiredSlots > slotCapacity) {
            int growth = slotCapacity > 1024 ? 1024 : slotCapacity;
            int newSlots = slotCapacity + growth;
            Object[] tmp = new Object[newSlots >= requiredSlots ? newSlots : requiredSlots];
            System.arraycopy(slots, 0, tmp, 0, slotCapacity);
            this.objects = tmp;
        }
        // The record is stored and the counters are bumped only after all three arrays have room.
        int index = this.size;
        this.size = index + 1;
        this.records[index] = instruction;
        this.width += opWidth;
        this.slotCount += slotNeed;
    }

    /**
     * Writes operands into the newest record's object window, whose base is slotCount minus that
     * record's objCount. This requires at least one pushed record and offsets below its objCount.
     */
    @ValueClass
    public static final class RecordWriter {
        /**
         * With slotCount 7 and a last objCount of 3 the base is 4, so offset 1 writes index 5.
         */
        public static final <T> void setObject(LayoutRecordBuffer ctx,
                                               int offset,
                                               T value) {
            ctx.objects[ctx.slotCount - ctx.records[ctx.size - 1].objCount + offset] = value;
        }

        public static final <T, U> void setPair(LayoutRecordBuffer ctx,
                                                int start1,
                                                T value1,
                                                int start2,
                                                U value2) {
            int base = ctx.slotCount - ctx.records[ctx.size - 1].objCount;
            ctx.objects[start1 + base] = value1;
            ctx.objects[base + start2] = value2;
        }

        /**
         * Fills offsets 0 to 2 of the window, so the newest record should reserve at least three
         * objects.
         */
        public static final void setTriple(LayoutRecordBuffer ctx,
                                           Object value1,
                                           Object value2,
                                           Object value3) {
            int base = ctx.slotCount - ctx.records[ctx.size - 1].objCount;
            ctx.objects[base] = value1;
            ctx.objects[base + 1] = value2;
            ctx.objects[base + 2] = value3;
        }
    }

    /**
     * Tracks the record being run and where its operands start; runRecords advances all three
     * fields together.
     */
    public final class RecordCursor {
        public int index;
        public int intBase;
        public int objBase;

        /**
         * The offset is relative to the current record's window, so offset 0 is its first int.
         */
        public final int getInt(int offset) {
            return LayoutRecordBuffer.this.intSlots[this.intBase + offset];
        }

        public final <T> T getObject(int offset) {
            return (T) LayoutRecordBuffer.this.objects[this.objBase + offset];
        }
    }
}
