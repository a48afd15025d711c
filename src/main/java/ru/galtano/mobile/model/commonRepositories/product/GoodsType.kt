/*
 * Turns a type name string into a GoodsType.
 */
package ru.galtano.mobile.model.commonRepositories.product

enum class GoodsType(val strName: String) {
    BOOK("book"),
    PRODUCT("product");

    companion object {
        /**
         * Only an exact "product" match gives PRODUCT. Null, "book" and every other string fall
         * back to BOOK.
         */
        fun String?.typeByName(): GoodsType {
            val type = PRODUCT
            if (this == type.strName) {
                return type
            }

            val anotherType = BOOK
            if (this == anotherType.strName) {
                return anotherType
            }

            return anotherType
        }
    }
}
