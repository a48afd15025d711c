/*
 * Fixes BaseStateHolder's type arguments to MailInput, Object, MailState and Object, and passes
 * its five constructor arguments on unchanged; it adds no members.
 */
package payment.feature;

import app.state.BaseStateHolder;
import delivery.MailInput;
import delivery.MailState;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class CarouselPager extends BaseStateHolder<MailInput, Object, MailState, Object> {
    public CarouselPager(final Object value, final Function2 firstCallback, final Function2 secondCallback, final Function3 content, final int mode) {
        super(value, firstCallback, secondCallback, content, mode);
    }
}
