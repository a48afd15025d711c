/*
 * Continuation for a suspended publisher-info fetch; it keeps the repository and stores the
 * resumed value, then re-enters fetchPublisherInfo with itself, passing null as the first
 * argument.
 */
package app.repository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.productAdditional.ProductAdditionalInfoRepository", f = "ProductAdditionalInfoRepository.kt", l = {25}, m = "getPublisherInfo")
public final class GetPublisherInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PlatformInfoRepository repository;

    public GetPublisherInfoContinuation(PlatformInfoRepository platformInfoRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = platformInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit of label is set, which is the standard
        // ContinuationImpl signal that the call resumes with this object rather than starting
        // anew.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPublisherInfo(null, this);
    }
}
