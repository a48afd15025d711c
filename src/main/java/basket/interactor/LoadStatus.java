/*
 * Models a two-state load signal as two singleton subclasses, Started and Finished. Each has a
 * shared INSTANCE, a toString that returns only its name, and equality by type alone, so either
 * can be compared or used as a map key.
 */
package basket.interactor;

public abstract class LoadStatus {

    public static final class Finished extends LoadStatus {
        public static final Finished INSTANCE = new Finished();

        @Override
        public final String toString() {
            return "Finished";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any Finished object equals any other, so an instance created with new still matches
            // INSTANCE.
            if (!(obj instanceof Finished)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with that type-only equality.
            return -589369312;
        }
    }

    public static final class Started extends LoadStatus {
        public static final Started INSTANCE = new Started();

        @Override
        public final String toString() {
            return "Started";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Started follows the same rule: equality depends only on the type, never on identity.
            if (!(obj instanceof Started)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -508992749;
        }
    }
}
