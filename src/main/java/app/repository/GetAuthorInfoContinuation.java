package app.repository;

/**
 * Continuation frame for getAuthorInfo. It holds the resumed result and a label for the repository
 * call.
 */
@Pd.d_2(c = "ru.galtano.mobile.model.commonRepositories.productAdditional.ProductAdditionalInfoRepository", f = "ProductAdditionalInfoRepository.kt", l = {31}, m = "getAuthorInfo")
public final class GetAuthorInfoContinuation extends Pd.c_2 {
    public Object result;
    public int label;
    public final PlatformInfoRepository repository;

    public GetAuthorInfoContinuation(PlatformInfoRepository platformInfoRepository, Pd.c_2 continuation) {
        super(continuation);
        this.repository = platformInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, as opposed to a fresh call into
        // fetchAuthorInfo.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAuthorInfo(null, this);
    }
}
