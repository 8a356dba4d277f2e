package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's Where: the conditions (joined with AND) and the order of a query, and
 * the calls that run it. Values always go as SQL parameters.
 */
public class Where<T> {
    private final From<T> from;
    /**
     * Joins the conditions in one parenthesised group, so a query reads WHERE (`id`=?), where
     * DBFlow's own Where writes its conditions without the outer parentheses; the rows matched are
     * the same.
     */
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orderBy = new ArrayList<>();

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getColumnName() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public T querySingle() {
        List<T> list = query(getDatabaseDefinition().getWritableDatabase(), " LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryList() {
        return query(getDatabaseDefinition().getWritableDatabase(), "");
    }

    /**
     * Runs a DELETE (or any statement that returns no rows).
     */
    public void execute() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        List<Object> args = new ArrayList<>();
        String sql = getQuery(adapter, args);
        DatabaseStatement statement = getDatabaseDefinition().getWritableDatabase().compileStatement(sql);
        try {
            statement.bindAll(args);
            statement.execute();
        } finally {
            statement.close();
        }
    }

    /**
     * True when a SELECT finds a row, or when a SELECT COUNT counts more than zero.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        List<Object> args = new ArrayList<>();
        String sql = getQuery(adapter, args);
        FlowCursor cursor = wrapper.query(sql, args);
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !from.getStatement().startsWith("SELECT COUNT") || cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public AsyncQuery async() {
        return new AsyncQuery(this);
    }

    DatabaseDefinition getDatabaseDefinition() {
        return FlowManager.getDatabaseForTable(from.getTable());
    }

    private List<T> query(DatabaseWrapper wrapper, String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        List<Object> args = new ArrayList<>();
        String sql = getQuery(adapter, args) + limit;
        List<T> models = new ArrayList<>();
        FlowCursor cursor = wrapper.query(sql, args);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private String getQuery(ModelAdapter<T> adapter, List<Object> args) {
        StringBuilder query = new StringBuilder(from.getStatement()).append(" FROM ").append(adapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(TextUtils.join(",", orderBy));
        }
        return query.toString();
    }
}
