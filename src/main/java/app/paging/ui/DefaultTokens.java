/*
 * Holds one shared AnimationSpec wrapping a SelectableList(3) under a fixed key.
 */
package app.paging.ui;

import compose.internal.AnimationSpec;
import widgets.SelectableList;

public final class DefaultTokens {
    public static final AnimationSpec cachedLambda = new AnimationSpec(-122217760, new SelectableList(3), false);
}
