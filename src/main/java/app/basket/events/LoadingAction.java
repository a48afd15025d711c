/*
 * Describes two loading events that code can pass around and compare by value. StartLoading
 * carries a LoadingType and equals another StartLoading only when both hold the same type
 * reference. Every StopLoading equals every other, so the shared instance and any newly built one
 * are interchangeable.
 */
package app.basket.events;

public abstract class LoadingAction {

    public static final class StartLoading extends LoadingAction {
        public final LoadingType type;

        public StartLoading(LoadingType loadingType) {
            this.type = loadingType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadingAction.StartLoading)) {
                return false;
            }
            LoadingAction.StartLoading startLoading = (LoadingAction.StartLoading) other;
            // Compares with ==, so the types match only when they are the same object; two null
            // types also count as equal.
            return type == startLoading.type;
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException when type is null, so hashing a StartLoading needs a
            // non-null type.
            return type.hashCode();
        }

        @Override
        public final String toString() {
            return "StartLoading(type=" + type + ")";
        }
    }

    public static final class StopLoading extends LoadingAction {
        public static final StopLoading instance = new StopLoading();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadingAction.StopLoading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashing consistent with equals, since all StopLoading objects
            // are equal.
            return -1017269804;
        }

        @Override
        public final String toString() {
            return "StopLoading";
        }
    }

}
