/*
 * Layout helpers for constructor pages. getBlockSpacing finds a block's position in the screen's
 * page and returns the gap above it from a fixed table. The table is keyed by the block's type,
 * its kind or action, and the type of the block before it. mapAlignment turns a text alignment
 * into a horizontal Compose alignment. resolveColor turns a tone name and a percent opacity into a
 * Color by matching CityState entries for the current light or dark theme. It reads composition
 * locals, so it must be called during composition.
 */
package pagesection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.colors.TextAlign
import app.colors.TonedColor
import app.payment.ui.ConstructorPage
import app.productscreen.state.ProductScreenState
import app.ui.sizing.CityState
import app.ui.sizing.DefaultCache
import app.ui.sizing.LightColors

// Spacing above a block, chosen by the block and the one placed before it.
fun ProductScreenState.getBlockSpacing(
    block: ConstructorPage,
): Float {
    // indexOf compares with equals, so if two blocks are equal, the first one's position is used.
    val blocks = page.blocks
    val index = blocks.indexOf(block)
    // Both the first block (index 0) and a block not on the page (index -1) get 20.
    if (index <= 0) return 20f

    // index is at least 1 and inside the list, so this is the block directly above.
    val previousBlock = blocks.getOrNull(index = index - 1)
    return when (block) {
        is ConstructorPage.TextBlock -> {
            // A kind 1 text always gets 56. Kinds 2 and 3 depend on the block above. For example,
            // a kind 2 text after a kind 3 text gets 32, and after a list item it gets 32.
            when (block.kind) {
                1 -> {
                    56f
                }

                2, 3 -> {
                    if (previousBlock is ConstructorPage.TextBlock) {
                        when (previousBlock.kind) {
                            1 -> 20f
                            2 -> 16f
                            3 -> 32f
                            else -> 56f
                        }
                    } else if (previousBlock is ConstructorPage.ListItemState) {
                        32f
                    } else {
                        56f
                    }
                }

                else -> 56f
            }
        }

        is ConstructorPage.ListItemState -> {
            // A list item sits 12 below text or another list item, 16 below an image, and 56 below
            // anything else.
            when (previousBlock) {
                is ConstructorPage.TextBlock,
                is ConstructorPage.ListItemState -> {
                    12f
                }

                is ConstructorPage.ImageBlock -> {
                    16f
                }

                else -> {
                    56f
                }
            }
        }

        is ConstructorPage.TitleBlock -> {
            // A title gets 20 only when it follows a kind 1 text. In every other case it gets 56.
            when (previousBlock) {
                is ConstructorPage.TextBlock -> {
                    when (previousBlock.kind) {
                        1 -> {
                            20f
                        }

                        else -> {
                            56f
                        }
                    }
                }

                else -> {
                    56f
                }
            }
        }

        is ConstructorPage.ButtonBlock -> {
            // After text or a list item, a non-null action returns 56 straight out of the
            // function. For example, a button without an action after a kind 2 text gets 16, and
            // the same button with an action gets 56. After other blocks the action is not
            // checked.
            when (previousBlock) {
                is ConstructorPage.TextBlock -> {
                    if (block.action != null) {
                        return 56f
                    }
                    when (previousBlock.kind) {
                        1 -> 56f
                        2 -> 16f
                        3 -> 16f
                        else -> 56f
                    }
                }

                is ConstructorPage.ListItemState -> {
                    if (block.action != null) {
                        return 56f
                    }
                    16f
                }

                else -> {
                    56f
                }
            }
        }

        is ConstructorPage.LinkBlock -> {
            // Links follow the same table as buttons, including the early 56 when an action is
            // set.
            when (previousBlock) {
                is ConstructorPage.TextBlock -> {
                    if (block.action != null) {
                        return 56f
                    }
                    when (previousBlock.kind) {
                        1 -> 56f
                        2 -> 16f
                        3 -> 16f
                        else -> 56f
                    }
                }

                is ConstructorPage.ListItemState -> {
                    if (block.action != null) {
                        return 56f
                    }
                    16f
                }

                else -> {
                    56f
                }
            }
        }

        is ConstructorPage.CardBlock -> {
            // A card after a title gets 20 even when it has an action, because that branch never
            // checks the action.
            when (previousBlock) {
                is ConstructorPage.TitleBlock -> 20f
                is ConstructorPage.TextBlock -> {
                    if (block.action != null) {
                        return 56f
                    }
                    when (previousBlock.kind) {
                        1 -> 56f
                        2 -> 16f
                        3 -> 16f
                        else -> 56f
                    }
                }

                is ConstructorPage.ListItemState -> {
                    if (block.action != null) {
                        return 56f
                    }
                    16f
                }

                else -> {
                    56f
                }
            }
        }

        is ConstructorPage.ImageBlock -> {
            // Images follow the button table, plus 32 when placed under another image.
            when (previousBlock) {
                is ConstructorPage.TextBlock -> {
                    if (block.action != null) {
                        return 56f
                    }
                    when (previousBlock.kind) {
                        1 -> 56f
                        2 -> 16f
                        3 -> 16f
                        else -> 56f
                    }
                }

                is ConstructorPage.ListItemState -> {
                    if (block.action != null) {
                        return 56f
                    }
                    16f
                }

                is ConstructorPage.ImageBlock -> {
                    32f
                }

                else -> {
                    56f
                }
            }
        }

        is ConstructorPage.BannerBlock -> {
            // The banner's own action is never consulted here. After a list item, an image or
            // another banner it gets 32.
            when (previousBlock) {
                is ConstructorPage.TextBlock -> {
                    when (previousBlock.kind) {
                        1 -> 56f
                        2 -> 16f
                        3 -> 16f
                        else -> 56f
                    }
                }

                is ConstructorPage.ListItemState,
                is ConstructorPage.ImageBlock,
                is ConstructorPage.BannerBlock -> {
                    32f
                }

                else -> {
                    56f
                }
            }
        }

        is ConstructorPage.DividerBlock -> {
            // Dividers follow the button table, plus 32 between two consecutive dividers.
            when (previousBlock) {
                is ConstructorPage.TextBlock -> {
                    if (block.action != null) {
                        return 56f
                    }
                    when (previousBlock.kind) {
                        1 -> 56f
                        2 -> 16f
                        3 -> 16f
                        else -> 56f
                    }
                }

                is ConstructorPage.ListItemState -> {
                    if (block.action != null) {
                        return 56f
                    }
                    16f
                }

                is ConstructorPage.DividerBlock -> {
                    32f
                }

                else -> {
                    56f
                }
            }
        }

        is ConstructorPage.ProductShelf -> {
            // Consecutive shelves get 0, so they stack with no gap. The shelf's action is not
            // checked.
            when (previousBlock) {
                is ConstructorPage.TextBlock -> {
                    when (previousBlock.kind) {
                        1 -> 56f
                        2 -> 16f
                        3 -> 16f
                        else -> 56f
                    }
                }

                is ConstructorPage.ListItemState -> {
                    16f
                }

                is ConstructorPage.ProductShelf -> {
                    0f
                }

                else -> {
                    56f
                }
            }
        }

        else -> 56f
    }
}

/**
 * CENTER and END map directly. Every other TextAlign value becomes Start.
 */
fun TextAlign.mapAlignment(): Alignment.Horizontal {
    return when (this) {
        TextAlign.CENTER -> Alignment.CenterHorizontally
        TextAlign.END -> Alignment.End
        else -> Alignment.Start
    }
}

@Composable
fun TonedColor.resolveColor(): Color {
    val opacity = this.opacity

    // An empty tone or zero opacity returns Unspecified before any theme lookup runs.
    if (tone.isEmpty() || opacity == 0) {
        return Color.Unspecified
    }

    // The theme word depends only on whether the cached colour set is LightColors.
    val isLight =
        DefaultCache.cache.current is LightColors

    val theme =
        if (isLight) "Light" else "Dark"

    val clean =
        stripSlashes()

    // This is a substring match. The first CityState entry whose name contains both the cleaned
    // tone and the theme word wins, in list order. With no match, the result is Unspecified.
    val base =
        CityState.all
            .firstOrNull { data ->
                clean in data.name && theme in data.name
            }
            ?.color
            ?: Color.Unspecified

    // Opacity is read as a percentage, so 50 gives an alpha of 0.5 and 100 gives 1.
    val alpha = if (opacity == 0) 1f else opacity / 100f

    return base.copy(alpha = alpha)
}
