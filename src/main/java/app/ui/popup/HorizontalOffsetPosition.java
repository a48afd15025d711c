/*
 * Computes a menu's left x-coordinate from an anchor's bounds. It takes a point inside the anchor
 * picked by anchorAlignment, subtracts a point inside the menu picked by menuAlignment, and adds a
 * fixed offset whose sign flips for non-Ltr layouts. Equality, hashing and toString use the three
 * fields, so instances compare as values.
 */
package app.ui.popup;

import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalOffsetPosition implements HorizontalPositioner {
    public final BiasAlignment.Horizontal menuAlignment;
    public final BiasAlignment.Horizontal anchorAlignment;
    public final int offset;

    public HorizontalOffsetPosition(BiasAlignment.Horizontal menuAlignment, BiasAlignment.Horizontal anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int position(IntRect anchorBounds, long size, int menuWidth, LayoutDirection layoutDirection) {
        int anchorWidth = anchorBounds.getWidth();
        int anchorAlignPos = this.anchorAlignment.align(0, anchorWidth, layoutDirection);
        int popupAlignPos = -this.menuAlignment.align(0, menuWidth, layoutDirection);
        // With both biases 0, anchor left 100 and width 200, menu width 80 and offset 8, the
        // result is 100 + 100 - 40 + 8 = 168 in Ltr. That puts the menu centre 8 px right of the
        // anchor centre; in Rtl the offset is subtracted, giving 152.
        return anchorBounds.getLeft() + anchorAlignPos + popupAlignPos + (layoutDirection != LayoutDirection.Ltr ? -this.offset : this.offset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalOffsetPosition)) return false;
        HorizontalOffsetPosition o = (HorizontalOffsetPosition) other;
        return this.menuAlignment.equals(o.menuAlignment) 
            && this.anchorAlignment.equals(o.anchorAlignment) 
            && this.offset == o.offset;
    }

    @Override
    public final int hashCode() {
        // Hash built from both biases and the offset with multiplier 31.
        int h = Float.hashCode(this.menuAlignment.getBias());
        h = (h * 31 + Float.hashCode(this.anchorAlignment.getBias())) * 31;
        return Integer.hashCode(this.offset) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return sb.append(this.offset).append(')').toString();
    }
}
