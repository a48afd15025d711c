package app.ui.shared;

import androidx.compose.runtime.Composer;

import app.endpoints.DebugActivityState;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls ServerConfigScreen (the debug screen) with every captured argument and a fixed flag value.
 */
public final class ProductScreenContent implements Function2 {

    public final DebugActivityState state;

    public final Function0 onBackClick;

    public final Function1 onEndpointChange;

    public final Function0 onApplyClick;

    public final Function0 onResetClick;

    public final Function2 topBar;

    public final Function2 bottomBar;

    public final Function0 onRestartClick;

    public final Function1 onHostChange;

    public final Function1 onPortChange;

    public final Function1 onPathChange;

    public final Function1 onHeaderChange;

    public final Function1 onFlagChange;

    public final Function1 onOptionChange;

    public ProductScreenContent(DebugActivityState debugActivityState, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function2 function2, Function2 function22, Function0 function04, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, int i7) {
        this.state = debugActivityState;
        this.onBackClick = function0;
        this.onEndpointChange = function1;
        this.onApplyClick = function02;
        this.onResetClick = function03;
        this.topBar = function2;
        this.bottomBar = function22;
        this.onRestartClick = function04;
        this.onHostChange = function12;
        this.onPortChange = function13;
        this.onPathChange = function14;
        this.onHeaderChange = function15;
        this.onFlagChange = function16;
        this.onOptionChange = function17;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.updateChangedFlags(1);
        // 14 parameters take two changed-flag words; the second (parameters 11-14) carries nothing here.
        // Arguments go by position and many share the Function0 or Function1 type, so swapping two
        // still compiles but wires the wrong handler. Keep this order in step with
        // ServerConfigScreen's parameters.
        EndpointScreensKt.ServerConfigScreen(this.state, this.onBackClick, this.onEndpointChange, this.onApplyClick, this.onResetClick, this.topBar, this.bottomBar, this.onRestartClick, this.onHostChange, this.onPortChange, this.onPathChange, this.onHeaderChange, this.onFlagChange, this.onOptionChange, composer, changed, ComposeUtils.updateChangedFlags(0));
        return Unit.INSTANCE;
    }
}
