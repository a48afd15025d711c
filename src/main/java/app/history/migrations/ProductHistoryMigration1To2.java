package app.history.migrations;

import app.database.migration.SchemaMigration;
import app.database.sqlite.SqlDatabase;

public final class ProductHistoryMigration1To2 extends SchemaMigration {

    public ProductHistoryMigration1To2(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(final SqlDatabase database) {
        // productId is the primary key, so there is at most one row per product. IF NOT EXISTS
        // lets this statement run again safely.
        database.execSql("CREATE TABLE IF NOT EXISTS `product_history` (`productId` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
    }
}
