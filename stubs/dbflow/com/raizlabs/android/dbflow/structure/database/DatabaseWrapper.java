package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for DBFlow's DatabaseWrapper: the opened Android SQLiteDatabase.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    /**
     * Runs a query whose ? placeholders take args, each bound with its own SQL type.
     */
    public FlowCursor query(String query, List<Object> args) {
        // DBFlow's DatabaseWrapper is an interface whose rawQuery takes String arguments, while
        // this query binds typed Object arguments and has no counterpart there.
        Cursor cursor = database.rawQueryWithFactory((db, driver, editTable, sqLiteQuery) -> {
            for (int i = 0; i < args.size(); i++) {
                DatabaseStatement.bindValue(sqLiteQuery, i + 1, args.get(i));
            }
            return new SQLiteCursor(driver, editTable, sqLiteQuery);
        }, query, null, null);
        return new FlowCursor(cursor);
    }

    /**
     * The column names of a table; empty when the table does not exist.
     */
    public Set<String> getColumnNames(String tableName) {
        Set<String> names = new HashSet<>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
