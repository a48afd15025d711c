/*
 * Hands out compiled SQL statements for a Room database, reusing one cached statement while free
 * and compiling another when it is taken; each acquire should be paired with release.
 */
package app.database.support

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatement(
    val database: RoomDatabase,
) {

    abstract fun createSql(): String

    // One cached statement is shared; callers that find it in use get a fresh one.
    val lazyStatement = lazy {
        createStatement()
    }
    val statementInUse = AtomicBoolean(false)

    fun acquire(): SqlStatement {
        database.assertNotMainThread()
        // Only the caller that flips the flag from false to true gets the cached statement;
        // concurrent callers compile their own.
        return if (statementInUse.compareAndSet(false, true)) {
            lazyStatement.value
        } else {
            createStatement()
        }
    }

    fun release(sqlStatement: SqlStatement) {
        // Only releasing the cached statement, checked by identity, clears the flag.
        if (sqlStatement === lazyStatement.value) statementInUse.set(false)
    }

    fun createStatement(): SqlStatement {
        val sql = createSql()

        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(sql)
    }
}
