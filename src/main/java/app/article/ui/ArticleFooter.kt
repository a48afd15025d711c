/*
 * Renders an article footer as a composable function object. It remembers a save callback and a
 * retry callback in the composer, starts an effect keyed on the article with the save callback,
 * and passes the retry callback and a horizontally padded modifier to
 * ArticlesListClickLambdaContent. Each callback is rebuilt only when its handler, the index or the
 * article instance changes, or when nothing has been remembered yet.
 */
package app.article.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productcard.ProductMediaPagerCalls
import app.records.RecordHolder

class ArticleFooter(
    val onSave: Function2<*, *, *>,
    val onRetry: Function2<*, *, *>,
) : (RecordHolder, Int, Composer, Int) -> Unit {
    override fun invoke(
        article: RecordHolder,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Dirty bits of the index argument as passed by the caller
        val indexDirty = (changed and 112) xor 48
        // The index counts as changed in one of two ways: the composer is asked when its dirty
        // bits are unsettled (changed and 112 equal to 0 gives indexDirty 48, which is above 32),
        // or it is taken as changed directly when changed and 48 equals 32.
        val saveInputsChanged =
            composer.changed(onSave) or (indexDirty > 32 && composer.changed(index) || (changed and 48) == 32) or composer.changedInstance(
                article
            )
        var onSaveCallback = composer.rememberedValue()
        if (saveInputsChanged || onSaveCallback === Composer.Empty) {
            onSaveCallback = ArticlesListClickLambda(onSave, index, article, null)
            composer.updateRememberedValue(onSaveCallback)
        }

        // Keyed on the article, with the callback as the effect's block, so the effect restarts when
        // the article changes.
        ProductMediaPagerCalls.launchedEffect(article, onSaveCallback, composer)

        val footerModifier = Modifier.padding(horizontal = 20.dp)

        val retryInputsChanged =
            composer.changed(onRetry) or (indexDirty > 32 && composer.changed(index) || (changed and 48) == 32) or composer.changedInstance(
                article
            )
        var retryCallback = composer.rememberedValue()
        if (retryInputsChanged || retryCallback === Composer.Empty) {
            retryCallback = ArticleFooterRetry(
                index,
                onRetry,
                article
            )
            composer.updateRememberedValue(retryCallback)
        }

        // The article's bits in changed are moved up one slot to match its second position in this
        // call; for example, changed 2 becomes (16 and 112) or 6, which is 22.
        ArticlesListClickLambdaContent(
            footerModifier,
            article,
            retryCallback as () -> Unit,
            composer,
            ((changed shl 3) and 112) or 6
        )
    }
}
