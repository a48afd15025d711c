/*
 * Closed set of list states: Loaded holds the given ArrayList by reference, Count holds an int and
 * Toggled holds a boolean, and callers tell them apart by subclass.
 */
package app.gallery.model;

import java.util.ArrayList;

public abstract class ListState {
    public static final class Loaded extends ListState {
        public final ArrayList items;

        public Loaded(ArrayList arrayList) {
            this.items = arrayList;
        }
    }

    public static final class Count extends ListState {
        public final int count;

        public Count(int i9) {
            this.count = i9;
        }
    }

    public static final class Toggled extends ListState {
        public final boolean enabled;

        public Toggled(boolean z) {
            this.enabled = z;
        }
    }
}
