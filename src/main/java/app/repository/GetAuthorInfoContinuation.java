/*
 * Continuation for a suspended author-info fetch; it keeps the repository and stores the resumed
 * value, then re-enters fetchAuthorInfo with itself, passing null as the first argument.
 */
package app.repository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.productAdditional.ProductAdditionalInfoRepository", f = "ProductAdditionalInfoRepository.kt", l = {31}, m = "getAuthorInfo")
public final class GetAuthorInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PlatformInfoRepository repository;

    public GetAuthorInfoContinuation(PlatformInfoRepository platformInfoRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
        return this.repository.fetchAuthorInfo(null, this);
    }
}
