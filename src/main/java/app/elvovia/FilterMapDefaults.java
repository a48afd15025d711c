/*
 * Builds one shared AnimationSpec constant once, in the static initializer, from a
 * ShelfIconsComposable and fixed arguments.
 */
package app.elvovia;

import app.shelf2.ShelfIconsComposable;

import compose.internal.AnimationSpec;

public final class FilterMapDefaults {
    public static final AnimationSpec DEFAULT_STYLE;

    static {
        ShelfIconsComposable textStyle = new ShelfIconsComposable((byte)0, 5);
        DEFAULT_STYLE = new AnimationSpec(588254632, textStyle, false);
    }
}
