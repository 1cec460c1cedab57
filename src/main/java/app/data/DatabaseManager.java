package app.data;

import android.content.Context;

import c.v.g_2;

import com.alsavia.myinstitutor.Room.RoomDB;

/**
 * Holds one process-wide Room database; getInstance is synchronized so two threads starting
 * together cannot build two databases.
 */
public class DatabaseManager {

    public static DatabaseManager instance;
    public RoomDB database;

    public static synchronized DatabaseManager getInstance(Context context) {

        if (instance == null) {
            instance = new DatabaseManager(context);
        }

        return instance;
    }

    public DatabaseManager(Context context) {

        // Room database builder with its option flags set before building
        g_2.a builder = c.o.a.h(context, RoomDB.class, "MyInstituter");
        builder.h = true;
        builder.i = false;
        builder.j = true;
        database = (RoomDB) builder.b();
    }

}
