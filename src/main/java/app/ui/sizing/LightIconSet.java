/*
 * Implements IconSet like DarkIconSet but with its own fixed pair of ids, shared through the
 * single INSTANCE.
 */
package app.ui.sizing;

public final class LightIconSet implements IconSet {
    public static final LightIconSet INSTANCE;

    @Override
    public final int getIconRes() {
        return 2131231094;
    }

    @Override
    public final int getActiveIconRes() {
        return 2131231155;
    }

    static {
        INSTANCE = new LightIconSet();
    }
}
