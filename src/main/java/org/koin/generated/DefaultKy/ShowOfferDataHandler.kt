package org.koin.generated.DefaultKy

/**
 * Marks the offer data as shown and dispatches it to the owner.
 */
class ShowOfferDataHandler(
    private val owner: LoadingSsoViewModel
) : (ComposeSize) -> Unit {
    override fun invoke(offerData: ComposeSize) {
        // Mutates the passed object in place, so the dispatched intent carries SHOW.
        offerData.action = WidgetCommand.SHOW
        owner.dispatchIntent(OfferShownIntent(offerData))
    }
}
