/*
 * Holds four shared AnimationSpec constants, each wrapping a different lambda object under its own
 * fixed key, with false as the third argument. PageSelectionDetailContent passes previewContent to
 * ScaffoldLayout.scaffold.
 */
package app.pageselection.detail;

import app.callbacks2.LazyItemRenderer;
import app.productcard.ProductCardSpacerItem;
import app.products.ui.ProductsListLambda;
import compose.internal.AnimationSpec;
import widgets.EventClickNoOpHandler;

public final class PreviewTokens {
    public static final AnimationSpec previewContent = new AnimationSpec(1293445596, new EventClickNoOpHandler(5), false);
    public static final AnimationSpec previewContentAlt = new AnimationSpec(1810226693, new LazyItemRenderer(2), false);
    public static final AnimationSpec previewContentSmall = new AnimationSpec(1239838124, new ProductsListLambda(1), false);
    public static final AnimationSpec previewContentLarge = new AnimationSpec(730954570, new ProductCardSpacerItem(2), false);
}
