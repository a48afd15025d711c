/*
 * Callback that reports the captured SortDomain to onSelect and then sets visibleState to false,
 * in that order, so the selection is delivered before the visibility flag drops; invoke always
 * returns Unit.
 */
package app.products.ui;

import androidx.compose.runtime.MutableState;

import sort2.SortDomain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAndHideAction implements Function0
{
	public final Function1 onSelect;
	public final SortDomain item;
	public final MutableState visibleState;
	
	public DismissAndHideAction(Function1 function1, SortDomain sortDomain, MutableState state)
	{
		onSelect = function1;
		item = sortDomain;
		visibleState = state;
	}
	
	@Override
	public final Object invoke()
	{
		onSelect.invoke(item);
		visibleState.setValue(false);
		return Unit.INSTANCE;
	}
}
