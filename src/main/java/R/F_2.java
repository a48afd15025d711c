/*
 * Static helpers that build x_2 selection results from a Y_2 and w_2 entries. a builds both
 * handles through c, and each handle snaps to one end of the range that a k_2 boundary function
 * returns. b decides, for a handle that is being moved, whether to keep the previous handle,
 * follow the raw offset, or use the value E_2 adjusts. d rebuilds a handle at a new offset. The
 * line lookup and the adjusted value in b are Lazy, so they are computed only when a branch asks
 * for them.
 */
package R;

import kotlin.Lazy;

public final class F_2 {

    /**
     * The start handle uses j() with slot k(), the end handle uses i() with slot d(), and both
     * share the crossed flag that is stored in the result.
     */
    public static final x_2 a(Y_2 singleSelection, k_2 boundary) {
        boolean crossed = singleSelection.e() == m_2.CROSSED;
        return new x_2(c(singleSelection.j(), crossed, true, singleSelection.k(), boundary),
                c(singleSelection.i(), crossed, false, singleSelection.d(), boundary),
                crossed);
    }

    public static final x_2.a_2 b(Y_2 selectionState, w_2 info, x_2.a_2 previousHandle) {
        // The handle's own offset is info.c for a start handle and info.d for an end handle;
        // otherOffset below is the opposite one.
        int offset = selectionState.a() ? info.c : info.d;
        int currentSlot = selectionState.a() ? selectionState.k() : selectionState.d();
        int slot = info.b;
        V0.M_2 layout = info.f;
        int previousOffset = info.e;

        // A handle in a slot other than info.b keeps its raw offset.
        if (currentSlot != slot) {
            return info.a(offset);
        }

        Jd.k_2 mode = Jd.k_2.NONE;
        Lazy currentLine = Jd.j_2.b(mode, new D_2(info, offset));
        int otherOffset = selectionState.a() ? info.d : info.c;

        Lazy adjusted = Jd.j_2.b(mode, new E_2(info, offset, otherOffset, selectionState, currentLine));

        // When info.a differs from the previous handle's id field c, the history does not apply
        // and the adjusted value is returned.
        if (info.a != previousHandle.c) {
            return (x_2.a_2) adjusted.getValue();
        }
        if (offset == previousOffset) {
            return previousHandle;
        }
        // Moving onto a different line from the one previousOffset was on snaps to the adjusted
        // value.
        int previousLine = layout.b_4.d(previousOffset);
        if (((Number) currentLine.getValue()).intValue() != previousLine) {
            return (x_2.a_2) adjusted.getValue();
        }
        int previousHandleOffset = previousHandle.b;
        long boundary = layout.j(previousHandleOffset);
        boolean isStart = selectionState.a();

        // On the same line, with no previous offset (-1) or a move in the direction set by isStart
        // XOR crossed (backward when true, forward when false), the result snaps only if the
        // previous handle sat exactly on an end of its layout.j range. Example: previousOffset 20,
        // offset 18, uncrossed start handle, so 18 < 20 enters this branch.
        if (previousOffset == -1 || offset != previousOffset && (isStart ^ info.b() == m_2.CROSSED ? offset < previousOffset : offset > previousOffset)) {
            int i = V0.O_2.c;
            if (previousHandleOffset != (int) (boundary >> 32) && previousHandleOffset != (int) (boundary & 0xffffffffL)) {
                return info.a(offset);
            }
            return (x_2.a_2) adjusted.getValue();
        }
        return info.a(offset);
    }

    public static final x_2.a_2 c(w_2 info, boolean crossed, boolean isStart, int currentSlot, k_2 boundary) {
        int offset = isStart ? info.c : info.d;
        if (currentSlot != info.b) {
            return info.a(offset);
        }
        long range = boundary.a(info, offset);
        // Takes the high half when crossed XOR isStart is true, otherwise the low half: an
        // uncrossed start handle takes the high half and an uncrossed end handle takes the low
        // half.
        return info.a((int) ((crossed ^ isStart) ? (range >> 32) : (range & 0xffffffffL)));
    }

    public static final x_2.a_2 d(x_2.a_2 handle, w_2 info, int offset) {
        // The direction is recomputed from the layout at the new offset, while the id is copied
        // from the old handle.
        g1.g_2 direction = info.f.a(offset);
        long id = handle.c;
        return new x_2.a_2(direction, offset, id);
    }
}
