package app.delivery.ui;

import app.dispatch.MiscDispatcher;

import app.theme.colors.TextKt;

import text.TextStyle;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;

import status.DeliveryStatus;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Renders the status label of a DeliveryStatus in a colour chosen from the selected and
 * highlighted flags.
 */
public final class StatusText implements Function2 {
	public final DeliveryStatus item;
	public final boolean selected;
	public final boolean highlighted;

	public StatusText(DeliveryStatus item, boolean selected, boolean highlighted) {
        this.item = item;
        this.selected = selected;
        this.highlighted = highlighted;
    }

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		int intValue = (Integer) o1;
		// When the low two bits of the Integer equal 2, composer.p gets false. A false result
		// skips drawing through composer.E().
		if (composer.p(intValue & 1, (intValue & 3) != 2)) {
			DeliveryStatus status = this.item;
			String text;
			// Each status branch is wrapped in composer.M and composer.G with its own key, and the
			// three keys stay distinct.
			if (status instanceof DeliveryStatus.Active) {
				composer.M(-2096921826);
				((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
				text = AppStrings.activeStatusText;
				composer.G();
			} else if (status instanceof DeliveryStatus.Pending) {
				composer.M(-2096919331);
				((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
				text = AppStrings.pendingStatusText;
				composer.G();
			} else {
				// A DeliveryStatus other than Active, Pending or Cancelled throws the value
				// returned by MiscDispatcher.createEmptyState.
				if (!(status instanceof DeliveryStatus.Cancelled)) {
					throw MiscDispatcher.createEmptyState(composer, -2096923950);
				}
				composer.M(-2096916702);
				((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
				text = AppStrings.cancelledStatusText;
				composer.G();
			}
			((Typography) composer.consume(AppLocals.typographyLocal)).getClass();
			TextStyle style = Typography.textStyleAm;
			long color;
			// selected is checked first, so an unselected item gets the disabled colour even when
			// highlighted is true.
			if (!this.selected) {
				composer.M(18751637);
				color = ((AppColors) composer.consume(DefaultCache.cache)).getTextDisabled();
				composer.G();
			} else if (this.highlighted) {
				composer.M(18753814);
				color = ((AppColors) composer.consume(DefaultCache.cache)).getTextHighlighted();
				composer.G();
			} else {
				composer.M(18755829);
				color = ((AppColors) composer.consume(DefaultCache.cache)).getTextDefault();
				composer.G();
			}
			TextKt.text(text, null, color, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55290);
		} else {
			composer.E();
		}
		return Unit.a;
	}
}
