/*
 * Runnable that performs one of two deferred actions chosen by kind. Kind 0 passes the target to
 * SIDButton.for_. Any other kind treats the target as a MetadataHolder: it takes the pending
 * reference if it is marked, clears the mark while keeping the reference, and then writes that
 * reference to the holder's store under its key. The target's runtime type must match the kind, or
 * the cast throws.
 */
package sid.auth;

import metadata.MetadataHolder;

import sid.sdk.auth.view.SIDButton;

public final class SidPendingAction implements Runnable {

    public final int kind;

    public final Object target;

    public SidPendingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SIDButton.for_((SIDButton) this.target);
                return;
            default:
                {
                    MetadataHolder holder = (MetadataHolder) this.target;
                    boolean changed;
                    String reference;
                    // The mark check and clear happen together under one lock, so two runs that
                    // race write a marked value at most once. An unmarked value causes no write.
                    synchronized (holder.pendingValue) {
                        boolean marked = holder.pendingValue.isMarked();
                        changed = false;
                        if (marked) {
                            reference = holder.pendingValue.getReference();
                            holder.pendingValue.set(reference, false);
                            changed = true;
                        } else {
                            reference = null;
                        }
                    }
                    // The value is written outside the lock.
                    if (changed) {
                        holder.store.write(holder.key, reference);
                    }
                    return;
                }
        }
    }
}
