/*
 * Dagger factory that builds a new ProductsRepository from five dependencies each time get is
 * called. create wraps five Factory instances, while newInstance builds the repository from values
 * that are already resolved. No instance is cached here.
 */
package ru.galtano.mobile.model.commonRepositories.product;

import app.city.platform.LocationRepository;
import app.product6.ProductSourceHolder;
import app.user.RequiredHeadersProvider;

import dagger.internal.Factory;

import ru.galtano.mobile.model.network.apiservices.ProductsApiService;
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService;

public final class ProductsRepository_Factory implements Factory<ProductsRepository>
{
    /**
     * Each of these Factory fields is asked for a value on every get call.
     */
    private final Factory<RequiredHeadersProvider> appInfoProvider;
    private final Factory<ProductSourceHolder> productHistoryRepositoryProvider;
    private final Factory<ProductsApiService> productsApiProvider;
    private final Factory<PlatformApiService> platformApiServiceProvider;
    private final Factory<LocationRepository> userLocationRepositoryProvider;
    
    /**
     * Private, so instances come only from create; get follows the parameter order used here, not
     * the order in which the fields are declared.
     */
    private ProductsRepository_Factory(final Factory<ProductsApiService> productsApiProvider, final Factory<RequiredHeadersProvider> appInfoProvider, final Factory<PlatformApiService> platformApiServiceProvider, final Factory<LocationRepository> userLocationRepositoryProvider, final Factory<ProductSourceHolder> productHistoryRepositoryProvider) {
        this.productsApiProvider = productsApiProvider;
        this.appInfoProvider = appInfoProvider;
        this.platformApiServiceProvider = platformApiServiceProvider;
        this.userLocationRepositoryProvider = userLocationRepositoryProvider;
        this.productHistoryRepositoryProvider = productHistoryRepositoryProvider;
    }
    
    public static ProductsRepository_Factory create(final Factory<ProductsApiService> productsApiProvider, final Factory<RequiredHeadersProvider> appInfoProvider, final Factory<PlatformApiService> platformApiServiceProvider, final Factory<LocationRepository> userLocationRepositoryProvider, final Factory<ProductSourceHolder> productHistoryRepositoryProvider) {
        return new ProductsRepository_Factory(productsApiProvider, appInfoProvider, platformApiServiceProvider, userLocationRepositoryProvider, productHistoryRepositoryProvider);
    }
    
    /**
     * Builds a repository directly from resolved values, bypassing the factories; the arguments go
     * to the ProductsRepository constructor in the same order.
     */
    public static ProductsRepository newInstance(final ProductsApiService productsApiService, final RequiredHeadersProvider requiredHeadersProvider, final PlatformApiService platformApiService, final LocationRepository locationRepository, final ProductSourceHolder productSourceHolder) {
        return new ProductsRepository(productsApiService, requiredHeadersProvider, platformApiService, locationRepository, productSourceHolder);
    }
    
    /**
     * Resolves each provider once per call, in constructor order: products API, headers provider,
     * platform API, location repository, product source holder.
     */
    @Override
    public ProductsRepository get() {
        return newInstance(this.productsApiProvider.get(), this.appInfoProvider.get(), this.platformApiServiceProvider.get(), this.userLocationRepositoryProvider.get(), this.productHistoryRepositoryProvider.get());
    }
}
