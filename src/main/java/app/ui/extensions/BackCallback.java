package app.ui.extensions;

import androidx.activity.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackCallback extends m_2 {
    public final Function1<m_2, Unit> onBack;

    /**
     * Created enabled (true is passed up); onBack is stored as given and is called with this
     * instance itself from e().
     */
    public BackCallback(Function1 function1) {
        super(true);
        this.onBack = function1;
    }

    // Hands this callback to the stored handler.
    @Override
    public final void e() {
        this.onBack.invoke(this);
    }
}
