/*
 * A closed set of game events, each a stateless singleton subclass reached through its INSTANCE
 * field. None of them overrides equals, so matching relies on identity or type checks, and an
 * instance made with new would not equal INSTANCE. Since they hold no fields, each one signals
 * only which event happened.
 */
package app.brinolio;

public abstract class GameEffect {

    public static final class Restart extends GameEffect {
        public static final Restart INSTANCE = new Restart();
    }

    public static final class TouchLift extends GameEffect {
        public static final TouchLift INSTANCE = new TouchLift();
    }

    public static final class HitPipe extends GameEffect {
        public static final HitPipe INSTANCE = new HitPipe();
    }

    public static final class AutoTick extends GameEffect {
        public static final AutoTick INSTANCE = new AutoTick();
    }

    public static final class HitGround extends GameEffect {
        public static final HitGround INSTANCE = new HitGround();
    }

    public static final class ScreenSizeDetect extends GameEffect {
        public static final ScreenSizeDetect INSTANCE = new ScreenSizeDetect();
    }

    public static final class CrossedPipe extends GameEffect {
        public static final CrossedPipe INSTANCE = new CrossedPipe();
    }

    public static final class RoadExit extends GameEffect {
        public static final RoadExit INSTANCE = new RoadExit();
    }

    public static final class PipeReset extends GameEffect {
        public static final PipeReset INSTANCE = new PipeReset();
    }

    public static final class Start extends GameEffect {
        public static final Start INSTANCE = new Start();
    }

    public static final class GiveUp extends GameEffect {
        public static final GiveUp INSTANCE = new GiveUp();
    }
}
