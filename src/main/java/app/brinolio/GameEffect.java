package app.brinolio;

/**
 * No subclass overrides equals, so only the same object is equal; constructors are not private, so
 * a fresh instance never equals INSTANCE. Always use INSTANCE.
 */
public abstract class GameEffect {

    public static final class EighthEffect extends GameEffect {
        public static final EighthEffect INSTANCE = new EighthEffect();
    }

    public static final class EleventhEffect extends GameEffect {
        public static final EleventhEffect INSTANCE = new EleventhEffect();
    }

    public static final class FifthEffect extends GameEffect {
        public static final FifthEffect INSTANCE = new FifthEffect();
    }

    public static final class FirstEffect extends GameEffect {
        public static final FirstEffect INSTANCE = new FirstEffect();
    }

    public static final class FourthEffect extends GameEffect {
        public static final FourthEffect INSTANCE = new FourthEffect();
    }

    public static final class NinthEffect extends GameEffect {
        public static final NinthEffect INSTANCE = new NinthEffect();
    }

    public static final class SecondEffect extends GameEffect {
        public static final SecondEffect INSTANCE = new SecondEffect();
    }

    public static final class SeventhEffect extends GameEffect {
        public static final SeventhEffect INSTANCE = new SeventhEffect();
    }

    public static final class SixthEffect extends GameEffect {
        public static final SixthEffect INSTANCE = new SixthEffect();
    }

    public static final class TenthEffect extends GameEffect {
        public static final TenthEffect INSTANCE = new TenthEffect();
    }

    public static final class ThirdEffect extends GameEffect {
        public static final ThirdEffect INSTANCE = new ThirdEffect();
    }
}
