/*
 * Restart block for PagingListContent. It holds the twelve arguments of one call and replays them
 * whenever Compose invokes it with a composer.
 */
package app.paging.ui;

import app.lambdas.PaddingValues2;
import app.ui.lambdas.ComposeUtils;
import compose.internal.AnimationSpec;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import paging2.PagingState;

public final class ContentLambda3 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final PagingState.Page state;
    public final int index;
    public final float width;
    public final float height;
    public final PaddingValues2 style;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function1 onValueChange;
    public final AnimationSpec label;

    public ContentLambda3(androidx.compose.ui.Modifier a1, PagingState.Page b, int c, float d1, float e1, PaddingValues2 f1, Function0 g, Function1 h, Function2 i, Function2 j, Function1 k, AnimationSpec l, int changed) {
        this.modifier = a1;
        this.state = b;
        this.index = c;
        this.width = d1;
        this.height = e1;
        this.style = f1;
        this.onClick = g;
        this.onLongClick = h;
        this.leadingIcon = i;
        this.trailingIcon = j;
        this.onValueChange = k;
        this.label = l;
    }

    @Override
    public final Object invoke(Object composer2, Object integer1) {
        androidx.compose.runtime.Composer p1 = (androidx.compose.runtime.Composer) composer2;
        ((Integer) integer1).getClass();
        // The flags are a constant instead of a stored value: 100663297 is 0x6000001, which is bit
        // 0 plus bits 25 and 26, passed through updateChangedFlags. Every restart therefore sends
        // the same flags, whatever the first call received.
        PagingListKt.PagingListContent(this.modifier, this.state, this.index, this.width, this.height, this.style, this.onClick, this.onLongClick, this.leadingIcon, this.trailingIcon, this.onValueChange, this.label, p1, ComposeUtils.updateChangedFlags(100663297));
        return Unit.INSTANCE;
    }
}
