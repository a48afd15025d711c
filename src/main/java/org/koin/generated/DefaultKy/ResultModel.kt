package org.koin.generated.DefaultKy

/**
 * An intent of an ELK screen, handed to ElkUiViewModel.dispatchIntent: data shown, hidden or
 * failed, a hide of the screen, a click.
 */
interface ResultModel
