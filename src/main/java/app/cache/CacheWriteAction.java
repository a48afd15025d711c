/*
 * Bundles several small callbacks behind one class, with an integer kind choosing behaviour where
 * it matters. run logs a cache write, create hands out the blocking scheduled executor from a
 * Firebase component container, and invoke acts as a media3 listener event. The static helpers
 * build strings or log a warning. The two media3 constructors ignore their arguments and only fix
 * the kind that invoke later reads.
 */
package app.cache;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import io.reactivex.functions.Action;

import java.util.concurrent.ScheduledExecutorService;

import logging.DebugLogger;

import kotlin.reflect.KClass;

public final class CacheWriteAction implements Action, ComponentFactory, ListenerSet.Event {
    /**
     * Chooses the branch taken in invoke; set once by whichever constructor runs.
     */
    public final int kind;

    public CacheWriteAction(int i) {
        this.kind = i;
    }

    /**
     * Returns the executor registered under the Blocking qualifier, so callers get that pool
     * rather than an unqualified ScheduledExecutorService.
     */
    @Override
    public Object create(ComponentContainer container) {
        return (ScheduledExecutorService) container.get(Qualified.qualified(Blocking.class, ScheduledExecutorService.class));
    }

    public CacheWriteAction(AnalyticsListener.EventTime eventInfo, androidx.media3.common.Format format, DecoderReuseEvaluation evaluation) {
        this.kind = 6;
    }

    public CacheWriteAction(AnalyticsListener.EventTime eventInfo, int count, long firstValue, long secondValue) {
        this.kind = 5;
    }

    /**
     * The builder is pre-sized to cap, but the result is always just content, so cap only affects
     * allocation.
     */
    public static String buildWithCapacity(final int cap, final String content) {
        StringBuilder stringBuilder = new StringBuilder(cap);
        stringBuilder.append(content);
        return stringBuilder.toString();
    }

    public static String appendTo(final KClass classRef, final String prefix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(classRef);
        return stringBuilder.toString();
    }

    @Override
    public void run() {
        DebugLogger.debug("Wrote to cache");
    }

    /**
     * The format argument is passed as the log tag, and the message is prefix followed by value,
     * e.g. prefix "n=" and value 3 give "n=3".
     */
    public static void reportFormatted(final int value, final String prefix, final String format) {
        Log.w(format, prefix + value);
    }

    /**
     * The cast throws if obj is not an AnalyticsListener, and getClass throws on null; kind 5 and
     * every other kind take that same step.
     */
    @Override
    public void invoke(final Object obj) {
        int currentKind = this.kind;
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (currentKind) {
            case 5: {
                listener.getClass();
                return;
            }
            default: {
                listener.getClass();
                return;
            }
        }
    }
}
