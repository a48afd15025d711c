/*
 * Holds a chip's label, enabled flag and selection callback, and on each invocation with a
 * Composer draws that chip through ChipComponentsKt.ChipItem.
 */
package app.delivery.ui;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelComposable implements Function2 {
	public final String label;
	public final boolean enabled;
	public final Function1 onSelect;

	public LabelComposable(String label, boolean enabled, Function1 onSelect, int unused) {
        this.label = label;
        this.enabled = enabled;
        this.onSelect = onSelect;
    }

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// Unboxing the Integer above throws on null, but its value is ignored, and
		// updateChangedFlags(1) supplies the mask.
		int changed = ComposeUtils.updateChangedFlags(1);
		ChipComponentsKt.ChipItem(this.label, this.enabled, this.onSelect, composer, changed);
		return Unit.INSTANCE;
	}
}
