/*
 * Repeats ReaderTopBars.TopBarWithShare with colours, typography, two pictures and back and share
 * callbacks captured at construction. Each invoke passes the stored change flags with bit 1 set.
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

public final class TopBarWithShareLambda implements Function2 {
    public final AppColors palette;
    public final Typography typography;
    public final PictureResizable picture;
    /**
     * Second picture argument, placed after picture in the call.
     */
    public final PictureResizable shareIcon;
    public final Function0 onBackClick;
    public final Function0 onShareClick;
    public final int changed;

    public TopBarWithShareLambda(AppColors palette, Typography typography, PictureResizable picture, PictureResizable shareIcon, Function0 onBackClick, Function0 onShareClick, int changed) {
        this.palette = palette;
        this.typography = typography;
        this.picture = picture;
        this.shareIcon = shareIcon;
        this.onBackClick = onBackClick;
        this.onShareClick = onShareClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // A stored value of 2 becomes 3 before conversion; the Integer given to invoke is unboxed
        // and dropped.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // The argument order must match TopBarWithShare: both pictures before the two callbacks,
        // with composer and flags last.
        ReaderTopBars.TopBarWithShare(this.palette, this.typography, this.picture, this.shareIcon, this.onBackClick, this.onShareClick, composer2, flags);
        return Unit.INSTANCE;
    }
}
