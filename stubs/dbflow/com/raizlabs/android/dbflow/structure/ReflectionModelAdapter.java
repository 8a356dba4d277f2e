package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a BaseModel that has no {@code *_Table} class: the table is named after the class,
 * each field of a String, number or boolean type (declared below BaseModel, neither static nor
 * transient) is a column of the same name, and the field named {@code id} is the primary key.
 */
public final class ReflectionModelAdapter<T> extends ModelAdapter<T> {
    private final Class<T> modelClass;
    private final String tableName;
    private final List<Field> fields = new ArrayList<>();
    private final List<Property<Object>> properties = new ArrayList<>();
    private final Field primaryKey;
    private final Property<Object> primaryKeyProperty;

    public ReflectionModelAdapter(DatabaseDefinition databaseDefinition, Class<T> modelClass) {
        super(databaseDefinition);
        this.modelClass = modelClass;
        tableName = QueryBuilder.quoteIfNeeded(modelClass.getSimpleName());
        Field key = null;
        for (Class<?> c = modelClass; c != BaseModel.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                properties.add(new Property<>(modelClass, field.getName()));
                if (field.getName().equals("id")) {
                    key = field;
                }
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(modelClass.getName() + " has neither a " + modelClass.getSimpleName() + "_Table nor an id field");
        }
        primaryKey = key;
        primaryKeyProperty = properties.get(fields.indexOf(key));
    }

    @Override
    public Class<T> getModelClass() {
        return modelClass;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public T newInstance() {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }

    @Override
    public Property getProperty(String columnName) {
        String quoted = QueryBuilder.quoteIfNeeded(columnName);
        for (Property<Object> property : properties) {
            if (property.getColumnName().equals(quoted)) {
                return property;
            }
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return properties.toArray(new IProperty[0]);
    }

    @Override
    public void bindToInsertValues(ContentValues values, T model) {
        for (int i = 0; i < fields.size(); i++) {
            Object value = get(fields.get(i), model);
            String column = properties.get(i).getColumnName();
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else {
                values.put(column, value.toString());
            }
        }
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, T model, int start) {
        for (int i = 0; i < fields.size(); i++) {
            statement.bindValue(start + i + 1, get(fields.get(i), model));
        }
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, T model) {
        List<Object> values = new ArrayList<>();
        for (Field field : fields) {
            values.add(get(field, model));
        }
        values.add(get(primaryKey, model));
        statement.bindAll(values);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, T model) {
        List<Object> values = new ArrayList<>();
        values.add(get(primaryKey, model));
        statement.bindAll(values);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, T model) {
        for (Field field : fields) {
            int index = cursor.getColumnIndex(field.getName());
            boolean absent = index == -1 || cursor.isNull(index);
            Class<?> type = field.getType();
            Object value;
            if (type == String.class) {
                value = absent ? null : cursor.getString(index);
            } else if (type == long.class || type == Long.class) {
                value = absent ? (type.isPrimitive() ? 0L : null) : cursor.getLong(index);
            } else if (type == int.class || type == Integer.class) {
                value = absent ? (type.isPrimitive() ? 0 : null) : cursor.getInt(index);
            } else if (type == short.class || type == Short.class) {
                value = absent ? (type.isPrimitive() ? (short) 0 : null) : cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                value = absent ? (type.isPrimitive() ? (byte) 0 : null) : (byte) cursor.getInt(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = absent ? (type.isPrimitive() ? false : null) : cursor.getBoolean(index);
            } else if (type == float.class || type == Float.class) {
                value = absent ? (type.isPrimitive() ? 0f : null) : cursor.getFloat(index);
            } else {
                value = absent ? (type.isPrimitive() ? 0d : null) : cursor.getDouble(index);
            }
            try {
                field.set(model, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public boolean exists(T model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(modelClass).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(T model) {
        return OperatorGroup.clause().and(primaryKeyProperty.eq(get(primaryKey, model)));
    }

    @Override
    public String getCompiledStatementQuery() {
        StringBuilder columns = new StringBuilder();
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < properties.size(); i++) {
            columns.append(i > 0 ? "," : "").append(properties.get(i).getColumnName());
            placeholders.append(i > 0 ? "," : "").append("?");
        }
        return "INSERT INTO " + tableName + "(" + columns + ") VALUES (" + placeholders + ")";
    }

    @Override
    public String getCreationQuery() {
        StringBuilder query = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append("(");
        for (int i = 0; i < fields.size(); i++) {
            query.append(properties.get(i).getColumnName()).append(" ").append(sqlType(fields.get(i).getType())).append(", ");
        }
        return query.append("PRIMARY KEY(").append(primaryKeyProperty.getColumnName()).append("))").toString();
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM " + tableName + " WHERE " + primaryKeyProperty.getColumnName() + "=?";
    }

    @Override
    public String getUpdateStatementQuery() {
        StringBuilder query = new StringBuilder("UPDATE ").append(tableName).append(" SET ");
        for (int i = 0; i < properties.size(); i++) {
            query.append(i > 0 ? "," : "").append(properties.get(i).getColumnName()).append("=?");
        }
        return query.append(" WHERE ").append(primaryKeyProperty.getColumnName()).append("=?").toString();
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }
}
