/*
 * Holds an image's id, URL and source kind; the shorter constructor sets an empty id.
 */
package picture

data class PictureResizable(
    val id: String,
    val url: String,
    val cdn: ImageSourceKind
) {

    constructor(url: String, cdn: ImageSourceKind) : this(
        id = "",
        url = url,
        cdn = cdn
    )
}
