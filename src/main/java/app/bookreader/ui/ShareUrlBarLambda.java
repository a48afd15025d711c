/*
 * Keeps the arguments for ReaderTopBars.ShareUrlBar, including URL, title, elevation, picture, a
 * click callback and a three-argument share action, and repeats that call on each invoke. The
 * flags come from the stored change value with bit 1 set.
 */
package app.bookreader.ui;

import androidx.compose.runtime.Composer;
import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import picture.PictureResizable;
import app.ui.sizing.AppColors;
import theme.Typography;

public final class ShareUrlBarLambda implements Function2 {
    public final AppColors palette;
    public final Typography typography;
    public final String url;
    public final float elevation;
    public final PictureResizable picture;
    public final String title;
    public final Function0 onClick;
    public final Function3 shareAction;
    /**
     * The caller's change flags, the only source of the flags invoke passes.
     */
    public final int changed;

    public ShareUrlBarLambda(AppColors palette, Typography typography, String url, float elevation, PictureResizable picture, String title, Function0 onClick, Function3 shareAction, int changed) {
        this.palette = palette;
        this.typography = typography;
        this.url = url;
        this.elevation = elevation;
        this.picture = picture;
        this.title = title;
        this.onClick = onClick;
        this.shareAction = shareAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Integer argument below is unboxed and ignored.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // For a stored value of 0 the call receives updateChangedFlags(1); for 4 it receives
        // updateChangedFlags(5).
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ReaderTopBars.ShareUrlBar(this.palette, this.typography, this.url, this.elevation, this.picture, this.title, this.onClick, this.shareAction, composer2, flags);
        return Unit.INSTANCE;
    }
}
