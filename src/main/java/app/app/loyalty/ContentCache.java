package app.loyalty;

import app.bookreader.ui.SwitchableImageLambda;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ContentCache {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final ComposableLambda CONTENT = new ComposableLambda(328530591, new SwitchableImageLambda(1), false);
}
