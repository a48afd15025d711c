package app.sync;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import channels.OverflowPolicy;

import flow.BaseRingBuffer;
import flow.RingBuffers;

import kotlin.jvm.functions.Function2;

public final class SyncedState {

    /**
     * Each SyncedState owns exactly one LockedPair, created with it.
     */
    public final LockedPair state = new LockedPair();

    /**
     * A non-static inner class, so each Mailbox holds a reference to its enclosing SyncedState.
     */
    public final class Mailbox {
        // Keeps the latest value and drops the oldest one when the buffer is full.
        public final BaseRingBuffer events = RingBuffers.create(
                1,
                2,
                OverflowPolicy.DROP_OLDEST
        );

        public SyncItem item;
    }

    /**
     * Puts two mailboxes behind one lock so a block can read and change both together.
     */
    public final class LockedPair {
        public final Mailbox first = new Mailbox();
        public final Mailbox second = new Mailbox();
        public final ReentrantLock lock = new ReentrantLock();

        /**
         * Public, so code reading it outside update must take the same lock to see it
         * consistently.
         */
        public SyncItem.Update pending;

        // Runs the block on both mailboxes under the lock; a non-null value replaces the pending one.
        public final void update(
                SyncItem.Update value,
                Function2<? super Mailbox, ? super Mailbox, Unit> block
        ) {
            // Taken before the try, so unlock runs only after the lock is held; being reentrant,
            // the block may call update again on this thread.
            lock.lock();
            try {
                if (value != null) {
                    pending = value;
                }
                block.invoke(first, second);
            } finally {
                lock.unlock();
            }
        }
    }
}
