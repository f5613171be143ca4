/*
 * Hands each newly created database to the stored creator; other callback events keep the
 * inherited behaviour.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseCallback extends MigrationCallback {
   public final DatabaseCreator delegate;

   public DatabaseCallback(DatabaseCreator source) {
      delegate = source;
   }

   @Override
   public final void onCreate(SupportSQLiteDatabase database) {
      this.delegate.create(database);
   }
}
