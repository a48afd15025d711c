/*
 * Two outcomes: Active has no shared instance, while Idle is one shared INSTANCE.
 */
package ladder.filter;

public abstract class Outcome {

    public static final class Active extends Outcome {
    }

    public static final class Idle extends Outcome {
        public static final Idle INSTANCE = new Idle();
    }
}
