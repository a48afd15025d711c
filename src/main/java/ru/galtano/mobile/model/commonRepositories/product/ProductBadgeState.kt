/*
 * Names the realization badges a product can carry and resolves each one's themed colour and
 * label.
 */
package ru.galtano.mobile.model.commonRepositories.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.sizing.AppColors as AppColorsCache
import app.ui.sizing.AppStrings as AppStringsCache

enum class ProductBadgeState {

    PREORDER,

    BESTSELLER,

    NOVELTY,
    ;

    /**
     * Callers must be composable, because this reads the current app colour set.
     */
    @Composable
    fun getBadgeColor(): Color = when (this) {
        PREORDER -> AppColorsCache.current.preorderBadgeColor()
        BESTSELLER -> AppColorsCache.current.bestsellerBadgeColor()
        NOVELTY -> AppColorsCache.current.noveltyBadgeColor()
    }

    /**
     * Returns the label from the current app strings for this badge.
     */
    @Composable
    fun getBadgeText(): String = when (this) {
        PREORDER -> AppStringsCache.current.preorderBadge
        BESTSELLER -> AppStringsCache.current.bestsellerBadge
        NOVELTY -> AppStringsCache.current.noveltyBadge
    }
}
