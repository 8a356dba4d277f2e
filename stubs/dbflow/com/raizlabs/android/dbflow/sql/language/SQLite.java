package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's SQLite entry point of the query language.
 */
public class SQLite {

    /**
     * SELECT * (all the columns of the model).
     */
    public static Select select() {
        return new Select("SELECT *");
    }

    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
