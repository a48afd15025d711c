/*
 * Two values for whether a product is bookmarked.
 */
package ru.galtano.mobile.model.commonRepositories.product

enum class LocalBookmarkState {
    IN_BOOKMARKS,
    NOT_IN_BOOKMARKS
}
