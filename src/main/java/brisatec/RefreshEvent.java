/*
 * Refresh events: the stateless ReadyToRefresh singleton, which is equal to any instance of its
 * class, and Value, which wraps an int.
 */
package brisatec;

public abstract class RefreshEvent {
    public static final class ReadyToRefresh extends RefreshEvent {
        public static final ReadyToRefresh instance = new ReadyToRefresh();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReadyToRefresh)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1749402440;
        }

        @Override
        public String toString() {
            return "ReadyToRefresh";
        }
    }

    public static final class Value extends RefreshEvent {
        /**
         * Value does not override equals or hashCode, so two Value(3) objects compare unequal
         * unless they are the same object.
         */
        public final int value;

        public Value(int value) {
            this.value = value;
        }
    }
}
