/*
 * Zero-argument action that forwards its captured picture to the captured callback and returns
 * Unit. ItemListContent remembers one per cell and rebuilds it when either value changes.
 */
package app.reviewlist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import picture.PictureResizable;

public final class ItemClickAction implements Function0 {
    public final PictureResizable $item;
    public final Function1<PictureResizable, Unit> $onClick;

    public ItemClickAction(Function1<? super PictureResizable, Unit> function1, PictureResizable pictureResizable) {
        this.$onClick = (Function1<PictureResizable, Unit>) function1;
        this.$item = pictureResizable;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
