/*
 * Describes whether a toggle is shown: NotNeeded has one shared instance and every NotNeeded
 * compares equal, while WithToggle carries isChecked and compares by that value alone.
 */
package toggle;

public abstract class ToggleState {

    public static final class NotNeeded extends ToggleState {

        public static final ToggleState.NotNeeded instance = new ToggleState.NotNeeded();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof ToggleState.NotNeeded)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash keeps hashCode consistent with equals, since every NotNeeded instance
            // is equal.
            return -2112748251;
        }

        @Override
        public final String toString() {
            return "NotNeeded";
        }
    }


    public static final class WithToggle extends ToggleState {

        public final boolean isChecked;

        public WithToggle(boolean isChecked) {
            this.isChecked = isChecked;
        }

        @Override
        public final boolean equals(Object object) {

            if (this == object) {
                return true;
            }

            if (!(object instanceof ToggleState.WithToggle)) {
                return false;
            }

            ToggleState.WithToggle that = (ToggleState.WithToggle) object;

            // Two WithToggle objects are equal exactly when both hold the same isChecked, so
            // WithToggle(true) equals any other WithToggle(true).
            return isChecked == that.isChecked;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            return Boolean.hashCode(this.isChecked);
        }

        @Override
        public final String toString() {
            return "WithToggle(isChecked=" + this.isChecked + ")";
        }
    }
}
