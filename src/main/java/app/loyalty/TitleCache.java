/*
 * Holds one static AnimationSpec wrapping ArticleImageKt.getArticleImage(), built at class
 * initialization.
 */
package app.loyalty;

import compose.internal.AnimationSpec;

public final class TitleCache {
    public static final AnimationSpec CONTENT = new AnimationSpec(96710867, ArticleImageKt.getArticleImage(), false);
}
