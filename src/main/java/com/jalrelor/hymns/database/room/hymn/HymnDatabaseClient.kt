/*
 * Hilt module that opens the hymn database, seeded from a bundled asset of the same name, and
 * provides its two DAOs as singletons.
 */
package com.jalrelor.hymns.database.room.hymn

import android.content.Context
import androidx.room.Room
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.utils.AppConstants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class HymnDatabaseClient {

    @Provides
    @Singleton
    fun provideYourDatabase(@ApplicationContext app: Context) : HymnAppDatabase {
        // A newer bundled database replaces the existing one once
        val db = if (AppConstants.DB_VERSION_NUMBER > PreferenceManager.instance.getInt(AppConstants.DB_VERSION_NAME)) {
            // The stored version is raised before building, so later launches take the else
            // branch. For example, a constant of 3 with a stored 0 (the default when the key is
            // absent) rebuilds now, while a stored 3 does not.
            PreferenceManager.instance.putInt(AppConstants.DB_VERSION_NAME, AppConstants.DB_VERSION_NUMBER)
            Room.databaseBuilder(
                app,
                HymnAppDatabase::class.java,
                AppConstants.DB_NAME
            )
                .createFromAsset(AppConstants.DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
        } else {
            // Without that fallback, Room throws when it opens a file whose schema version differs
            // and no migration exists.
            Room.databaseBuilder(
                app,
                HymnAppDatabase::class.java,
                AppConstants.DB_NAME)
                .createFromAsset(AppConstants.DB_NAME)
                .build()
        }

        return db
    }

    @Provides
    @Singleton
    fun getHymnTable(db: HymnAppDatabase): HymnDao {
        return db.hymnDao()
    }

    @Provides
    @Singleton
    fun getLyricsTable(db: HymnAppDatabase): LyricsDao {
        return db.lyricsDao()
    }
}
