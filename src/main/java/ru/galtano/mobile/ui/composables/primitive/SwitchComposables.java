/*
 * Builds two shared ComposableBlock instances once, when the class is loaded. Each block pairs an
 * integer key with a lambda instance and false, so all users share the same two blocks.
 */
package ru.galtano.mobile.ui.composables.primitive;

import composition.ComposableBlock;
import app.ui.screens.ScreenContentLambda;
import app.shelf2.ShelfMiscComposable;

public final class SwitchComposables {
    public static final ComposableBlock ContentComposable;
    public static final ComposableBlock IconComposable;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(4);
        ContentComposable = new ComposableBlock(315220465, screenContentLambda, false);
        ShelfMiscComposable shelfMiscComposable = new ShelfMiscComposable(3);
        IconComposable = new ComposableBlock(1973047222, shelfMiscComposable, false);
    }

}
