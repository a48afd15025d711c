package app.paging.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import widgets.SelectableList;

public final class DefaultTokens {
    /**
     * Built once when the class loads. Every reader shares this instance and its
     * SelectableList(3).
     */
    public static final ComposableLambda cachedLambda = new ComposableLambda(-122217760, new SelectableList(3), false);
}
