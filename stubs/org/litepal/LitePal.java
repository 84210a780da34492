// Stand-in for the LitePal ORM (org.litepal.LitePal): the static entry the app calls. A small working
// ORM over android.database.sqlite: one database file "litepal.db", one table per entity class made
// from its fields on first use (see Tables); values always go in as ? parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    /**
     * Binds the database to the app's context; App calls it once at start (again in each test run).
     */
    public static void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        Tables.reset();
        // The database name and version are fixed here, while LitePal reads both from litepal.xml.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made per entity class on first use.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /**
     * The first string is the where clause with ? marks, the rest its values.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /**
     * Deletes the row with this id; returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(Tables.ensure(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Writes the given columns into the row with this id; returns the number of rows changed.
     */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase().update(Tables.ensure(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }
}
