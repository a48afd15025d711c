/*
 * Builds a list of trace frames for the slot-table group tied to a failed record, and is attached
 * as the trace in runRecords. It moves the writer to the anchored group and collects frames from
 * there. It then asks the span provider for frames matching the innermost group key and places
 * them in front of the collected frames. Calling invoke moves the writer as a side effect.
 */
package lorsatix;

import collections.ListOps;

import app.imagedecoder.CategoryHelper;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.SlotWriter;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import tracing.TraceFrame;
import tracing.TraceFrames;

public final class RestoreAction implements Function0 {
    public final Anchor anchor;
    public final SlotWriter buffer;
    public final SpanProvider provider;

    public RestoreAction(Anchor anchor, SlotWriter descriptor, SpanProvider provider) {
        this.anchor = anchor;
        this.buffer = descriptor;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Anchor anchor = this.anchor;
        SlotWriter buffer = this.buffer;
        // Move the writer back to the anchored group before collecting the trace.
        if (anchor != null) {
            // The writer is moved by the difference in group index, e.g. from current group 10 to
            // anchor index 4 it moves by -6.
            buffer.advanceBy(buffer.anchorIndex(anchor) - buffer.currentGroup);
        }
        // Without an anchor, frames are collected from wherever the writer already is.
        int pos = buffer.currentGroup;
        List list = TraceFrames.collect(buffer, null, pos, null);
        TraceFrame innermost = (TraceFrame) ListOps.firstOrNull(list);
        Integer num = innermost != null ? innermost.groupKey : null;
        List spans = this.provider.findSpans(num);
        // With no key or no matching spans, the spans (possibly empty) are simply prepended.
        if (num == null || spans.isEmpty()) {
            return ListOps.plus(spans, list);
        }
        TraceFrame last = (TraceFrame) ListOps.last(spans);
        List head = ListOps.dropLast(spans);
        last.getClass();
        Collection replacement = (Collection) CategoryHelper.listOf(new TraceFrame(null, num));
        // The last span is swapped for a frame carrying only the group key, e.g. spans [A, B] with
        // key 7 give [A, frame(7)] followed by the collected frames.
        return ListOps.plus(ListOps.plus(head, replacement), list);
    }
}
