/*
 * Room database for draft rows and a preference row, reached through one lazily built instance
 * shared by the whole process. Callers get DAOs from the object returned by getInstance. A file at
 * an older version is brought to version 3 by running the 1 to 2 migration, which creates
 * pref_data, and then the 2 to 3 migration, which adds a size column to draft_template.
 */
package com.design.space.sublimation.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.design.space.sublimation.ui.draft.model.DraftModel

@Database(
    entities = [DraftModel::class, PrefDataModel::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(DataTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun daoDrafts(): DraftsDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The outer check skips locking once the database exists. The inner check, run under
            // the lock, stops two threads that both passed the outer check from each building a
            // database.
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // The application context is used so the long-lived singleton holds no
                    // Activity.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder<AppDatabase>(
                        context.applicationContext, AppDatabase::class.java,
                        "client.db"
                    ).addMigrations(MIGRATION_1_2,MIGRATION_2_3).build()
                }
            }
            return INSTANCE!!
        }

        /**
         * This only drops the reference and does not close the database, so the next getInstance
         * call builds a new one.
         */
        fun destroyInstance() {
            INSTANCE = null
        }

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE 'pref_data' ('id' INTEGER, 'isPremium' INTEGER NOT NULL, PRIMARY KEY('id'))")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default to add a NOT NULL column, so every existing draft gets a
                // size of 1920 by 1080.
                database.execSQL("ALTER TABLE 'draft_template' ADD COLUMN 'size' TEXT NOT NULL DEFAULT '{\"width\":1920,\"height\":1080}'")
            }
        }
    }

    abstract fun daoPref(): PrefDataDao
}
