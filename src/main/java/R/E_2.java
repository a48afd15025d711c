/*
 * Deferred computation of an adjusted handle. It takes the range that layout.j reports for the
 * handle offset and keeps each end only if that end lies on the handle's line; otherwise it
 * replaces the end with that line's g or c value, clamped to the last line. The other handle's
 * offset, the handle kind and the crossed flag then decide which end becomes the result. F_2.b
 * creates it and reads it only on some of its paths.
 */
package R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class E_2 implements Function0 {

    public final w_2 a;
    public final int b;
    public final int c;
    public final Y_2 d;
    public final Object e;

    public E_2(w_2 info, int offset, int otherOffset, Y_2 state, Lazy lineForOffset) {
        this.a = info;
        this.b = offset;
        this.c = otherOffset;
        this.d = state;
        this.e = lineForOffset;
    }

    @Override
    public final Object invoke() {
        // The line comes from the same Lazy that F_2.b reads, so both work with one line value.
        int line = ((Number) ((Lazy) e).getValue()).intValue();
        Y_2 state = this.d;
        boolean isStart = state.a();
        boolean crossed = state.e() == m_2.CROSSED;
        w_2 info = this.a;
        V0.M_2 layout = info.f;
        int offset = this.b;
        long j = layout.j(offset);
        V0.M_2 layout2 = info.f;
        V0.m_2 paragraphs = layout2.b_4;
        int i = V0.O_2.c;
        int startLineOffset = paragraphs.d((int) (j >> 32));
        int lineCount = paragraphs.f;
        // When the high half of the range lies on another line, it is replaced by g of the
        // handle's line, or by g of the last line when line is at or past lineCount.
        if (startLineOffset != line) {
            startLineOffset = line >= lineCount
                    ? layout2.g(lineCount - 1) : layout2.g(line);
        } else {
            startLineOffset = (int) (j >> 32);
        }
        int endLineOffset = (int) (j & 0xffffffffL);
        // The low half gets the same treatment, using c(line, false) with the same clamp to the
        // last line.
        if (paragraphs.d(endLineOffset) != line) {
            endLineOffset = line >= lineCount
                    ? paragraphs.c(lineCount - 1, false) : paragraphs.c(line, false);
        }
        int otherOffset = this.c;
        // An end equal to the other handle's offset gives way to the opposite end. Otherwise, take
        // start 10, end 15 and offset 12: if isStart XOR crossed is true, 12 > 15 fails and 10 is
        // chosen; if it is false, 12 >= 10 holds and 15 is chosen.
        return startLineOffset == otherOffset ? info.a(endLineOffset)
                : endLineOffset == otherOffset ? info.a(startLineOffset)
                : info.a(((isStart ^ crossed) ? offset > endLineOffset : offset >= startLineOffset)
                        ? endLineOffset : startLineOffset);
    }
}
