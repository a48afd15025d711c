/*
 * Holds the card state, four click callbacks, a modifier and the changed flags. When Compose
 * re-invokes this scope, it replays them into showProductActions.
 */
package app.shelf3;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.basket2.ProductCardBasketState;

/**
 * Re-runs showProductActions with the captured card state and the four click callbacks when this
 * scope is recomposed.
 */
public final class ActionsContent implements Function2
{
	public final Modifier modifier;
	public final ProductCardBasketState state;
	public final Function1 onItemClick;
	public final Function1 onAddClick;
	public final Function1 onRemoveClick;
	public final Function1 onCloseClick;
	/**
	 * These are the caller's changed flags, captured at creation and reused unchanged on every
	 * re-invocation.
	 */
	public final int changedFlags;
	
	public ActionsContent(Modifier modifier2, ProductCardBasketState state,
						   Function1 onItemClick, Function1 onAddClick, Function1 onRemoveClick, Function1 onCloseClick,
						   int changedFlags)
	{
		modifier = modifier2;
		this.state = state;
	    this.onItemClick = onItemClick;
	    this.onAddClick = onAddClick;
	    this.onRemoveClick = onRemoveClick;
	    this.onCloseClick = onCloseClick;
	    this.changedFlags = changedFlags;
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2)
	{
		Composer composer = (Composer)obj;
		((Integer)obj2).getClass();
		// The Integer argument from the composer is only type-checked and its value is unused. The
		// flags sent on are the captured ones with bit 1 set, passed through
		// ComposeUtils.updateChangedFlags.
		int changed = ComposeUtils.updateChangedFlags(changedFlags|1);
		ShelfProductCardKt.showProductActions(modifier, state,
				onItemClick, onAddClick, onRemoveClick, onCloseClick, composer, changed);
		return Unit.INSTANCE;
	}
}
