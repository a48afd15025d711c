/*
 * Reports the outcome of posting a review. PostResultAndNavBack is a data-free success with one
 * shared instance and class-only equality, and PostResultError carries a message string.
 */
package app.writereview;

public abstract class PostResult {
    public static final class PostResultAndNavBack extends PostResult {
        public static final PostResultAndNavBack instance = new PostResultAndNavBack();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PostResultAndNavBack)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1780369722;
        }

        @Override
        public final String toString() {
            return "PostResultAndNavBack";
        }
    }

    public static final class PostResultError extends PostResult {
        /**
         * The message is kept as given and may be null; nothing here checks it.
         */
        public final String message;

        public PostResultError(String str) {
            this.message = str;
        }
    }
}
