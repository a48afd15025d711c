/*
 * Room migration that adds a nullable chgProductId text column to product_history, so existing
 * rows get NULL. The version pair comes from the constructor.
 */
package app.history.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ProductHistoryMigration2To3 extends Migration {

	public ProductHistoryMigration2To3(final int startVersion, final int endVersion) {
		super(startVersion, endVersion);
	}

	@Override
	public final void migrate(final SupportSQLiteDatabase database) {
		database.execSQL("ALTER TABLE `product_history` ADD COLUMN `chgProductId` TEXT DEFAULT NULL");
	}
}
