package payment.feature;

import app.holders.BaseStateHolder;

import app.functions.ComposableFunction3;
import app.functions.Function2;

public final class CarouselPager extends BaseStateHolder {
    public CarouselPager(final Object value, final Function2 firstCallback, final Function2 secondCallback, final ComposableFunction3 content, final int mode) {
        super(value, firstCallback, secondCallback, content, mode);
    }
}
