package app.util.pool;

import app.points.PointStorageModel;

import sync.SynchronizedPool;

public final class ObjectPoolHolder {

    public final SynchronizedPool<PointStorageModel> pool = SynchronizedPool.create(new PointStorageModel(0));

    /**
     * This never returns null: when acquire yields nothing, a new model is created instead.
     */
    public final PointStorageModel obtain() {
        PointStorageModel model = this.pool.acquire();
        return model == null ? new PointStorageModel(0) : model;
    }
}
