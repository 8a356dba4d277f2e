package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow's SQLiteType: the column types a migration adds.
 */
public enum SQLiteType {
    INTEGER,
    TEXT
}
