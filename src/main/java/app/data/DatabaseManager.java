/*
 * Lazily creates one shared manager holding the Room database stored under the name
 * "MyInstituter"; getInstance is synchronized, so concurrent first calls through it build a single
 * instance.
 */
package app.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alsavia.myinstitutor.Room.RoomDB;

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
        RoomDatabase.Builder<RoomDB> builder = Room.databaseBuilder(context, RoomDB.class, "MyInstituter");
        builder.allowMainThreadQueries();
        // When the schema version changes, Room drops and recreates the tables instead of
        // migrating them, so stored rows are lost.
        builder.fallbackToDestructiveMigration();
        database = (RoomDB) builder.build();
    }

}
