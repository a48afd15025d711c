/*
 * Navigation events: two stateless singletons and a TextEvent that carries a string.
 */
package navigation;

public abstract class NavigationEvent {

    public static final class SuccessScreen extends NavigationEvent {
        public static final SuccessScreen INSTANCE = new SuccessScreen();

        /**
         * Returns true for the same reference or for any other SuccessScreen, so a second instance
         * still equals INSTANCE. The constant hashCode keeps such equal objects consistent in hash
         * maps.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SuccessScreen) && true;
            }
            return true;
        }

        public int hashCode() {
            return -1806946849;
        }

        public String toString() {
            return "NavToSuccessScreen";
        }
    }

    public static final class BackToPhone extends NavigationEvent {
        public static final BackToPhone INSTANCE = new BackToPhone();

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof BackToPhone) && true;
            }
            return true;
        }

        public int hashCode() {
            return 268361075;
        }

        public String toString() {
            return "NavBackToPhoneInput";
        }
    }

    /**
     * Inherits Object's equals, so two TextEvents with the same text are unequal unless they are
     * the same object.
     */
    public static final class TextEvent extends NavigationEvent {
        public final String text;

        public TextEvent(String text) {
            this.text = text;
        }
    }
}
