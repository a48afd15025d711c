package app.preorder2;

import android.os.StatFs;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.range2.Ranges;

import app.sequences.IteratorUtils;
import app.sequences.SequenceUtils;

import app.cache.disk.DiskCache;
import app.cache.disk.RealDiskCache;

import app.ui.sizing.FlowCache;
import app.ui.sizing.LightIconSet;

import dispatch.Dispatcher;

import dispatchers.AppDispatchers;

import heap.IoScheduler;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okio.FileSystem;
import okio.Path;

import serviceimpl.DefaultListItem;

import services.ListItem;
import services.ServiceRegistry;

/**
 * Deferred initializer whose result depends on kind; kinds 0, 1, 4, 5, 6, 8, 10 and any unknown
 * kind just return Unit.
 */
public final class DeferredInit implements Function0 {
    public final int kind;

    public DeferredInit(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.a;
            case 1:
                return Unit.a;
            case 2:
                Iterator it;
                // A failure while building the provider list is rethrown as
                // ServiceConfigurationError, keeping the original cause.
                try {
                    it = Arrays.asList(new ListItem[]{new DefaultListItem()}).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return ServiceRegistry.fromList(SequenceUtils.toList(IteratorUtils.asSequence(it)));
            case 3:
                // Reading this static field forces FlowCache to be initialized before the icon set
                // is returned.
                ProvidableCompositionLocal flowCache = FlowCache.cache;
                return LightIconSet.INSTANCE;
            case 4:
                return Unit.a;
            case 5:
                return Unit.a;
            case 6:
                return Unit.a;
            case 7:
                Dispatcher dispatcher = AppDispatchers.dispatcher;
                return IoScheduler.INSTANCE.create();
            case 8:
                return Unit.a;
            case 9:
                DiskCache.Builder builder = new DiskCache.Builder();
                // The disk cache lives in a fixed subdirectory of the system temporary directory.
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                double d = builder.maxSizePercent;
                long j;
                // Size is a fraction of the volume's total bytes, clamped to the builder's bounds;
                // e.g. 0.02 of a 64 GB volume gives 1.28 GB before clamping.
                if (d > 0.0d) {
                    try {
                        File file2 = directory.toFile();
                        // The directory must exist before StatFs measures it; the mkdir result is
                        // ignored, so an existing directory is fine.
                        file2.mkdir();
                        String absolutePath2 = file2.getAbsolutePath();
                        StatFs statFs = new StatFs(absolutePath2);
                        long blockCountLong = statFs.getBlockCountLong();
                        j = Ranges.coerceIn((long) (d * (statFs.getBlockSizeLong() * blockCountLong)), builder.minimumMaxSizeBytes, builder.maximumMaxSizeBytes);
                    } catch (Exception unused) {
                        j = builder.minimumMaxSizeBytes;
                    }
                } else {
                    // A non-positive percentage gives a zero-byte maximum.
                    j = 0L;
                }
                return new RealDiskCache(j, builder.fileSystem, directory, builder.cleanupCoroutineContext);
            case 10:
                return Unit.a;
            default:
                return Unit.a;
        }
    }
}
