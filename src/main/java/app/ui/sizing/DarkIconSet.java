/*
 * Implements IconSet with two fixed integer ids, shared through the single INSTANCE created at
 * class load.
 */
package app.ui.sizing;

public final class DarkIconSet implements IconSet {
    public static final DarkIconSet INSTANCE;

    @Override
    public final int getIconRes() {
        return 2131231096;
    }

    @Override
    public final int getActiveIconRes() {
        return 2131231156;
    }

    static {
        INSTANCE = new DarkIconSet();
    }
}
