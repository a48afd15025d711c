/*
 * Computes a menu's top y-coordinate. It takes a point inside the anchor chosen by
 * anchorAlignment, subtracts a point inside the menu chosen by menuAlignment, and adds a fixed
 * offset, with no layout direction involved. Instances compare, hash and print by their three
 * fields.
 */
package app.ui.popup;

import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.IntRect;

public final class VerticalOffsetPosition implements VerticalPositioner {
    public final BiasAlignment.Vertical menuAlignment;
    public final BiasAlignment.Vertical anchorAlignment;
    public final int offset;

    public VerticalOffsetPosition(BiasAlignment.Vertical menuAlignment, BiasAlignment.Vertical anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int position(IntRect anchorBounds, long size, int menuHeight) {
        int anchorHeight = anchorBounds.getHeight();
        int anchorAlignPos = this.anchorAlignment.align(0, anchorHeight);
        int popupAlignPos = -this.menuAlignment.align(0, menuHeight);
        // With anchor top 50, height 40 and anchor bias 1, the anchor point is 40; menu bias -1
        // gives 0, and offset 4 yields 94, putting the menu's top 4 px below the anchor.
        return anchorBounds.getTop() + anchorAlignPos + popupAlignPos + this.offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerticalOffsetPosition)) return false;
        VerticalOffsetPosition o = (VerticalOffsetPosition) other;
        return this.menuAlignment.equals(o.menuAlignment) 
            && this.anchorAlignment.equals(o.anchorAlignment) 
            && this.offset == o.offset;
    }

    @Override
    public final int hashCode() {
        // Hash combines both biases and the offset with multiplier 31, following the same fields
        // equals compares.
        int h = Float.hashCode(this.menuAlignment.getBias());
        h = (h * 31 + Float.hashCode(this.anchorAlignment.getBias())) * 31;
        return Integer.hashCode(this.offset) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return sb.append(this.offset).append(')').toString();
    }
}
