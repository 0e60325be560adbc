/*
 * Hilt module that builds the favourites database once per app and hands its DAO to anyone who
 * injects it. The database is opened under its own file name. A migration upgrades version 1 by
 * copying rows into a new table with an integer id primary key and then swapping the tables.
 */
package com.jalrelor.hymns.database.room.favorites

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalrelor.hymns.utils.AppConstants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FavDatabaseClient {

    @Provides
    @Singleton
    fun provideYourDatabase(@ApplicationContext app: Context) : FavAppDatabase {
        val db = Room.databaseBuilder(
            app,
            FavAppDatabase::class.java,
            AppConstants.DB_NAME_FAV)
            .addMigrations(MIGRATION_1_2)
            .build()
        return db
    }

    @Provides
    @Singleton
    fun getFavDao(db: FavAppDatabase): FavDao {
        return db.favDao()
    }

    // Rebuilds the favourites table with an id primary key, keeping number and type
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `new_favourites`(`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`) )")
            // id is left out, so SQLite fills it as the rowid alias for each copied row, and
            // existing favourites receive fresh sequential ids.
            database.execSQL("INSERT INTO new_favourites(number, type) SELECT number, type FROM favourites")

            // The old table must be dropped before the rename, so that the favourites name is free
            // for the new table.
            database.execSQL("DROP TABLE favourites")

            database.execSQL("ALTER TABLE new_favourites RENAME TO favourites")
        }
    }
}
