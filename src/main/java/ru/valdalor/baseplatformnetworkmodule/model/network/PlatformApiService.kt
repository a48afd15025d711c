/*
 * Declares the backend HTTP contract as Retrofit suspend functions. Each call runs in a coroutine
 * and returns the decoded body, or throws when the request or the decoding fails. The first group
 * takes a complete `@Url` string that the caller has already built. The rest use fixed relative
 * paths, filled in from `@Path` and `@Query` arguments. Some responses come wrapped in
 * `ApiResponse` and others are bare DTOs, so each caller must expect the shape its endpoint
 * declares. Methods with no return type report success only by returning normally.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network

import api.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import ru.valdalor.baseplatformnetworkmodule.dto.filter.PlatformFilterCatalogDTO
import ru.valdalor.baseplatformnetworkmodule.dto.filter.SearchFiltersJsonApiWannabe
import ru.valdalor.baseplatformnetworkmodule.model.dto.AuthorDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.PopularSearchPhrasesDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.PublisherIntoDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.SeriesInfoDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.bonus.FullSeldeNexDtoJsonApiWannabe
import ru.valdalor.baseplatformnetworkmodule.model.dto.category.CategoryDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.category.CategoryDtoV2
import ru.valdalor.baseplatformnetworkmodule.model.dto.checkout.PointDtoPlatform
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.ArticleDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.ConstructorPageDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.filters.ProductFacetFilterSuggestsDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.filters.SearchProductFacetFilterSuggestsDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.notification.NotificationGroupDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.notification.NotificationStatus
import ru.valdalor.baseplatformnetworkmodule.model.dto.notification.UnreadNotificationCountDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.notification.request.NotificationReadRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.DeleteProductRatingRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.OtherEditionProductDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.PutRatingRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.SearchProductDTO
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.SearchProductResultDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.promo.ConstructorPromotionDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.search.SearchPhraseSuggestDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.CatalogSortDTO
import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.SearchSortDTO
import ru.valdalor.baseplatformnetworkmodule.model.dto.user.SeldeNexQrCodeDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.user.EditUserInfoRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.user.UserInfoDtoJsonApiWannabe
import ru.valdalor.baseplatformnetworkmodule.model.request.checkout.PlatformPointsRequestBody

/**
 * Holds no state of its own. Each method maps to one independent request, so the methods can be
 * called in any order.
 */
interface PlatformApiService {
    @GET
    suspend fun getCatalogFilters(
        @Url request: String
    ): ApiResponse<List<PlatformFilterCatalogDTO>>

    /**
     * Uses the same caller-built URL pattern as the catalog filters, but the result is decoded
     * directly rather than wrapped in `ApiResponse`.
     */
    @GET
    suspend fun getSearchFilters(
        @Url request: String
    ): SearchFiltersJsonApiWannabe

    /**
     * Returns a single result object, not the plain product list that `getProducts` gives.
     */
    @GET
    suspend fun searchProducts(
        @Url request: String
    ): ApiResponse<SearchProductResultDto>

    /**
     * Has the same signature and response type as `getProductsTop`. The two differ only in the URL
     * the caller passes.
     */
    @GET
    suspend fun getProducts(
        @Url request: String
    ): ApiResponse<List<SearchProductDTO>>

    @GET
    suspend fun getProductsTop(
        @Url request: String
    ): ApiResponse<List<SearchProductDTO>>

    @GET
    suspend fun getSearchFacetSuggest(
        @Url request: String
    ): ApiResponse<List<SearchProductFacetFilterSuggestsDto.FacetSearchSuggest>>

    @GET
    suspend fun getProductsFacetSuggest(
        @Url request: String
    ): ApiResponse<List<ProductFacetFilterSuggestsDto.FacetProductSuggest>>

    /**
     * The argument is sent as `?sortType=<value>`. Search sorts, by contrast, take no parameter.
     */
    @GET("web/api/v1/products/sort")
    suspend fun getCatalogSorts(
        @Query("sortType") type: String,
    ): ApiResponse<List<CatalogSortDTO>>

    @GET("web/api/v2/search/sort")
    suspend fun getSearchSorts(): ApiResponse<List<SearchSortDTO>>

    // Users
    @GET("web/api/v1/profile/personal-data")
    suspend fun getUserInfo(): UserInfoDtoJsonApiWannabe

    /**
     * The body is serialized by the converter configured on the Retrofit instance. Nothing is
     * decoded back, so success is signalled only by returning.
     */
    @PATCH("web/api/v1/profile/personal-data")
    suspend fun editUserInfo(@Body newInfo: EditUserInfoRequestBody)

    /**
     * Returns the bonus card object directly, not inside `ApiResponse`.
     */
    @GET("web/api/v1/bonus/card")
    suspend fun getUserSeldeNex(): FullSeldeNexDtoJsonApiWannabe

    /**
     * Served from the v3 profile path, unlike the other profile calls, and wrapped in
     * `ApiResponse`.
     */
    @GET("web/api/v3/profile/qr-code")
    suspend fun getSeldeNexQrCode(): ApiResponse<SeldeNexQrCodeDto>

    /**
     * Setting a rating puts the product id in the singular `rating/{id}` path. Deletion uses the
     * plural `ratings` path and carries its data in the body.
     */
    @PUT("web/api/v1/rating/{id}")
    suspend fun setProductRating(
        @Path("id") id: String,
        @Body rating: PutRatingRequestBody,
    )

    // A DELETE with a request body has to be declared through @HTTP
    @HTTP(method = "DELETE", path = "web/api/v1/ratings", hasBody = true)
    suspend fun deleteProductRating(
        @Body body: DeleteProductRatingRequestBody,
    )

    /**
     * The default sends `fullCatalog=true`. Passing null leaves the parameter out of the query
     * entirely.
     */
    @GET("web/api/v2/categories")
    suspend fun getAllCategories(
        @Query("fullCatalog") fullCatalog: Boolean? = true
    ): ApiResponse<List<CategoryDtoV2>>

    /**
     * Same query and response type as `getProductInfo`. Only the path differs: this one lacks the
     * `bk` segment, and the id it takes is named as a platform id.
     */
    @GET("web/api/v1/products/info/{id}")
    suspend fun getProductInfoByPlatformId(
        @Path("id") platformId: String,
        @Query("cityID") cityID: Int,
    ): ProductCardDto

    @GET("web/api/v1/bk/products/info/{id}")
    suspend fun getProductInfo(
        @Path("id") id: String,
        @Query("cityID") cityID: Int,
    ): ProductCardDto

    /**
     * A list query parameter is repeated once per element, as in
     * `viewedProductIds=a&viewedProductIds=b`. The empty default adds nothing. The page size
     * defaults to 25.
     */
    @GET("web/api/v2/recommend/user")
    suspend fun getRecommendations(
        @Query("products[per-page]") perPage: Int = 25,
        @Query("viewedProductIds") viewedProductIds: List<String> = emptyList(),
    ): ApiResponse<List<SearchProductDTO>>

    /**
     * `customerCityId` has no default but follows a defaulted parameter. Callers must therefore
     * pass it by name, or pass `perPage` explicitly.
     */
    @GET("web/api/v2/recommend/product/{id}")
    suspend fun getSimilar(
        @Path("id") productId: Int,
        @Query("products[per-page]") perPage: Int = 25,
        @Query("customerCityId") customerCityId: Int,
    ): ApiResponse<List<SearchProductDTO>>

    /**
     * The page number is always sent. `group` is added only when it is non-null.
     */
    @GET("web/api/v2/auth/user/notifications")
    suspend fun getNotifications(
        @Query("data[page]") page: Int,
        @Query("group") group: String? = null
    ): ApiResponse<List<NotificationGroupDto>>

    /**
     * Marks only the ids carried in the body. `markAllNotificationsAsRead` sends the PATCH to the
     * parent path with no body instead.
     */
    @PATCH("web/api/v2/auth/user/notifications/list")
    suspend fun markNotificationsAsRead(
        @Body ids: NotificationReadRequestBody
    ): ApiResponse<NotificationStatus>

    /**
     * Takes no arguments and returns the count wrapped in `ApiResponse`.
     */
    @GET("web/api/v2/auth/user/notifications/count")
    suspend fun getUnreadNotificationCount(): ApiResponse<UnreadNotificationCountDto>

    @PATCH("web/api/v2/auth/user/notifications")
    suspend fun markAllNotificationsAsRead(): ApiResponse<NotificationStatus>

    /**
     * Takes no input. The response wraps a single DTO, not a list.
     */
    @GET("web/api/v2/search/popular-search-phrases")
    suspend fun popularSearchPhrases(): ApiResponse<PopularSearchPhrasesDto>

    /**
     * `phrase` is required. The paging values are omitted while null. `include` defaults to
     * products, authors and categories, and an explicit null drops it from the query.
     */
    @GET("web/api/v2/search/search-phrase-suggests")
    suspend fun searchPhraseSuggest(
        @Query("phrase") phrase: String,
        @Query("suggestsPage") suggestsPage: Int? = null,
        @Query("suggestsPerPage") suggestsPerPage: Int? = null,
        @Query("include") include: String? ="products,authors,categories"
    ): ApiResponse<SearchPhraseSuggestDto>

    /**
     * `project` and `include` are always sent. The other nullable parameters appear only when a
     * value is given, so a call with all of them null asks for the project with no path filter or
     * paging.
     */
    @GET("web/api/v1/page-constructor/page")
    suspend fun getConstructorPage(
        @Query("project") project: Int,
        @Query("path") path: String?,
        @Query("levelLimit") levelLimit: Int?,
        @Query("publicationStrategy") publicationStrategy: String? ,
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?,
        @Query("include") include: String =
            "blocks,files,pages,parent,productSets,promotion,promotion.mainImageDesktop,promotion.mainImageAdaptive,promotion.bannerImageMobile, article.bannerImageMobile, article.bannerImageAdaptive"
    ): ApiResponse<List<ConstructorPageDto>>

    /**
     * Page and page size are nullable here, so an unpaged request is possible. `include` defaults
     * to the page and three image relations.
     */
    @GET("web/api/v1/page-constructor/articles")
    suspend fun getConstructorArticles(
        @Query("project") project: Int,
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int?,
        @Query("include") include: String? = "page,mainImageAdaptive,bannerImageMobile,bannerImageAdaptive"
    ): ApiResponse<List<ArticleDto>>

    /**
     * Unlike articles, this call requires page and page size. `direction` is sent only when
     * non-null.
     */
    @GET("web/api/v1/page-constructor/promotions")
    suspend fun getConstructorPromotions(
        @Query("project") project: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("direction") direction: String? = null,
        @Query("include") include: String? = "page,mainImageAdaptive,bannerImageMobile"
    ): ApiResponse<List<ConstructorPromotionDto>>

    /**
     * The platform id goes into the path, and the other editions come back wrapped in
     * `ApiResponse`.
     */
    @GET("web/api/v1/products/other-editions/{id}")
    suspend fun getProductOtherEditions(
        @Path("id") platformId: String,
    ) : ApiResponse<List<OtherEditionProductDto>>

    /**
     * Returns the publisher object directly, keyed by the slug in the path.
     */
    @GET("web/api/v1/products/publisher/{publisherSlug}")
    suspend fun getPublisherInfo(
        @Path("publisherSlug") publisherSlug: String,
    ) : PublisherIntoDto

    /**
     * Returns the series object directly, keyed by the slug in the path.
     */
    @GET("web/api/v1/products/series/{seriesSlug}")
    suspend fun getSeriesInfo(
        @Path("seriesSlug") seriesSlug: String,
    ) : SeriesInfoDto

    /**
     * Both selectors are optional. With no arguments, the request carries no query at all.
     */
    @GET("web/api/v1/categories/tree")
    suspend fun getCategoriesTree(
        @Query("slug") slug: String? = null,
        @Query("id") id: Int? = null,
    ): CategoryDto

    /**
     * Although named as a getter, this is a POST whose criteria travel in the body. The `include`
     * value is always appended to the query unless the caller overrides it.
     */
    @POST("web/api/v1/bk/checkout/pickpoints")
    suspend fun getCheckoutPickpoints(
        @Body body: PlatformPointsRequestBody,
        @Query("include") include: String =
            "rocket,checkoutMetro,checkoutPointImage",
    ): ApiResponse<List<PointDtoPlatform>>

    /**
     * The path placeholder `authorSlug` is filled from the parameter `authorId`, so the value
     * passed must be what the path expects.
     */
    @GET("web/api/v1/products/author/{authorSlug}")
    suspend fun getAuthorInfo(
        @Path("authorSlug") authorId: String,
    ) : AuthorDto
}
