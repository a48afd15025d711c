/*
 * Holds handlers for clicking one article, clicking show-all and an article becoming visible;
 * click and visibility take position and holder in opposite order.
 */
package app.dashboard

import app.records.RecordHolder

class ArticleCallbacks(
    val onArticleClick: (articleHolder: RecordHolder, position: Int) -> Unit,
    val onAllArticleCLick: () -> Unit,
    val onArticleVisible: (position: Int, item: RecordHolder) -> Unit,
)
