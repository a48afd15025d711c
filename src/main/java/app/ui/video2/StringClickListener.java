package app.ui.video2;

import callbacks.StateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringClickListener implements StateListener {

    public final Function1<String, Unit> callback;

    public final String value;

    public StringClickListener(String str, Function1 function1) {
        this.callback = function1;
        this.value = str;
    }

    @Override // callbacks.StateListener
    public final void onStateChanged(StateListener.Source source, boolean z) {
        this.callback.invoke(this.value);
    }
}
