package sid.sdk.elk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.generated.DefaultKy.AppTokenSuccess
import org.koin.generated.DefaultKy.BannerActionHandler
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.ELKDataResponse
import org.koin.generated.DefaultKy.ElkDataProcessor
import org.koin.generated.DefaultKy.ElkParams
import org.koin.generated.DefaultKy.Offers
import org.koin.generated.DefaultKy.PromoOffer
import org.koin.generated.DefaultKy.UiRamStorage
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun

@RunWith(RobolectricTestRunner::class)
class OfferSliderTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun sliderKeepsTheUsersOffersHeaviestFirst() {
        app.start()
        val container = DependencyContainer.container
        val processor = container.resolveFrom(ElkDataProcessor::class)
        val slider = ElkParams(
            elementId = "slider",
            items = listOf(BannerActionHandler(actionId = "A"), BannerActionHandler(actionId = "X"), BannerActionHandler(actionId = "B"), BannerActionHandler()),
        )
        val offers = Offers(listOf(PromoOffer("Offer A", "A", 1F), PromoOffer("Offer B", "B", 5F), PromoOffer(code = "C")))
        runBlocking {
            processor.processElkData(slider, AppTokenSuccess(200, ELKDataResponse(title = "Offers")), AppTokenSuccess(200, offers), "slider-req")
        }

        // The card without an offer code and the card whose code is not among the user's offers are dropped (the
        // SDK's offer filter reports the second as an offer error); the rest take their offer's name, heaviest first.
        val saved = container.resolveFrom(UiRamStorage::class).elements.value["slider-req"] as ElkParams
        assertEquals(listOf("B", "A"), saved.items!!.map { it.actionId })
        assertEquals(listOf("Offer B", "Offer A"), saved.items!!.map { it.widgetName })
    }
}
