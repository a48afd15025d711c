/*
 * One class serves four composable call sites: kind picks which of showShelf, loyaltyInfoContent,
 * PointDeliveryDetails or ContextMenu invoke calls, and first, second and third are cast to that
 * target's parameter types. A kind whose stored objects do not match those casts throws
 * ClassCastException inside invoke.
 */
package app.shelf3;

import app.ui.lambdas.ComposeUtils;

import app.functions.TwoArgFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.loyalty.ui.LoyaltyCardKt;

import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain;

import app.catalog.basket.ProductSection;

import app.basket2.BasketShelvesActions;

import app.sellario.SellaRioState;

import app.sellario.sheet.PickupPointComponents;

import app.contextmenu.ContextMenuModel;
import app.contextmenu.ContextMenuComponents;

// flags holds the defaults mask for kinds 0 and 3, the changed flags for kinds 1 and 2.
public final class MultiScreenContent implements TwoArgFunction
{
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final int flags;
	
	/**
	 * Fits targets that take a Modifier first and a non-Function0 third, which by their casts are
	 * kinds 0 and 3; it stores extraFlags, not changedFlags, in flags.
	 */
	public MultiScreenContent(Modifier part1, Object part2, Object part3,
	                          int changedFlags, int extraFlags, int callSiteKind)
	{
		kind = callSiteKind;
		first = part1;
		second = part2;
		third = part3;
		flags = extraFlags;
	}
	
	/**
	 * Its Function0 third matches the casts of kinds 1 and 2; here changedFlags is what lands in
	 * flags.
	 */
	public MultiScreenContent(Object part1, Object part2, Function0 part3,
	                          int changedFlags, int callSiteKind)
	{
		kind = callSiteKind;
		first = part1;
		second = part2;
		third = part3;
		flags = changedFlags;
	}
	
	@Override
	public final Object invoke(Object obj1, Object obj2)
    {
		// Kinds 0, 1 and 2 have their own branches; 3 and every other value fall through to the
		// ContextMenu branch.
		switch (kind)
		{
			case 0:
				{
					Modifier modifier = (Modifier)first;
					ProductSection section = (ProductSection)second;
					BasketShelvesActions model = (BasketShelvesActions)third;
					Composer composer = (Composer)obj1;
					((Integer)obj2).getClass();
					// The change bits here come from the constant 1, while flags travels as the
					// separate last argument; ContextMenu below does the same.
					ShelfHeader.showShelf(modifier, section, model,
							composer, ComposeUtils.updateChangedFlags(1), flags);
				} break;
			case 1:
				{
					LoyaltyInfoDomain loyalty = (LoyaltyInfoDomain)first;
					Function0 function02 = (Function0)second;
					Function0 function03 = (Function0)third;
					Composer composer = (Composer)obj1;
					((Integer)obj2).intValue();
					// Kinds 1 and 2 instead fold flags into the change bits with bit 0 set, so
					// flags 4 is passed as 5; intValue above throws on null just as getClass does
					// elsewhere.
					LoyaltyCardKt.loyaltyInfoContent(loyalty, function02,
							function03, composer, ComposeUtils.updateChangedFlags(flags|1));
				} break;
			case 2:
				{
					Modifier modifier = (Modifier)first;
					SellaRioState model = (SellaRioState)second;
					Function0 function = (Function0)third;
					Composer composer = (Composer)obj1;
					((Integer)obj2).getClass();
					PickupPointComponents.PointDeliveryDetails(modifier, model, function, composer,
							ComposeUtils.updateChangedFlags(flags|1));
				} break;
			default:
				{
					Modifier modifier = (Modifier)first;
					ContextMenuModel model = (ContextMenuModel)second;
					Function1 function1 = (Function1)third;
					Composer composer = (Composer)obj1;
					((Integer)obj2).getClass();
					ContextMenuComponents.ContextMenu(modifier, model, function1, composer, ComposeUtils.updateChangedFlags(1), flags);
					return Unit.INSTANCE;
				}
		}
		return Unit.INSTANCE;
	}
}
