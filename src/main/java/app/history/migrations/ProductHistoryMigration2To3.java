package app.history.migrations;

import app.database.migration.SchemaMigration;
import app.database.sqlite.SqlDatabase;

public final class ProductHistoryMigration2To3 extends SchemaMigration {

	public ProductHistoryMigration2To3(final int startVersion, final int endVersion) {
		super(startVersion, endVersion);
	}

	@Override
	public final void migrate(final SqlDatabase database) {
		// Existing rows get NULL in chgProductId. This must run once per database, because SQLite
		// rejects adding a column that already exists.
		database.execSql("ALTER TABLE `product_history` ADD COLUMN `chgProductId` TEXT DEFAULT NULL");
	}
}
