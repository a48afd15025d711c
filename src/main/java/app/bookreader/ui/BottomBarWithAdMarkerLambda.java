/*
 * Holds the arguments for ReaderTopBars.BottomBarWithAdMarker and repeats that call each time
 * invoke runs with a Composer and an Integer. The flags it passes come from the stored change
 * value, not from the Integer given at call time.
 */
package app.bookreader.ui;

import androidx.compose.runtime.Composer;
import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import picture.PictureResizable;
import app.ui.sizing.AppColors;
import theme.Typography;

public final class BottomBarWithAdMarkerLambda implements Function2 {
    public final AppColors palette;
    public final Typography typography;
    public final PictureResizable picture;
    public final boolean hasAdMarker;
    public final Function0 onBackClick;
    public final Function0 onShareClick;
    public final Function0 onAdMarkerClick;
    /**
     * Change flags captured from the caller; invoke rebuilds the flags it passes from this value.
     */
    public final int changed;

    public BottomBarWithAdMarkerLambda(AppColors palette, Typography typography, PictureResizable picture, boolean hasAdMarker, Function0 onBackClick, Function0 onShareClick, Function0 onAdMarkerClick, int changed) {
        this.palette = palette;
        this.typography = typography;
        this.picture = picture;
        this.hasAdMarker = hasAdMarker;
        this.onBackClick = onBackClick;
        this.onShareClick = onShareClick;
        this.onAdMarkerClick = onAdMarkerClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast throws ClassCastException if anything but a Composer is passed; the Integer
        // below is unboxed and dropped.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 1 is always set before conversion: a stored value of 6 becomes 7 passed to
        // ComposeUtils.updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ReaderTopBars.BottomBarWithAdMarker(this.palette, this.typography, this.picture, this.hasAdMarker, this.onBackClick, this.onShareClick, this.onAdMarkerClick, composer2, flags);
        return Unit.INSTANCE;
    }
}
