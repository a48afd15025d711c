package app.pageselection.detail;

import app.callbacks2.LazyItemRenderer;
import app.productcard.ProductCardSpacerItem;
import app.products.ui.ProductsListLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import widgets.EventClickNoOpHandler;

/**
 * Four shared instances built once when the class loads. previewContent is the second argument of
 * the scaffold in PageSelectionDetailContent.
 */
public final class PreviewTokens {
    public static final ComposableLambda previewContent = new ComposableLambda(1293445596, new EventClickNoOpHandler(5), false);
    public static final ComposableLambda previewContentAlt = new ComposableLambda(1810226693, new LazyItemRenderer(2), false);
    public static final ComposableLambda previewContentSmall = new ComposableLambda(1239838124, new ProductsListLambda(1), false);
    public static final ComposableLambda previewContentLarge = new ComposableLambda(730954570, new ProductCardSpacerItem(2), false);
}
