package ru.galtano.mobile.ui.featureScreens.library

import app.core2.OpenType
import library.LibraryViewState
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get

/** My library (/personal/library): the books the user has read, from the backend, and the opinion filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LibraryTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsReadBooksAndFiltersLiked() {
        val user = BackendUser(app)
        @Suppress("UNCHECKED_CAST")
        val readed = (user.store.get("users") as Map<Int, Any>)[user.id]!!.get("readed") as MutableMap<Int, Int>
        readed[101] = 5
        readed[104] = 2
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/library")
        app.idle()
        val screen = app.fragment() as LibraryFragment
        // The books are in a lazy list, which Robolectric does not lay out yet: the screen's state is read.
        val shown = { (((screen.viewModel.listStore.stateFlow.value as? LibraryViewState.Content)?.productsState)
            as? PagingState.Content)?.products?.map { it.title }?.toSet() }
        assertTrue("shown: ${shown()}", app.idleUntil { shown() == setOf("Евгений Онегин", "Мойдодыр") })
        app.tap("Понравилось")
        assertTrue("shown: ${shown()}", app.idleUntil { shown() == setOf("Евгений Онегин") })
    }
}
