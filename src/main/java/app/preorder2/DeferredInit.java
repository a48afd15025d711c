/*
 * Packs several lazy initializers into one Function0 whose invoke branches on the kind chosen at
 * construction. Most kinds just return Unit.INSTANCE. Kind 2 yields an immutable list holding one
 * OkHttp fetcher target for coil3, kind 3 yields LightIconSet.INSTANCE, kind 7 yields the IO
 * dispatcher and kind 9 builds a coil3 disk cache. Each invoke recomputes its value, since nothing
 * is cached in this class.
 */
package app.preorder2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import coil3.disk.DiskCache;
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget;
import coil3.util.Collections_jvmCommonKt;
import coil3.util.FetcherServiceLoaderTarget;

import app.ui.sizing.FlowCache;
import app.ui.sizing.LightIconSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;

import okio.FileSystem;
import okio.Path;

public final class DeferredInit implements Function0 {
    public final int kind;

    public DeferredInit(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // A kind outside 0 to 10 falls to default and returns Unit.INSTANCE, the same result the
        // data-free kinds give.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                Iterator it;
                // Any Throwable raised while building the target list is rethrown as
                // ServiceConfigurationError, the error ServiceLoader itself raises for provider
                // failures, with the original kept as the cause.
                try {
                    it = Arrays.asList(new FetcherServiceLoaderTarget[]{new OkHttpNetworkFetcherServiceLoaderTarget()}).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return Collections_jvmCommonKt.toImmutableList(SequencesKt.toList(SequencesKt.asSequence(it)));
            case 3:
                // Reading FlowCache.cache forces FlowCache's class initialization before
                // LightIconSet.INSTANCE is returned.
                ProvidableCompositionLocal flowCache = FlowCache.cache;
                return LightIconSet.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                return Dispatchers.getIO();
            case 8:
                return Unit.INSTANCE;
            case 9:
                DiskCache.Builder builder = new DiskCache.Builder();
                // The cache goes in a coil3_disk_cache folder under the system temp directory,
                // resolved again with a fresh builder on each call.
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                // build() sizes the cache as 0.02 of the volume's total bytes, clamped to 10 MiB..250 MiB;
                // e.g. 0.02 of a 64 GB volume gives 1.28 GB before clamping.
                return builder.directory(directory).build();
            case 10:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
