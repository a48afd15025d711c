package app.loyalty;

import androidx.compose.runtime.internal.ComposableLambda;

public final class TitleCache {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final ComposableLambda CONTENT = new ComposableLambda(96710867, new ArticleImage(), false);
}
