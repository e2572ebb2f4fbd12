/*
 * Room database that holds only the search history table, built lazily as one shared instance for
 * the process.
 */
package com.zennonor.lisha.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zennonor.lisha.db.dao.SearchHistoryDao;
import com.zennonor.lisha.db.table.SearchHistoryTable;

/**
 * Changing SearchHistoryTable's columns or index needs a higher version and a migration, or Room
 * will not open the existing file.
 */
@Database(entities = {SearchHistoryTable.class}, version = 1, exportSchema = false)
public abstract class MainDB extends RoomDatabase {
    private static MainDB instance;

    public abstract SearchHistoryDao getSearchDao();

    /**
     * Callers query on the main thread, so main-thread queries are allowed.
     */
    public static synchronized MainDB getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton holds no activity. The synchronized
            // method stops two threads from building two instances.
            instance = Room.databaseBuilder(context.getApplicationContext(), MainDB.class, "lisha.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
