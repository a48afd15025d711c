package app.util.pool;

import app.points.PointStorageModel;

import io.reactivex.subjects.BehaviorSubject;

public final class ObjectPoolHolder {

    public final BehaviorSubject<PointStorageModel> pool = BehaviorSubject.createDefault(new PointStorageModel());

    /**
     * This never returns null: when the subject holds nothing, a new model is created instead.
     */
    public final PointStorageModel obtain() {
        PointStorageModel model = this.pool.getValue();
        return model == null ? new PointStorageModel() : model;
    }
}
