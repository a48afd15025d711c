/*
 * Owns one LayoutRecordBuffer and replays its queued records against an applier and slot writer on
 * renderLayout. Running the records also clears the buffer, so each queued record runs once.
 */
package lorsatix;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SlotWriter;

import composeinternal.RememberTracker;

import app.core.AbstractDecoder;

public final class BufferedLayoutNode extends AbstractDecoder {
    public final LayoutRecordBuffer pool = new LayoutRecordBuffer();

    public BufferedLayoutNode() {
        super(0);
    }

    public final void renderLayout(Applier<?> applier,
                                   SlotWriter slots,
                                   RememberTracker rememberManager,
                                   SpanProvider errorContext) {
        // A null errorContext means a failing record's exception is rethrown without trace frames
        // attached.
        pool.runRecords(applier, slots, rememberManager, errorContext);
    }
}
