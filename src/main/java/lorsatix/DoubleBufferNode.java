/*
 * Holds two independent LayoutRecordBuffers, and nothing shown here moves records between them.
 */
package lorsatix;

import app.core.AbstractDecoder;

public final class DoubleBufferNode extends AbstractDecoder {
    public final LayoutRecordBuffer first = new LayoutRecordBuffer();
    public final LayoutRecordBuffer second = new LayoutRecordBuffer();

    public DoubleBufferNode() {
        super(0);
    }
}
