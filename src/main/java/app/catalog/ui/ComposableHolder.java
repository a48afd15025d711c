/*
 * Holds one AnimationSpec, created at class load and shared through content.
 */
package app.catalog.ui;

import app.ui.compose3.ContentRenderer;

import compose.internal.AnimationSpec;

public final class ComposableHolder {

    public static final AnimationSpec content = new AnimationSpec(-1679438503, new ContentRenderer(2), false);
}
