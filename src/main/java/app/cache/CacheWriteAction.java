package app.cache;

import analytics.PlaybackListener;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.DependencyContainer;
import components.LambdaFactoryB;

import decoder.DecoderEvaluation;

import io.reactivex.functions.Action;

import java.util.concurrent.ScheduledExecutorService;

import logging.DebugLogger;

import media.CityState;
import media.ListenerRegistry;

import reflection.KClassRef;

public final class CacheWriteAction implements Action, LambdaFactoryB, ListenerRegistry.Event {
    public final int kind;

    public CacheWriteAction(int i) {
        this.kind = i;
    }

    @Override
    public Object provideExecutor(DependencyContainer container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    public CacheWriteAction(PlaybackListener.EventInfo eventInfo, androidx.media3.common.a_2 format, DecoderEvaluation evaluation) {
        this.kind = 6;
    }

    public CacheWriteAction(PlaybackListener.EventInfo eventInfo, int count, long firstValue, long secondValue) {
        this.kind = 5;
    }

    public static String buildWithCapacity(final int cap, final String content) {
        StringBuilder stringBuilder = new StringBuilder(cap);
        stringBuilder.append(content);
        return stringBuilder.toString();
    }

    public static String appendTo(final KClassRef classRef, final String prefix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(classRef);
        return stringBuilder.toString();
    }

    @Override
    public void run() {
        DebugLogger.debug("Wrote to cache");
    }

    public static void reportFormatted(final int value, final String prefix, final String format) {
        CityState.log(format, prefix + value);
    }

    @Override
    public void invoke(final Object obj) {
        int currentKind = this.kind;
        PlaybackListener listener = (PlaybackListener) obj;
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
