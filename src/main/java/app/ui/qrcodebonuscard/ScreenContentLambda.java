/*
 * Stores up to six arguments for one of two composable calls and replays them when a Composer
 * invokes it with changed flags. The kind given to the constructor picks the call. 0 renders
 * LoyaltyScreen with a state, a snackbar host and four no-argument callbacks. Any other value
 * renders EndpointListSection with a modifier, a text field value, a string, a list and two
 * one-argument callbacks. Both return Unit.
 */
package app.ui.qrcodebonuscard;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.snackbar.SnackbarHostState;
import app.ui.lambdas.ComposeUtils;
import app.ui.shared.EndpointScreensKt;
import brisatec.SeldeNexState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Set only from the constructor argument. Values such as 1 or 5 both take the default branch,
     * so only 0 behaves differently.
     */
    public final int kind;
    /**
     * These untyped slots get their real types from kind; a value stored for the other branch
     * fails its cast in invoke.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Typed as kotlin.Function so that one field can hold either the Function0 callbacks of branch
     * 0 or the Function1 callbacks of the other branch.
     */
    public final kotlin.Function fifthArg;
    public final kotlin.Function sixthArg;

    public ScreenContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, kotlin.Function fifthArg, kotlin.Function sixthArg, int unused, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                SeldeNexState state = (SeldeNexState) firstArg;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.secondArg;
                Function0 thirdArg = (Function0) this.thirdArg;
                Function0 fourthArg = (Function0) this.fourthArg;
                Function0 fifthArg = (Function0) this.fifthArg;
                Function0 sixthArg = (Function0) this.sixthArg;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                LoyaltyScreenKtKt.LoyaltyScreen(state, snackbarHostState, thirdArg, fourthArg, fifthArg, sixthArg, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) firstArg;
                TextFieldValue secondArg = (TextFieldValue) this.secondArg;
                String thirdArg = (String) this.thirdArg;
                List fourthArg = (List) this.fourthArg;
                Function1 fifthArg = (Function1) this.fifthArg;
                Function1 sixthArg = (Function1) this.sixthArg;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Here too the flags come from ComposeUtils, derived from the constant 7, rather
                // than from the caller's changed value.
                EndpointScreensKt.EndpointListSection(modifier, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, composer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
