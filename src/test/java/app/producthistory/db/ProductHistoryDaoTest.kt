package app.producthistory.db

import android.app.Application
import androidx.room.Room
import app.core2.MoscowDate
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galtano.mobile.model.database.GaltanoDatabase
import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductHistoryDaoTest {

    /**
     * Viewed products as the product card stores them (insert, then drop the old ones) and the recent
     * products read them back: a product viewed again is stored once, at its latest view, newest first.
     */
    @Test
    fun productViewedAgainIsKeptOnceAtTheTop() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GaltanoDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = database.productHistoryDao()
        for ((productId, time) in listOf("101" to 1_000L, "102" to 2_000L, "101" to 3_000L)) {
            dao.insertProductHistory(ProductHistoryDto(productId, "chg-$productId", MoscowDate(Date(time))))
                .andThen(dao.deleteOld())
                .blockingAwait()
        }
        assertEquals(listOf("101", "102"), dao.getAllProductHistory().map { it.productId })
        database.close()
    }
}
