/*
 * Draws a delivery status as one line of text. The wording depends on the status subtype and the
 * colour on the selected and highlighted flags. The text comes from static AppStrings fields, the
 * style from Typography.textStyleAm, and the colours from AppColors through DefaultCache.cache.
 * Drawing is skipped only when the Integer's low two bits equal 2 and the composer reports that it
 * is skipping.
 */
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
		// skips drawing through composer.skipToGroupEnd().
		if ((intValue & 3) != 2 || !composer.getSkipping()) {
			DeliveryStatus status = this.item;
			String text;
			// Each status branch is wrapped in startReplaceGroup and endReplaceGroup with its own key, and the
			// three keys stay distinct.
			if (status instanceof DeliveryStatus.Active) {
				composer.startReplaceGroup(-2096921826);
				((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
				text = AppStrings.activeStatusText;
				composer.endReplaceGroup();
			} else if (status instanceof DeliveryStatus.Pending) {
				composer.startReplaceGroup(-2096919331);
				((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
				text = AppStrings.pendingStatusText;
				composer.endReplaceGroup();
			} else {
				// A status that is not Active, Pending or Cancelled draws nothing; the exception
				// from MiscDispatcher.createEmptyState is thrown instead.
				if (!(status instanceof DeliveryStatus.Cancelled)) {
					throw MiscDispatcher.createEmptyState(composer, -2096923950);
				}
				composer.startReplaceGroup(-2096916702);
				((AppStrings) composer.consume(AppStrings2.stringsLocal)).getClass();
				text = AppStrings.cancelledStatusText;
				composer.endReplaceGroup();
			}
			((Typography) composer.consume(AppLocals.typographyLocal)).getClass();
			// The consumed Typography is used only for getClass, which throws if it is null; the
			// style itself is the static textStyleAm.
			TextStyle style = Typography.textStyleAm;
			long color;
			// Selection wins over highlighting: selected false gives the disabled colour even when
			// highlighted is true, selected and highlighted gives the highlighted colour, and
			// selected alone gives the default colour.
			if (!this.selected) {
				// As with the text, each colour branch has its own group key, and the three keys
				// stay distinct.
				composer.startReplaceGroup(18751637);
				color = ((AppColors) composer.consume(DefaultCache.cache)).getTextDisabled();
				composer.endReplaceGroup();
			} else if (this.highlighted) {
				composer.startReplaceGroup(18753814);
				color = ((AppColors) composer.consume(DefaultCache.cache)).getTextHighlighted();
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(18755829);
				color = ((AppColors) composer.consume(DefaultCache.cache)).getTextDefault();
				composer.endReplaceGroup();
			}
			TextKt.text(text, null, color, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55290);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
