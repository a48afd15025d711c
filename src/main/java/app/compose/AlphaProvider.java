/*
 * Computes an alpha value for one item relative to the selected one: the selected item gets the
 * captured progress, later items get 0 and earlier items get 1.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class AlphaProvider implements Function0 {
    public final int index;
    public final int selectedIndex;
    public final float progress;

    public AlphaProvider(int i, int i2, float f) {
        this.index = i;
        this.selectedIndex = i2;
        this.progress = f;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        int i2 = this.selectedIndex;
        float f = this.progress;
        // Example: index 3 with selected 1 gives 0.0, index 0 with selected 1 gives 1.0, and equal
        // indices return progress unchanged.
        if (i == i2) {
            return Float.valueOf(f);
        }
        return Float.valueOf(i > i2 ? 0.0f : 1.0f);
    }
}
