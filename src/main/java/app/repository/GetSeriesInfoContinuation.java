package app.repository;

/**
 * Continuation frame for getSeriesInfo. It keeps the resumed result and a label between
 * suspensions.
 */
@Pd.d_2(c = "ru.galtano.mobile.model.commonRepositories.productAdditional.ProductAdditionalInfoRepository", f = "ProductAdditionalInfoRepository.kt", l = {19}, m = "getSeriesInfo")
public final class GetSeriesInfoContinuation extends Pd.c_2 {
    public Object result;
    public int label;
    public final PlatformInfoRepository repository;

    public GetSeriesInfoContinuation(PlatformInfoRepository platformInfoRepository, Pd.c_2 continuation) {
        super(continuation);
        this.repository = platformInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, as opposed to a fresh call into
        // fetchSeriesInfo.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchSeriesInfo(null, this);
    }
}
