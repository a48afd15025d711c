package app.persistent;

import counter.VoidCell;

/**
 * Neighbour links of one set element, held as element keys.
 */
public final class MapEntry {
    public final Object previous;
    public final Object next;

    /**
     * Both links start as VoidCell.VOID_CELL rather than null.
     */
    public MapEntry() {
        this(VoidCell.VOID_CELL, VoidCell.VOID_CELL);
    }

    public MapEntry(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
