/*
 * Extra screen info whose only case is an author with a verified flag.
 */
package app.productlist

sealed class ScreenInfo {
    class AuthorInfo(
        val authorName: String,
        val isVerified: Boolean,
    ): ScreenInfo()
}
