package app.layout.spacing

/** The kinds of page block the spacing table (spacings) is keyed by. */
enum class BlockType {
    HEADER1, HEADER2, HEADER3, PARAGRAPH, LIST, BACKGROUND, IMAGE_ROW, SLIDER_IMAGE, BANNER_CAROUSEL,
    SHELF, SHOWCASE, PRODUCT, SINGLE_IMAGE, VIDEO, HIGHLIGHT_LINKS, DIVIDER, RULES
}
