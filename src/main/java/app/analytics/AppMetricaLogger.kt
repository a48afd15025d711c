/*
 * Builds AppMetrica e-commerce product objects from either of two product models, and sends
 * e-commerce and custom events while catching any Throwable so that reporting never throws into
 * the caller. The companion holds static helpers: createECommerceProduct picks one of two mappers
 * by runtime type, and each mapper fills the name, category path, RUB prices and an attribute
 * payload. sendECommerceEvent reports a finished event, and reportCustomEvent is the instance path
 * for named events with a parameter map. Both send paths set a Logger thread tag before logging,
 * so log lines are labelled by outcome.
 */
package app.analytics

import android.app.Application
import android.content.Context
import app.interaction.formatDateMoscow
import app.user.RequiredHeadersProvider
import app.utils.toCategoriesPath
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful

class AppMetricaLogger(
    val context: Context,
    val navigationLogger: NavigationLogger,
    val appInfoProvider: RequiredHeadersProvider
) {

    companion object {

        /**
         * The tag is set before the info line and switched to an error tag on failure. The
         * exception is then only logged, so callers get no signal that the report failed.
         */
        fun sendECommerceEvent(eCommerceEvent: ECommerceEvent) {
            try {
                Logger.setThreadTag("APP_METRICS_SEND")
                Logger.logInfo("Отправка ECommEvent:\n$eCommerceEvent")
                AppMetrica.reportECommerce(eCommerceEvent)
            } catch (e: Throwable) {
                Logger.setThreadTag("APP_METRICS_ERROR_ECOMM")
                Logger.logThrowable(e)
            }
        }

        /**
         * The integer is passed through as the amount with no scaling, so 349 becomes 349.0 in
         * RUB. Both mappers use this for their actual and original prices.
         */
        fun createRubPrice(price: Int) = ECommercePrice(ECommerceAmount(price.toDouble(), "RUB"))

        /**
         * The when has no else branch, so ProductAnalyticAbstraction must be a sealed type covered
         * by these two subtypes. Adding another subtype would stop this from compiling until it is
         * mapped here.
         */
        fun createECommerceProduct(
            productDomain: ProductAnalyticAbstraction
        ): ECommerceProduct =
            when (productDomain) {
                is ProductDomain -> createDomainECommerceProduct(productDomain)
                is ProductStateful -> {
                    // The stateful model is keyed by bkId, while the domain mapper uses the string
                    // form of id.
                    ECommerceProduct(productDomain.bkId).apply {
                        name = productDomain.title
                        categoriesPath = productDomain.categoryName.toCategoriesPath()
                        actualPrice = createRubPrice(productDomain.discountPrice)
                        originalPrice = createRubPrice(productDomain.normalPrice)
                        // Series is null when the product has no series list. Authors always give
                        // a string, which is empty for an empty list, and the three flags are sent
                        // as "true" or "false" strings.
                        payload = mapOf(
                            "Издательство" to productDomain.publisherName,
                            "Серия" to productDomain.series?.joinToString(", ") {
                                it.title
                            },
                            "Автор" to productDomain.authors.joinToString(", ") {
                                it.fullName
                            },
                            "Год издания" to productDomain.publishingYear,
                            "Новинка" to productDomain.isNovelty.toString(),
                            "Бестселлер" to productDomain.isBestseller.toString(),
                            "В наличии" to productDomain.isAvailable.toString()
                        )
                    }
                }
            }

        /**
         * Produces the same shape as the stateful branch but from domain fields. The year comes
         * from lastReleaseDate through formatDateMoscow with pattern "yyyy", and it stays null
         * when there is no date.
         */
        fun createDomainECommerceProduct(productDomain: ProductDomain): ECommerceProduct {

            return ECommerceProduct(productDomain.id.toString()).apply {
                name = productDomain.title
                // The safe call can yield null, so toCategoriesPath must accept a nullable
                // receiver.
                categoriesPath = productDomain.category?.code.toCategoriesPath()
                actualPrice = createRubPrice(productDomain.discountPrice)
                originalPrice = createRubPrice(productDomain.normalPrice)
                payload = mapOf(
                    "Издательство" to productDomain.publishingHouse,
                    "Серия" to productDomain.series
                        ?.map { it.title }
                        ?.joinToString(", "),
                    "Автор" to productDomain.authors
                        .map { it.fullName }
                        .joinToString(", "),
                    "Год издания" to productDomain.lastReleaseDate?.formatDateMoscow("yyyy"),
                    "Новинка" to productDomain.isNovelty.toString(),
                    "Бестселлер" to productDomain.isBestseller.toString(),
                    "В наличии" to productDomain.isAvailable.toString(),
                )
            }
        }
    }

    /**
     * Session tracking of the app's activities. It needs AppMetrica activated with the app's key,
     * which this build does not carry; without activation the tracker fails on AppMetrica's own
     * thread, so nothing is started here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startLogger(application: Application) = Unit

    /**
     * Values in params may be null. The event name and the full map are logged before reporting,
     * which makes the log show what was attempted even when reporting fails.
     */
    fun reportCustomEvent(eventName: String, params: Map<String, Any?>) {
        try {
            Logger.setThreadTag("APP_METRICS_SEND")
            Logger.logInfo("Отправка custom event: $eventName\nНаполнение: $params")
            AppMetrica.reportEvent(eventName, params)

        } catch (e: Throwable) {
            // Failures are both printed and logged under a separate error tag, and then swallowed.
            e.printStackTrace()
            Logger.setThreadTag("APP_METRICS_ERROR_CUSTOM")
            Logger.logThrowable(e)
        }
    }

}
