/*
 * Supplies trace frames for a slot-table group key, which may be null.
 */
package lorsatix;

import java.util.List;

import tracing.TraceFrame;

public interface SpanProvider {
    List<TraceFrame> findSpans(Integer groupKey);
}
