/*
 * A coroutine body that reports filter values whose parent category could not be found. create
 * copies the two captured lists into a fresh instance for each new continuation, and invoke runs
 * that copy's invokeSuspend with Unit. invokeSuspend logs the values through Logger, writes a
 * count message and custom keys to the crash reporter, and records a non-fatal
 * IllegalArgumentException. It never suspends, so it finishes in one pass and returns Unit. A
 * failure anywhere in the reporting is caught and logged under a separate tag instead of
 * propagating.
 */
package app.composable.lambdas;

import app.shared.CallbackAdapter;

import app.actions2.MappedFunction;
import app.coroutines.CoroutineSingletons;
import app.filter2.BooleanFilterValue;
import app.storage2.CrashReporter;
import app.ui.lambdas2.DispatchLambda;

import collections.CollectionsKt;

import concurrency.CoroutineScope;
import concurrency.ReporterExtensions;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import continuations.SuspendLambda;

import firebase.CrashCore;
import firebase.LogMessageTask;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import logging.Logger;

import results.ResultKt;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterViewModel$logOrphanedCategoriesFromFilter$1", f = "LadderFilterViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogOrphanedCategoriesContinuation extends SuspendLambda implements Function2 {
    // The filter values with no known parent; their count goes into both the crash log message and
    // the recorded exception.
    public final List<BooleanFilterValue> categories;
    // Only its size is read, to state how many catalog categories were known when the lookup
    // failed.
    public final ArrayList catalogCategories;

    public LogOrphanedCategoriesContinuation(List list, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.categories = list;
        this.catalogCategories = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the captured lists and the new continuation carry
        // over.
        return (Continuation<Unit>) (Continuation) new LogOrphanedCategoriesContinuation(this.categories, this.catalogCategories, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LogOrphanedCategoriesContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final List list = this.categories;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result; otherwise the resume value
        // is unused.
        ResultKt.throwOnFailure(obj);
        try {
            Logger logTreeBroadcaster = Logger.INSTANCE;
            logTreeBroadcaster.setThreadTag("LadderFilterVM");
            // Each value is rendered by MappedFunction(3) and joined one per line below a header
            // line.
            logTreeBroadcaster.logInfo("Не нашёл ID родительской категорий для значений фильтра:\n" + CollectionsKt.joinToString((Iterable) list, "\n", null, null, new MappedFunction(3), 30));
            CrashReporter crashReporter = CrashReporter.getInstance();
            StringBuilder sb = new StringBuilder("LadderFilterVM: Значений фильтра без известного ID родителя: ");
            List<BooleanFilterValue> list2 = list;
            sb.append(list2.size());
            // Appends the message to the crash log on the reporter's worker.
            CrashCore core = crashReporter.core;
            // The log entry carries the milliseconds since the core's start time; for example, a
            // start of 1000 and a current time of 4500 give 3500.
            long elapsed = System.currentTimeMillis() - core.startTime;
            core.workers.common.submit(new LogMessageTask(core, elapsed, sb.toString()));
            ReporterExtensions.setCustomKeys(CrashReporter.getInstance(), new DispatchLambda(list, 3));
            // For example, 5 orphaned values and 40 catalog categories give a message stating 5
            // and 40; the exception is recorded, not thrown.
            CrashReporter.getInstance().recordException(new IllegalArgumentException("В фильтре категорий не удалось найти родителей для " + list2.size() + " значений, при этом было известно о " + this.catalogCategories.size() + " категориях каталога"));
        } catch (Throwable e) {
            Logger logTreeBroadcaster2 = Logger.INSTANCE;
            logTreeBroadcaster2.setThreadTag("ErrLog");
            logTreeBroadcaster2.logInfo(CallbackAdapter.concat("Не смог отлогировать категории без родителя (FirebaseCrash?): ", e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
