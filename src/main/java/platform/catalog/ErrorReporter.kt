package platform.catalog

/**
 * The product card listeners of ProductPageActions (action, bookmark, click). (The class also carried an SDK's
 * crash-report callback, parcel2.Z_2/S2_2, which no project code builds; that role is left to the SDK.)
 */
class ErrorReporter {
    private val message: Any
    private val entries: Any
    private val logger: Any

    constructor(
        onProductActionClickListener: Function4<*, *, *, *, *>,
        onProductBookmarksClickListener: Function4<*, *, *, *, *>,
        onProductClickListener: Function4<*, *, *, *, *>,
    ) {
        message = onProductActionClickListener
        entries = onProductBookmarksClickListener
        logger = onProductClickListener
    }
}
