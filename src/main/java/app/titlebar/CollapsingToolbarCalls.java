package app.titlebar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Java forwarder for the Kotlin CollapsingToolbar: it hands its composable slots to Indicator.DrawIndicator as the
 * lambdas they are at run time (a composable lambda is a Function2 and a Function3 at once, which a Kotlin cast to
 * one arity refuses), with every value given and DrawIndicator's own collapsed title size and title gap.
 */
public final class CollapsingToolbarCalls {
    private CollapsingToolbarCalls() {
    }

    public static void drawIndicator(Modifier modifier, Object navigationIcon, Object actions, Object additionalContent,
            CollapsingTitle title, long contentColor, CollapsingToolbarScrollBehavior scrollBehavior, float elevation,
            float horizontalPadding, float contentPadding, Composer composer) {
        Indicator.DrawIndicator(modifier, (Function2) navigationIcon, (Function3) actions, (Function2) additionalContent, title,
                contentColor, scrollBehavior, elevation, Indicator.DEFAULT_BACKGROUND_COLOR, horizontalPadding,
                Indicator.DEFAULT_LABEL_SPACING, contentPadding, composer, 0, 0, 0);
    }
}
