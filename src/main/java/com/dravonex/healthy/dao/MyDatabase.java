/*
 * Gives the app a single Room database named my_db, built on the first synchronized getInstance
 * call from the application context, and exposes its record DAO.
 */
package com.dravonex.healthy.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import data.RecordDao;

public abstract class MyDatabase extends RoomDatabase {
    private static MyDatabase instance;

    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    MyDatabase.class, "my_db")
                    .build();
        }
        return instance;
    }

    public abstract RecordDao getDao();
}
