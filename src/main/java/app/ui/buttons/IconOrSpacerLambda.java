/*
 * Draws a leading indicator: a LoadingSpinner in the stored colour while loading, otherwise a
 * drawable icon tinted with AppColors contentSecondary(). Either one is followed by a 4-wide
 * spacer. The stored colour is used only by the spinner.
 */
package app.ui.buttons;

import compose.IconBridge;

import app.ui.sizing.DefaultCache;

import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;

import ru.galtano.mobile.ui.composables.primitive.LoadingSpinnerKt;

public final class IconOrSpacerLambda implements kotlin.jvm.functions.Function2 {
    public final boolean loading;
    public final long color;

    public IconOrSpacerLambda(boolean loading, long color) {
        this.loading = loading;
        this.color = color;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // The body is skipped only when the low two bits equal 2 and the composer is skipping.
        // Each branch has its own replace group key, so toggling loading swaps one group for the
        // other.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (this.loading) {
                composer.startReplaceGroup(1755388303);
                LoadingSpinnerKt.LoadingSpinner(null, null, 16, 2, this.color, 0, composer, 3456, 35);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1755509978);
                IconBridge.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231240, composer, 6), null, null, composer.consume(DefaultCache.cache).contentSecondary(), composer, 48, 4);
                composer.endReplaceGroup();
            }
            // The spacer sits outside both groups, so the gap after the spinner or the icon is
            // always 4 wide.
            float spacing = 4;
            SpacerKt.Spacer(compose.ModifierBridge.width(androidx.compose.ui.Modifier.Companion, spacing), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
