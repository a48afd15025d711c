package payment.feature;

import app.state.BaseStateHolder;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class CarouselPager extends BaseStateHolder {
    public CarouselPager(final Object value, final Function2 firstCallback, final Function2 secondCallback, final Function3 content, final int mode) {
        super(value, firstCallback, secondCallback, content, mode);
    }
}
