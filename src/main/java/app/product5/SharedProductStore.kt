/*
 * Holds product details in a public mutable map keyed by request id so one screen can store a
 * product and another can fetch it; getProduct reports a missing entry to CrashReporter and still
 * returns null.
 */
package app.product5

import app.core2.CrashReporter
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

class SharedProductStore {

    val products = mutableMapOf<String, ProductDetailStateful>()

    fun getProduct(requestId: String): ProductDetailStateful? {
        val product = products[requestId]

        if (product == null) {
            CrashReporter.recordError(
                IllegalArgumentException(
                    "Товар между экранами утерян, requestId: $requestId"
                ),
                "Пытались забрать товар из SharedProductManager, а его уже нет",
                mapOf(
                    "requestId" to requestId
                )
            )
        }
        return product
    }

}
