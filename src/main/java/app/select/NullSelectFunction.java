package app.select;

import kotlin.jvm.functions.Function3;

/**
 * Singleton function that ignores its arguments and returns {@code null}.
 */
public final class NullSelectFunction implements Function3<Object, Object, Object, Object> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NullSelectFunction INSTANCE = new NullSelectFunction();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return null;
    }
}
