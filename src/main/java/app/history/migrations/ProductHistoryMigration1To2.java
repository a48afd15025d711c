/*
 * Room migration that creates the product_history table, keyed by productId, with a non-null
 * integer date. Because of IF NOT EXISTS, a database that already has the table is left unchanged.
 * The version pair comes from the constructor.
 */
package app.history.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ProductHistoryMigration1To2 extends Migration {

    public ProductHistoryMigration1To2(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `product_history` (`productId` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
    }
}
