/*
 * Pairs each customer attraction kind with a lowercase string kept in strVal.
 */
package ru.galtano.mobile.model.remoteDataModels.product.attraction

enum class CustomerAttractionType(val strVal: String) {
    RATING("rating"),
    HIDE("hide"),
    READ("read"),
    UNINTERESTING("uninteresting"),
    CANCEL("cancel")
}
