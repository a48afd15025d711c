/*
 * Picks the vertical gap to put above each block of a product page from a fixed two-level table of
 * spacing values. The outer key is the block's own type and the inner key is the type of the block
 * directly above it. getSpacingBefore finds the block in the page's current block list, turns both
 * neighbours into BlockType values through blockTypeOf, and reads the table. The table is
 * read-only and shared, and every case it cannot answer falls back to 20. Several ItemDetails
 * subtypes share one BlockType, so they also share one row and one column of the table.
 */
package app.layout.spacing

import app.layout.spacing.BlockType.*
import app.productpage2.ProductPageState
import app.pages.model.ItemDetails

// Spacing before a block, keyed by its type and then by the type of the block above it
val spacings: Map<BlockType, Map<BlockType, Float>> = mapOf(
    // before h1
    HEADER1 to mapOf(
        HEADER1 to 64.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 44.0f,
        LIST to 44.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    // before h2
    HEADER2 to mapOf(
        HEADER1 to 20.0f,
        HEADER2 to 16.0f,
        HEADER3 to 32.0f,
        PARAGRAPH to 28.0f,
        LIST to 28.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 32.0f,
        VIDEO to 32.0f,
        HIGHLIGHT_LINKS to 32.0f,
        DIVIDER to 64.0f,
        RULES to 32.0f,
    ),
    // before h3
    HEADER3 to mapOf(
        HEADER1 to 20.0f,
        HEADER2 to 16.0f,
        HEADER3 to 16.0f,
        PARAGRAPH to 28.0f,
        LIST to 28.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 32.0f,
        VIDEO to 32.0f,
        HIGHLIGHT_LINKS to 32.0f,
        DIVIDER to 64.0f,
        RULES to 32.0f,
    ),
    //before paragraph
    PARAGRAPH to mapOf(
        HEADER1 to 16.0f,
        HEADER2 to 12.0f,
        HEADER3 to 12.0f,
        PARAGRAPH to 16.0f,
        LIST to 16.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 32.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 28.0f,
        SINGLE_IMAGE to 28.0f,
        VIDEO to 16.0f,
        HIGHLIGHT_LINKS to 16.0f,
        DIVIDER to 16.0f,
        RULES to 32.0f,
    ),
    //before bullet list
    LIST to mapOf(
        HEADER1 to 16.0f,
        HEADER2 to 12.0f,
        HEADER3 to 12.0f,
        PARAGRAPH to 16.0f,
        LIST to 16.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 32.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 28.0f,
        SINGLE_IMAGE to 28.0f,
        VIDEO to 16.0f,
        HIGHLIGHT_LINKS to 16.0f,
        DIVIDER to 16.0f,
        RULES to 32.0f,
    ),
    //before bg image
    BACKGROUND to mapOf(
        HEADER1 to 20.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before image row
    IMAGE_ROW to mapOf(
        HEADER1 to 64.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 20.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before slider image
    SLIDER_IMAGE to mapOf(
        HEADER1 to 64.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before banner carousel
    BANNER_CAROUSEL to mapOf(
        HEADER1 to 64.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before shelf
    SHELF to mapOf(
        HEADER1 to 64.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before showcase
    SHOWCASE to mapOf(
        HEADER1 to 64.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before product
    PRODUCT to mapOf(
        HEADER1 to 20.0f,
        HEADER2 to 48.0f,
        HEADER3 to 48.0f,
        PARAGRAPH to 48.0f,
        LIST to 48.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 48.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before image
    SINGLE_IMAGE to mapOf(
        HEADER1 to 20.0f,
        HEADER2 to 16.0f,
        HEADER3 to 16.0f,
        PARAGRAPH to 28.0f,
        LIST to 28.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 32.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before video
    VIDEO to mapOf(
        HEADER1 to 20.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 32.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 64.0f,
        RULES to 64.0f,
    ),
    //before highlight links
    HIGHLIGHT_LINKS to mapOf(
        HEADER1 to 20.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 32.0f,
        DIVIDER to 32.0f,
        RULES to 32.0f,
    ),
    //before divider
    DIVIDER to mapOf(
        HEADER1 to 64.0f,
        HEADER2 to 64.0f,
        HEADER3 to 64.0f,
        PARAGRAPH to 64.0f,
        LIST to 64.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 64.0f,
        DIVIDER to 32.0f,
        RULES to 32.0f,
    ),
    //before rules
    RULES to mapOf(
        HEADER1 to 20.0f,
        HEADER2 to 16.0f,
        HEADER3 to 16.0f,
        PARAGRAPH to 32.0f,
        LIST to 32.0f,
        BACKGROUND to 64.0f,
        IMAGE_ROW to 64.0f,
        SLIDER_IMAGE to 64.0f,
        BANNER_CAROUSEL to 64.0f,
        SHELF to 64.0f,
        SHOWCASE to 64.0f,
        PRODUCT to 64.0f,
        SINGLE_IMAGE to 64.0f,
        VIDEO to 64.0f,
        HIGHLIGHT_LINKS to 32.0f,
        DIVIDER to 12.0f,
        RULES to 12.0f,
    ),
)

/**
 * Returns the gap for one block by finding its position in pageSelection.pageConstructor's block
 * list and reading spacings with the block's own type and its predecessor's type. indexOf matches
 * by equals and returns the first match, so if two blocks on a page are equal, both get the
 * spacing worked out for the first one's position.
 */
fun ProductPageState.getSpacingBefore(block: ItemDetails): Float {
    // With no page constructor the list is empty, so indexOf returns -1 and the method ends with
    // the 20 fallback below.
    val pageItems: List<ItemDetails> = pageSelection.pageConstructor?.blocks ?: emptyList()
    // The index of -1 (block not in the list) and the index of 0 (the top block) both skip the
    // lookup, because neither has a block above it.
    val currentBlockIndex = pageItems.indexOf(block)
    if (currentBlockIndex > 0) {
        // Because the index is at least 1 and below the list size, index - 1 is a valid position,
        // so this is the block rendered directly above.
        val previousBlock = pageItems.getOrNull(currentBlockIndex - 1)
        // A Heading with level 2 becomes HEADER2, a Quote becomes PARAGRAPH, and a VideoMultiply
        // becomes VIDEO. The table therefore can't tell apart subtypes that map to the same type.
        val currentType = block.blockTypeOf()
        // The predecessor's type selects the inner map, so order matters. A Paragraph under a
        // level-2 Heading reads spacings[PARAGRAPH][HEADER2] and gets 12. A level-2 Heading under
        // a Paragraph reads spacings[HEADER2][PARAGRAPH] and gets 28.
        val previousType = previousBlock?.blockTypeOf() ?: PARAGRAPH
        // Either lookup can miss. An absent outer key gives null from the first get, and an absent
        // inner key gives null from the second. Both end at 20, the same value used for the top
        // block. Worked example: a Paragraph after a BookCard reads spacings[PARAGRAPH][PRODUCT]
        // and gets 28, while a BookCard after a Paragraph reads spacings[PRODUCT][PARAGRAPH] and
        // gets 48.
        return spacings[currentType]?.get(previousType) ?: 20.0f
    }
    // Reached for the first block on the page, for a block that is not in the current list, and
    // for a page with no constructor. All of these get the same 20.
    return 20.0f
}

/**
 * This when has no else, so it must stay exhaustive over ItemDetails, and a new subtype will not
 * compile until it gets a type here. Several subtypes share a row of the table: Quote is spaced
 * like a paragraph, VideoMultiply like a video and ExtendedShowcase like a showcase.
 */
fun ItemDetails.blockTypeOf(): BlockType = when(this) {
    is ItemDetails.Heading -> when(level) {
        // Only level 1 maps to HEADER1, the row with the largest gaps above it (64 after most
        // blocks, 44 after text).
        1 -> HEADER1
        // Level 2 gets its own row. Any other level, including 3, 0, negative values or anything
        // above 3, falls to the else branch and is spaced as HEADER3.
        2 -> HEADER2
        else -> HEADER3
    }
    is ItemDetails.Paragraph -> PARAGRAPH
    is ItemDetails.ListBlock -> LIST
    is ItemDetails.Image -> SINGLE_IMAGE
    is ItemDetails.ImagesGallery -> SLIDER_IMAGE
    is ItemDetails.BookCarousel -> SHELF
    is ItemDetails.BookShowcase -> SHOWCASE
    is ItemDetails.BookCard -> PRODUCT
    is ItemDetails.VideoSingle -> VIDEO
    is ItemDetails.Quote -> PARAGRAPH
    is ItemDetails.VideoMultiply -> VIDEO
    is ItemDetails.ExtendedShowcase -> SHOWCASE
}
