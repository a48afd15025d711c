/*
 * Declares two suspend Retrofit reads whose query strings are fixed in the path: slider banners,
 * and page 1 of promotions at three per page.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import retrofit2.http.GET
import ru.galtano.mobile.model.remoteDataModels.DashboardBanner
import ru.galtano.mobile.model.remoteDataModels.promo.PromoDto

interface DashboardApiService {
    /**
     * Returns a bare list, unlike getPromotions, which wraps its list in ApiResponse.
     */
    @GET("v1/banners/?type=BK_MAIN_MOBILE_SLIDER_BANNERS")
    suspend fun getDashboardBanners(): List<DashboardBanner>

    @GET("v1/page-sale/?per-page=3&page=1&activeDate=true")
    suspend fun getPromotions(): ApiResponse<List<PromoDto>>
}
