/*
 * Bundles an atomically replaceable entry pairing a MutatePriority with a Job, plus a coroutine
 * Mutex. The current field starts null.
 */
package app.ui.popup;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import androidx.compose.foundation.MutatePriority;

import java.util.concurrent.atomic.AtomicReference;

public final class PopupStateHolder {
    public final AtomicReference<PopupEntry> current = new AtomicReference<>(null);
    /**
     * Created unlocked, so the first lock attempt succeeds at once.
     */
    public final Mutex job = MutexKt.Mutex(false);

    public static final class PopupEntry {
        public final MutatePriority window;
        public final Job scope;

        public PopupEntry(MutatePriority window, Job scope) {
            this.window = window;
            this.scope = scope;
        }
    }
}
