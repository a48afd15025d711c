/*
 * Holds either a deep link request read from an Intent or a set of three other-edition shelf
 * callbacks, depending on which constructor built it. Both cases share the same three untyped
 * fields, and kind records which case applies so toString knows how to read them.
 */
package app.product.actions

import android.content.Intent
import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class NavDeepLinkRequest {
    // 1: deep link request taken from an intent, 0: holder of the other-edition shelf callbacks
    var kind = 1
    /**
     * These are typed Any? because, depending on kind, they hold either Intent values or function
     * objects, so readers must cast them according to kind.
     */
    val uri: Any?
    val action: Any?
    val mimeType: Any?

    constructor(intent: Intent) {
        val path = intent.data
        val action = intent.action
        val mime = intent.type
        uri = path
        this.action = action
        mimeType = mime
    }

    /**
     * The callbacks are stored crosswise: uri holds the product click, action holds the
     * shelf-visible callback and mimeType holds the swipe callback.
     */
    constructor(onOtherEditionShelfSwipe: () -> Unit, onOtherEditionProductClick: (ProductCatalogStateful) -> Unit, onOtherEditionShelfVisible: (List<ProductCatalogStateful>) -> Unit) {
        kind = 0
        uri = onOtherEditionProductClick
        action = onOtherEditionShelfVisible
        mimeType = onOtherEditionShelfSwipe
    }

    override fun toString(): String {
        when (kind) {
            1 -> {
                // These casts only run in the kind 1 branch, where the fields hold the Intent's
                // Uri and strings.
                val type = mimeType.let { it as String? }
                val act = action.let { it as String? }
                val builder = StringBuilder("NavDeepLinkRequest{")
                val path = uri.let { it as Uri? }
                // Each part is appended only when it is non-null, so an intent with just action
                // VIEW prints "NavDeepLinkRequest{ action=VIEW }".
                path?.let { builder.append(" uri=").append(path.toString())
                }
                act?.let { builder.append(" action=").append(act)
                }
                type?.let { builder.append(" mimetype=").append(type)
                }
                builder.append(" }")
                return builder.toString()
            }
            0 -> return super.toString()
        }
        return super.toString()
    }
}
