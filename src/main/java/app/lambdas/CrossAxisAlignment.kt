package app.lambdas

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

/**
 * Maps the available cross-axis size to an offset for a child.
 */
sealed class CrossAxisAlignment {
    abstract fun align(
        size: Int,
        layoutDirection: LayoutDirection
    ): Int

    /**
     * Align children according to [horizontal].
     */
    data class HorizontalCrossAxisAlignment(
        val horizontal: BiasAlignment.Horizontal
    ) : CrossAxisAlignment() {
        /**
         * Passes a zero child size with size as the space, so the bias is applied across the whole
         * size.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection) = horizontal.align(
            size = 0, space = size, layoutDirection = layoutDirection
        )
    }

    /**
     * Align children according to [vertical].
     */
    data class VerticalCrossAxisAlignment(
        val vertical: BiasAlignment.Vertical
    ) : CrossAxisAlignment() {
        /**
         * Vertical bias does not depend on layoutDirection, so it is ignored.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection) = vertical.align(
            size = 0, space = size
        )
    }

    /**
     * Align to the start edge: 0 for left-to-right layouts, the full size otherwise.
     */
    object Start : CrossAxisAlignment() {
        override fun align(
            size: Int,
            layoutDirection: LayoutDirection
        ) = if (layoutDirection == LayoutDirection.Ltr) 0 else size
    }

    /**
     * Align to the center of the available size.
     */
    internal object Center : CrossAxisAlignment() {
        /**
         * Integer division rounds down: size 5 gives 2.
         */
        override fun align(
            size: Int,
            layoutDirection: LayoutDirection
        ) = size / 2
    }

    /**
     * Align to the end edge: the full size for left-to-right layouts, 0 otherwise.
     */
    object End : CrossAxisAlignment() {
        override fun align(
            size: Int,
            layoutDirection: LayoutDirection
        ) = if (layoutDirection == LayoutDirection.Ltr) size else 0
    }
}
