/*
 * A single AppEffect variant, kept as a stateless singleton with value semantics: every
 * ShowRateAppEffect compares equal, shares one fixed hash code and prints as ShowRateApp.
 */
package app.brinolio;

public abstract class AppEffect {

    public static final class ShowRateAppEffect extends AppEffect {
        public static final ShowRateAppEffect INSTANCE = new ShowRateAppEffect();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof ShowRateAppEffect) ? false : true;
        }

        public int hashCode() {
            return 2091059800;
        }

        public String toString() {
            return "ShowRateApp";
        }
    }
}
