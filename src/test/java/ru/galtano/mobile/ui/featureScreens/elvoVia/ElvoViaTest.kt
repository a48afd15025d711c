package ru.galtano.mobile.ui.featureScreens.elvoVia

import app.core2.OpenType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps

/** The shops map (/shops): the shops of the customer's city that the catalog filters brought from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ElvoViaTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun shopsLinkListsTheCityShopsOfTheCatalogFilters() {
        // The map lists the shop filter's shops, which come with the catalog filters (the default city is St Petersburg).
        CatalogSteps.openFilters(app, CatalogSteps.openCategory(app, "Книги"))
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/shops")
        assertTrue(app.idleUntil { app.fragment() is ElvoViaFragment })
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Санкт-Петербург, Невский пр., 28" in app.texts() })
        assertFalse(app.texts().any { it.startsWith("Москва,") })
    }
}
