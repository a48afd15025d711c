package app.catalog.ui;

import app.ui.compose3.ContentRenderer;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableHolder {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda content = new ComposableLambda(-1679438503, new ContentRenderer(2), false);
}
