/*
 * Defines the four collection variants of SerialKind (list, set, map and array) as final nested
 * subclasses. Each one exposes a shared static INSTANCE for callers to reuse.
 */
package app.model;

public abstract class CollectionKind extends SerialKind {

    public static final class ListKind extends CollectionKind {
        public static final CollectionKind.ListKind INSTANCE = new CollectionKind.ListKind();
    }

    public static final class SetKind extends CollectionKind {
        public static final CollectionKind.SetKind INSTANCE = new CollectionKind.SetKind();
    }

    public static final class MapKind extends CollectionKind {
        public static final CollectionKind.MapKind INSTANCE = new CollectionKind.MapKind();
    }

    /**
     * Like the other three variants, this one has no state, so the single INSTANCE is enough to
     * represent it.
     */
    public static final class ArrayKind extends CollectionKind {
        public static final CollectionKind.ArrayKind INSTANCE = new CollectionKind.ArrayKind();
    }
}
