package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the DBFlow library (com.raizlabs.android.dbflow), written from this app's call
 * sites. The data really goes to SQLite through Android's SQLiteOpenHelper.
 *
 * How it finds a model's table: for a model class {@code M} it loads {@code M_Table} from the same
 * package (a {@link ModelAdapter} with a public {@code (DatabaseDefinition)} constructor) and runs
 * its creation query the first time the model is used. A {@code BaseModel} subclass without such a
 * class is mapped from its own fields (see ReflectionModelAdapter). Every model belongs to the
 * first database given to {@link #init}. Migrations are the {@code @Migration} classes nested in
 * the {@code @Database} class; they run when an older database file is upgraded.
 */
public final class FlowManager {
    private static final Map<Class<?>, DatabaseDefinition> databases = new LinkedHashMap<>();

    private FlowManager() {
    }

    /**
     * Opens the configured databases. A second call (a new Application in the same process)
     * closes the databases of the first.
     */
    public static void init(FlowConfig flowConfig) {
        List<DatabaseDefinition> old;
        synchronized (databases) {
            old = new ArrayList<>(databases.values());
            databases.clear();
            for (DatabaseConfig databaseConfig : flowConfig.getDatabaseConfigs()) {
                databases.put(databaseConfig.getDatabaseClass(), new DatabaseDefinition(flowConfig.getContext(), databaseConfig));
            }
        }
        for (DatabaseDefinition definition : old) {
            definition.destroy();
        }
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        synchronized (databases) {
            DatabaseDefinition definition = databases.get(databaseClass);
            if (definition == null) {
                throw new IllegalStateException("Database " + databaseClass.getName() + " is not initialized. Call FlowManager.init first");
            }
            return definition;
        }
    }

    /**
     * The database a model's table lives in: the first one configured.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        synchronized (databases) {
            if (databases.isEmpty()) {
                throw new IllegalStateException("No database for " + table.getName() + ". Call FlowManager.init first");
            }
            return databases.values().iterator().next();
        }
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapter(table);
    }

    /**
     * The quoted table name of a model, without creating the table. A class with no adapter
     * (e.g. a table only named by a migration) gives its simple name.
     */
    public static String getTableName(Class<?> table) {
        ModelAdapter<?> adapter = getDatabaseForTable(table).findModelAdapter(table);
        return adapter != null ? adapter.getTableName() : QueryBuilder.quoteIfNeeded(table.getSimpleName());
    }
}
