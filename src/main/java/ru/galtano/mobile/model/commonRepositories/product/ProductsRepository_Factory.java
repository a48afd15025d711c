package ru.galtano.mobile.model.commonRepositories.product;

import app.city.platform.LocationRepository;
import app.product6.ProductSourceHolder;
import app.user.RequiredHeadersProvider;

import rc.c_2;

import ru.galtano.mobile.model.network.apiservices.ProductsApiService;
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService;

/**
 * Builds a new ProductsRepository on every get(). Nothing is cached, so each call yields a
 * separate instance with freshly resolved dependencies.
 */
public final class ProductsRepository_Factory implements c_2<ProductsRepository>
{
    private final c_2<RequiredHeadersProvider> appInfoProvider;
    private final c_2<ProductSourceHolder> productHistoryRepositoryProvider;
    private final c_2<ProductsApiService> productsApiProvider;
    private final c_2<PlatformApiService> platformApiServiceProvider;
    private final c_2<LocationRepository> userLocationRepositoryProvider;
    
    /**
     * The parameter order differs from the field order above. create, newInstance and get all use
     * this order, and it must match the ProductsRepository constructor.
     */
    private ProductsRepository_Factory(final c_2<ProductsApiService> productsApiProvider, final c_2<RequiredHeadersProvider> appInfoProvider, final c_2<PlatformApiService> platformApiServiceProvider, final c_2<LocationRepository> userLocationRepositoryProvider, final c_2<ProductSourceHolder> productHistoryRepositoryProvider) {
        this.productsApiProvider = productsApiProvider;
        this.appInfoProvider = appInfoProvider;
        this.platformApiServiceProvider = platformApiServiceProvider;
        this.userLocationRepositoryProvider = userLocationRepositoryProvider;
        this.productHistoryRepositoryProvider = productHistoryRepositoryProvider;
    }
    
    public static ProductsRepository_Factory create(final c_2<ProductsApiService> productsApiProvider, final c_2<RequiredHeadersProvider> appInfoProvider, final c_2<PlatformApiService> platformApiServiceProvider, final c_2<LocationRepository> userLocationRepositoryProvider, final c_2<ProductSourceHolder> productHistoryRepositoryProvider) {
        return new ProductsRepository_Factory(productsApiProvider, appInfoProvider, platformApiServiceProvider, userLocationRepositoryProvider, productHistoryRepositoryProvider);
    }
    
    /**
     * Takes already resolved dependencies, so it can build a repository without going through the
     * held providers.
     */
    public static ProductsRepository newInstance(final ProductsApiService productsApiService, final RequiredHeadersProvider requiredHeadersProvider, final PlatformApiService platformApiService, final LocationRepository locationRepository, final ProductSourceHolder productSourceHolder) {
        return new ProductsRepository(productsApiService, requiredHeadersProvider, platformApiService, locationRepository, productSourceHolder);
    }
    
    @Override
    public ProductsRepository get() {
        // Each held provider is asked for its value on every call, in constructor order.
        return newInstance(this.productsApiProvider.get(), this.appInfoProvider.get(), this.platformApiServiceProvider.get(), this.userLocationRepositoryProvider.get(), this.productHistoryRepositoryProvider.get());
    }
}
