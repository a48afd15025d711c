/*
 * Holds the suspended state of UserLocationRepository.getPlatformCityId between resumptions: the
 * repository it calls back into, the last resume result and a label.
 */
package app.city.platform;

import continuations.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.city.UserLocationRepository", f = "UserLocationRepository.kt", l = {45, 47}, m = "getPlatformCityId")
public final class PlatformCityIdContinuation extends ContinuationImpl {

    public final UserLocationRepository repository;
    public Object result;
    public int label;

    public PlatformCityIdContinuation(UserLocationRepository repository, ContinuationImpl continuation) {
        this.repository = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering getPlatformCityId with this same object, so
        // label 1 becomes a negative int that still keeps 1 in its low bits.
        label |= Integer.MIN_VALUE;
        return repository.getPlatformCityId(this);
    }
}
