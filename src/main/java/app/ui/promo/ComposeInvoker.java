/*
 * Adapts PromoComposablesKt.renderPromoContainer, given header and body Function0s, into a
 * Function2 that takes a Composer.
 */
package app.ui.promo;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeInvoker implements Function2 {
	public final Function0 header;
	public final Function0 body;
	public final int flags;

	public ComposeInvoker(Function0 header, Function0 body, int flags) {
		this.header = header;
		this.body = body;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// Bit 1 is forced on before conversion: flags 4 becomes 5, and flags 5 stays 5. The
		// Integer argument is only cast.
		int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
		PromoComposablesKt.renderPromoContainer(header, body, composer, changed);
		return Unit.INSTANCE;
	}
}
