package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow's Operator: one column compared with one value.
 */
public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (value == null) {
            query.append(columnName).append(" IS NULL");
        } else {
            // Binds the value as ?, whereas DBFlow writes it into the SQL text as an escaped
            // literal.
            query.append(columnName).append("=?");
            args.add(value);
        }
    }
}
