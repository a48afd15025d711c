/*
 * Composable content lambda that redraws ArticlePager with the captured modifier, items, item
 * content and title content. It uses the composer passed as the first argument, ignores the second
 * and returns Unit.
 */
package app.loyalty;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

public final class ArticlesSection implements Function2 {
    public final Function2 $itemContent;
    public final List $items;
    public final int $overflow;
    public final Function2 $titleContent;
    public final Modifier $this_ArticlePager;

    public ArticlesSection(Modifier modifier, List list, Function2 function2, Function2 function22, int i) {
        this.$this_ArticlePager = modifier;
        this.$items = list;
        this.$itemContent = function2;
        this.$titleContent = function22;
        this.$overflow = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured $overflow is ORed with 1 before ComposeUtils.toChangedFlags converts it;
        // the trailing 0 is passed unchanged.
        ArticlesKt.ArticlePager(this.$this_ArticlePager, this.$items, this.$itemContent, this.$titleContent, composer, ComposeUtils.toChangedFlags(1 | this.$overflow), 0);
        return Unit.INSTANCE;
    }
}
