/*
 * Error outcome of a refresh with one stateless case, ShowErrorSnackbar, exposed as a shared
 * singleton.
 */
package brisatec;

public abstract class RefreshError {
    public static final class ShowErrorSnackbar extends RefreshError {
        public static final ShowErrorSnackbar instance = new ShowErrorSnackbar();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowErrorSnackbar)) {
                return false;
            }
            // Any two ShowErrorSnackbar objects are equal and share one constant hash, so
            // comparing with equals or against instance gives the same answer.
            return true;
        }

        @Override
        public int hashCode() {
            return -1424418990;
        }

        @Override
        public String toString() {
            return "ShowErrorSnackbar";
        }
    }
}
