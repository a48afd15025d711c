package app.ui.popup;

import concurrency.CoroutineJob;
import sync.Lock;
import sync.Locks;
import windows.PopupWindow;

import java.util.concurrent.atomic.AtomicReference;

public final class PopupStateHolder {
    /**
     * Null means no popup entry is held.
     */
    public final AtomicReference<PopupEntry> current = new AtomicReference<>(null);
    public final Lock job = Locks.create();

    /**
     * Keeps a popup window together with the job that belongs to it.
     */
    public static final class PopupEntry {
        public final PopupWindow window;
        public final CoroutineJob scope;

        public PopupEntry(PopupWindow window, CoroutineJob scope) {
            this.window = window;
            this.scope = scope;
        }
    }
}
