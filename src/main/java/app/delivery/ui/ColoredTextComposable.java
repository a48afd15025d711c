/*
 * Captures a modifier, a colour and a text so that a later call with a Composer shows that
 * coloured text through ColoredTextRowCalls.showColoredText.
 */
package app.delivery.ui;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ColoredTextComposable implements Function2 {
	public final Modifier modifier;
	public final long color;
	public final String text;

	public ColoredTextComposable(Modifier modifier, long color, String text, int unused) {
        this.modifier = modifier;
        this.color = color;
        this.text = text;
    }

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// The incoming Integer is only unboxed, which throws on null, and the mask forwarded is
		// built from the constant 7 instead of its bits.
		int changed = ComposeUtils.updateChangedFlags(7);
		ColoredTextRowCalls.showColoredText(modifier, color, this.text, composer, changed);
		return Unit.INSTANCE;
	}
}
