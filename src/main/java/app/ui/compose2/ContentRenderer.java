/*
 * Composable lambda that draws one of two widgets from values captured by its constructor. Kind 0
 * draws FilterTextField with a text and a no-argument action. Kind 1 draws
 * PlatformEndpointListSection with a list and a selection callback. Both use the modifier, the
 * TextFieldValue, the label and onChange. extra and progress hold the text or list and the
 * callback that the chosen constructor stored.
 */
package app.ui.compose2;

import app.ui.shared.EndpointScreensKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.TextFieldValue;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentRenderer
    implements Function2
{

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        // Each branch's casts rely on the constructor having paired kind with matching extra and
        // progress values. The constructors' int argument is never stored.
        switch(kind)
        {
        case 0:
            {
                String text = (String)extra;
                Function0 onAction = (Function0)progress;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // changedArg is only checked to be an Integer. A fixed constant (1 here, 7 in the
                // other branch) is passed through ComposeUtils.updateChangedFlags instead.
                int i = ComposeUtils.updateChangedFlags(1);
                FilterTextFieldKt.FilterTextField(modifier, layoutResult, label, text, onAction, onChange, composer, i);
                return Unit.INSTANCE;
            }

        default:
            {
                List list = (List)extra;
                Function1 onSelect = (Function1)progress;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int i = ComposeUtils.updateChangedFlags(7);
                // onChange comes before onSelect in this call, and both come after the list taken
                // from extra.
                EndpointScreensKt.PlatformEndpointListSection(modifier, layoutResult, label, list, onChange, onSelect, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Modifier modifier;
    public final TextFieldValue layoutResult;
    public final String label;
    public final Object extra;
    public final kotlin.Function progress;
    public final Function1 onChange;

    public ContentRenderer(Modifier modifier, TextFieldValue layoutResult, String label, String text, Function0 onAction, Function1 onChange, int i)
    {
        kind = 0;
        this.modifier = modifier;
        this.layoutResult = layoutResult;
        this.label = label;
        extra = text;
        progress = onAction;
        this.onChange = onChange;
    }

    public ContentRenderer(Modifier modifier, TextFieldValue layoutResult, String label, List list, Function1 onChange, Function1 onSelect, int i)
    {
        kind = 1;
        this.modifier = modifier;
        this.layoutResult = layoutResult;
        this.label = label;
        extra = list;
        this.onChange = onChange;
        progress = onSelect;
    }
}
