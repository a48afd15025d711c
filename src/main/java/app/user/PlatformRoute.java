/*
 * Two navigation targets sharing one base type. PlatformCatalog carries a content type that is
 * always DEFAULT, so all of its instances are equal. PlatformSearch has no state and is shared
 * through a single INSTANCE.
 */
package app.user;

public abstract class PlatformRoute {

    /**
     * Value-style route whose equality and hash both depend only on type.
     */
    public static final class PlatformCatalog extends PlatformRoute {

        public final TextFieldContent type;

        // The argument is ignored; the type is always DEFAULT.
        public PlatformCatalog(int flags) {
            this.type = TextFieldContent.DEFAULT;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PlatformCatalog)) {
                return false;
            }
            PlatformCatalog with = (PlatformCatalog) object;
            // Compares with ==, i.e. by reference, and since every instance holds DEFAULT, any two
            // catalogs are equal.
            return this.type == with.type;
        }

        @Override
        public final int hashCode() {
            // Delegates to type, so instances that compare equal also hash alike.
            return this.type.hashCode();
        }

        @Override
        public final String toString() {
            return "PlatformCatalog(type=" + this.type + ")";
        }

        public PlatformCatalog() {
            this(0);
        }
    }

    public static final class PlatformSearch extends PlatformRoute {

        /**
         * Shared instance; the class still has a default constructor, so equals accepts any
         * PlatformSearch, not just this one.
         */
        public static final PlatformSearch INSTANCE = new PlatformSearch();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PlatformSearch)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash keeps equal instances hashing alike.
            return -24910055;
        }

        @Override
        public final String toString() {
            return "PlatformSearch";
        }
    }
}
