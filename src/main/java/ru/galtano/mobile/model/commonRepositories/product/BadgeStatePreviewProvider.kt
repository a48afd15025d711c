/*
 * Feeds Compose previews with Discounted first, then one RealizationType for each
 * ProductBadgeState constant, which is four badge values in all.
 */
package ru.galtano.mobile.model.commonRepositories.product

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class BadgeStatePreviewProvider : PreviewParameterProvider<BadgeState> {
    override val values: Sequence<BadgeState> = sequence {
        yield(BadgeState.Discounted)
        yieldAll(ProductBadgeState.entries.map { BadgeState.RealizationType(it) })
    }
}
