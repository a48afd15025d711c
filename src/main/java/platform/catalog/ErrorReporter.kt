package platform.catalog

import parcel2.S2_2
import parcel2.Z_2
import java.util.ArrayList

class ErrorReporter : Z_2 {
    private val message: Any
    private val entries: Any
    private val logger: Any

    constructor(logger: S2_2, message: String, entries: ArrayList<*>) {
        this.message = message
        this.entries = entries
        this.logger = logger
    }

    constructor(
        onProductActionClickListener: Function4<*, *, *, *, *>,
        onProductBookmarksClickListener: Function4<*, *, *, *, *>,
        onProductClickListener: Function4<*, *, *, *, *>,
    ) {
        message = onProductActionClickListener
        entries = onProductBookmarksClickListener
        logger = onProductClickListener
    }

    /**
     * Passes contentSize, error and frameId on with the stored message and entries. The first
     * argument is always true, and content and rdbAttachment are dropped.
     */
    override fun a(content: String?, contentSize: Int, error: Throwable?, frameId: ByteArray?, rdbAttachment: Map<*, *>?) {
        (logger as S2_2).B(true, contentSize, error, frameId, message as String, entries as ArrayList<*>)
    }
}
