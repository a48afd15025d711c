/*
 * Turns the given modifier into a clickable one that calls the stored content callback, as a
 * composable modifier extension run with a composer and a changed value. The calls run in a fixed
 * order: composeCheck first, then clickable, then endReplaceGroup.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ConditionalModifier
    implements kotlin.jvm.functions.Function3
{

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg)
    {
        Modifier modifier = (Modifier)modifierArg;
        Composer composer = (Composer)composerArg;
        support.compat.ErrorMapper.composeCheck((Integer)changedArg, modifier, "$this$conditional", composer, 1091244170);
        Modifier clickable = compose.ModifierBridge.clickable(modifier, content);
        composer.endReplaceGroup();
        return clickable;
    }

    public final Function0 content;

    public ConditionalModifier(Function0 content)
    {
        this.content = content;
    }
}
