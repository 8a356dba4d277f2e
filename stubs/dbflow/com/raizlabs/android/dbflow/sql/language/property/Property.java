package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow's Property: a typed column that builds conditions on itself.
 */
public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    /**
     * column = value, with the value bound as an SQL parameter (a null value gives IS NULL).
     */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }

    @Override
    public String toString() {
        return columnName;
    }
}
