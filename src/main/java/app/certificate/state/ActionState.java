/*
 * Models a one-off action for the certificate screen as a closed set of subclasses. Hidden, Shown
 * and Dismissed hold no data and are reached through their shared INSTANCE, while Navigate carries
 * the route string to open.
 */
package app.certificate.state;

public abstract class ActionState {

    public static final class Hidden extends ActionState {

        public static final ActionState.Hidden INSTANCE = new ActionState.Hidden();
    }

    public static final class Shown extends ActionState {

        public static final ActionState.Shown INSTANCE = new ActionState.Shown();
    }

    public static final class Navigate extends ActionState {
        public final String route;


        public Navigate(final String route) {
            this.route = route;
        }
    }

    public static final class Dismissed extends ActionState {

        public static final ActionState.Dismissed INSTANCE = new ActionState.Dismissed();
    }
}
