package app.ui.extensions;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackCallback extends OnBackPressedCallback {
    public final Function1<OnBackPressedCallback, Unit> onBack;

    /**
     * Created enabled (true is passed up); onBack is stored as given and is called with this
     * instance itself from handleOnBackPressed().
     */
    public BackCallback(Function1 function1) {
        super(true);
        this.onBack = function1;
    }

    // Hands this callback to the stored handler.
    @Override
    public final void handleOnBackPressed() {
        this.onBack.invoke(this);
    }
}
