/*
 * Draws the label of one filter card. It picks one of four AppStrings subtitles from the ordinal
 * of the filter's type, choosing each inside its own replace group. It then chooses the selected
 * or the normal text colour from AppColors according to isSelected. Finally it draws the string
 * with Typography.textStyleAc through Text. A type ordinal above 3 throws instead of drawing.
 */
package app.order.ui;

import app.dispatch.MiscDispatcher;

import app.reservations.ReservationOrdersFilter;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;

import V0.P_2;


import Yd.n_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SubtitleContent implements n_2 {
	/**
	 * Its type decides the subtitle string and its isSelected flag decides the text colour.
	 */
	public final ReservationOrdersFilter item;

	public SubtitleContent(ReservationOrdersFilter item) {
		this.item = item;
	}

	@Override
	public final Object invoke(
			Object o1,
			Object o2) {
		long l;
		Composer composer = (Composer) o1;
		int i = ((Number) o2).intValue();
		// When this check fails, no text is drawn and only composer.skipToGroupEnd() runs.
		if ((i & 3) != 2 || !composer.getSkipping()) {
			ReservationOrdersFilter reservationOrdersFilter = this.item;
			// The label text depends on the filter type
			int ordinal = (reservationOrdersFilter.type).ordinal();
			String string;
			// Ordinals map in order to subtitleType0 through subtitleType3; for example ordinal 2
			// fails the first two tests and picks subtitleType2.
			if (ordinal != 0) {
				if (ordinal != 1) {
					if (ordinal != 2) {
						if (ordinal != 3) {
							// Any ordinal outside 0 to 3 throws the exception built by
							// createEmptyState, so a new type value needs its own branch here.
							throw MiscDispatcher.createEmptyState(composer, -846150340);
						}
						// Each branch opens a replace group with its own key, so the composer can
						// tell which subtitle branch ran; getClass only checks that the consumed
						// AppStrings is non-null, since the text is read from a static field.
						composer.startReplaceGroup(-846141015);
						((AppStrings) composer.consume(AppStrings2.LocalAppStrings)).getClass();
						String stringVar = AppStrings.subtitleType3;
						composer.endReplaceGroup();
						string = stringVar;
					} else {
						composer.startReplaceGroup(-846143607);
						((AppStrings) composer.consume(AppStrings2.LocalAppStrings)).getClass();
						String stringVar2 = AppStrings.subtitleType2;
						composer.endReplaceGroup();
						string = stringVar2;
					}
				} else {
					composer.startReplaceGroup(-846146138);
					((AppStrings) composer.consume(AppStrings2.LocalAppStrings)).getClass();
					String stringVar3 = AppStrings.subtitleType1;
					composer.endReplaceGroup();
					string = stringVar3;
				}
			} else {
				composer.startReplaceGroup(-846148291);
				((AppStrings) composer.consume(AppStrings2.LocalAppStrings)).getClass();
				String stringVar4 = AppStrings.subtitleType0;
				composer.endReplaceGroup();
				string = stringVar4;
			}
			((Typography) composer.consume(AppLocals.LocalTypography)).getClass();
			P_2 textStyleAc = Typography.textStyleAc;
			// Each colour read sits in its own replace group with a distinct key, as the string
			// branches do.
			if (reservationOrdersFilter.isSelected) {
				composer.startReplaceGroup(1172444649);
				long l2 =
					((AppColors) composer.consume(DefaultCache.cache)).selectedTextColor();
				composer.endReplaceGroup();
				l = l2;
			} else {
				composer.startReplaceGroup(1172538889);
				long l2 =
					((AppColors) composer.consume(DefaultCache.cache)).textColor();
				composer.endReplaceGroup();
				l = l2;
			}
			// Only the text, the colour and the style are supplied; the other arguments are left
			// as zero, null or false.
			compose.TextKt.Text(
				string,
				null,
				l,
				0L,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				textStyleAc,
				composer,
				0,
				0,
				65530
			);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
