/*
 * Opens the app's SQLite file through SQLiteOpenHelper and, when the file is first created, makes
 * four tables from the nested enums: an API cache with a unique URL, app settings with a unique
 * key, manual input rows with an integer primary key, and news with a unique news id. Because
 * onCreate runs only for a new file and onUpgrade does nothing, a constant added to an enum
 * reaches new installs only.
 */
package com.bralator.android.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * The provider's database. Each nested enum is a table, named as the enum in lower case; its
 * constants are the columns, each with its SQL name in {@code name}.
 */
public class MfDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mf.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Lets createTable ask each enum constant for its column definition, which is the SQL name
     * followed by its type and constraints.
     */
    interface Column {
        String definition();
    }

    public enum API_CACHES implements Column {
        /**
         * UNIQUE on url keeps at most one cached row per URL, and a second plain insert of the
         * same URL fails in SQLite.
         */
        URL("url", "TEXT UNIQUE"),
        DATA("data", "TEXT"),
        UPDATED_AT("updated_at", "INTEGER");

        public final String name;
        private final String type;

        API_CACHES(String name, String type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String definition() {
            return name + " " + type;
        }
    }

    public enum APP_SETTINGS implements Column {
        SETTING_KEY("setting_key", "TEXT UNIQUE"),
        SETTING_VALUE("setting_value", "TEXT");

        public final String name;
        private final String type;

        APP_SETTINGS(String name, String type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String definition() {
            return name + " " + type;
        }
    }

    public enum MANUAL_INPUT implements Column {
        _ID("_id", "INTEGER PRIMARY KEY"),
        DATA("data", "TEXT");

        public final String name;
        private final String type;

        MANUAL_INPUT(String name, String type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String definition() {
            return name + " " + type;
        }
    }

    public enum NEWS implements Column {
        NEWS_ID("news_id", "INTEGER UNIQUE"),
        DATA("data", "TEXT");

        public final String name;
        private final String type;

        NEWS(String name, String type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String definition() {
            return name + " " + type;
        }
    }

    public MfDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, API_CACHES.class);
        createTable(db, APP_SETTINGS.class);
        createTable(db, MANUAL_INPUT.class);
        createTable(db, NEWS.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }

    /**
     * For API_CACHES this builds CREATE TABLE api_caches (url TEXT UNIQUE, data TEXT, updated_at
     * INTEGER); constants come in declaration order, so that order is the column order.
     */
    private static <E extends Enum<E> & Column> void createTable(SQLiteDatabase db, Class<E> table) {
        final StringBuilder sql = new StringBuilder("CREATE TABLE ")
                .append(table.getSimpleName().toLowerCase(Locale.getDefault())).append(" (");
        for (E column : table.getEnumConstants()) {
            sql.append(column.definition()).append(", ");
        }
        // Cuts the comma and space after the last column; each enum passed here has at least one
        // constant, so they are always there.
        sql.setLength(sql.length() - 2);
        db.execSQL(sql.append(')').toString());
    }
}
