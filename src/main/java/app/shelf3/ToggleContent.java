/*
 * Captures the arguments of a QuantityStepperKt.QuantityStepper call (modifier, count, the enabled
 * and visible flags and two click callbacks) and repeats the call with the Composer given to
 * invoke.
 */
package app.shelf3;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleContent implements Function2
{
	public final Modifier modifier;
	public final int count;
	public final boolean enabled;
	public final boolean visible;
	public final Function0 onClick;
	public final Function0 onLongClick;
	
	public ToggleContent(Modifier modifier,
						 int count, boolean enabled, boolean visible,
						 Function0 onClick, Function0 onLongClick,
						 int changedFlags)
	{
		this.modifier = modifier;
		this.count = count;
		this.enabled = enabled;
		this.visible = visible;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2)
	{
		Composer composer = (Composer)obj;
		((Integer)obj2).getClass();
		// Change bits come from the constant 1 and the final argument is always 0, whatever
		// changedFlags the constructor received; the second invoke argument is only cast to
		// Integer.
		int changed = ComposeUtils.updateChangedFlags(1);
		QuantityStepperKt.QuantityStepper(modifier, count, enabled, visible,
				onClick, onLongClick, composer, changed, 0);
		return Unit.INSTANCE;
	}
}
