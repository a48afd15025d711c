/*
 * Checks the search history DAO against an in-memory Room database. Two queries are inserted with
 * increasing timestamps, then the older one is looked up and updated with a later timestamp. The
 * recent list must then put it first. Each call is made blocking, so the steps run strictly in
 * order.
 */
package searchhistory

import android.app.Application
import androidx.room.Room
import app.core2.MoscowDate
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galtano.mobile.model.database.GaltanoDatabase
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto

/**
 * Running under a plain `Application` keeps the app's own startup out of this database test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryDaoTest {

    /**
     * The search history as the search screen keeps it: a new query is stored (inserted), a repeated one is
     * re-stamped (updated), and the recent list is newest first.
     */
    @Test
    fun repeatedQueryMovesToTheTopOfRecentSearches() {
        // Main-thread queries are allowed because every DAO call is awaited on the test thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GaltanoDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = database.searchHistoryDao()
        // The timestamps are 1000, 2000 and then 3000 ms. After the update "пушкин" is the newest,
        // so newest-first order puts it ahead of "толстой".
        dao.insert(SearchHistoryDto(null, "пушкин", MoscowDate(Date(1_000)))).blockingAwait()
        dao.insert(SearchHistoryDto(null, "толстой", MoscowDate(Date(2_000)))).blockingAwait()
        // `single` also fails if the query was stored twice.
        val stored = dao.searchByQuery("пушкин").blockingGet().single()
        dao.update(SearchHistoryDto(stored.id, stored.query, MoscowDate(Date(3_000)))).blockingAwait()
        assertEquals(listOf("пушкин", "толстой"), dao.getRecent().blockingGet().map { it.query })
        database.close()
    }
}
