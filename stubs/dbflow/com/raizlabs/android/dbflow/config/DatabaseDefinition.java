package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.ReflectionModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One opened database: its SQLiteOpenHelper, the model adapters in use, and the queue that runs
 * asynchronous transactions one after another.
 */
public final class DatabaseDefinition {
    private static final String TAG = "DBFlow";

    private final Class<?> databaseClass;
    private final SQLiteOpenHelper openHelper;
    private final Map<Class<?>, ModelAdapter<?>> adapters = new ConcurrentHashMap<>();
    private final ExecutorService transactionQueue = Executors.newSingleThreadExecutor();
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Context context, DatabaseConfig config) {
        databaseClass = config.getDatabaseClass();
        Database database = databaseClass.getAnnotation(Database.class);
        if (database == null) {
            throw new IllegalArgumentException(databaseClass.getName() + " has no @Database annotation");
        }
        String name = config.getDatabaseName() != null ? config.getDatabaseName() : database.name();
        openHelper = new SQLiteOpenHelper(context, name + ".db", null, database.version()) {
            // DBFlow creates every table of the database here, but this stub creates each table
            // only when getModelAdapter first sees its model.
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created when their model is first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                runMigrations(new DatabaseWrapper(db), oldVersion, newVersion);
            }
        };
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return wrapper;
    }

    /**
     * The adapter of a model; its table is created on first use.
     */
    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(table);
        if (adapter == null) {
            adapter = findModelAdapter(table);
            if (adapter == null) {
                throw new IllegalArgumentException("No table for " + table.getName() + ": it is neither a BaseModel nor has a " + table.getSimpleName() + "_Table");
            }
            getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(table, adapter);
        }
        return adapter;
    }

    /**
     * The adapter of a model without touching the database, or null when the class is not a model.
     */
    @SuppressWarnings("unchecked")
    <T> ModelAdapter<T> findModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(table);
        if (adapter != null) {
            return adapter;
        }
        try {
            Class<?> adapterClass = Class.forName(table.getName() + "_Table", true, table.getClassLoader());
            return (ModelAdapter<T>) adapterClass.getConstructor(DatabaseDefinition.class).newInstance(this);
        } catch (ClassNotFoundException e) {
            if (BaseModel.class.isAssignableFrom(table)) {
                return new ReflectionModelAdapter<>(this, table);
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + table.getName() + "_Table", e);
        }
    }

    /**
     * Runs a block on this database's transaction queue.
     */
    public void executeAsync(Runnable runnable) {
        transactionQueue.execute(runnable);
    }

    void destroy() {
        transactionQueue.shutdown();
        synchronized (this) {
            openHelper.close();
            wrapper = null;
        }
    }

    private void runMigrations(DatabaseWrapper database, int oldVersion, int newVersion) {
        List<Class<?>> migrations = new ArrayList<>();
        // Only @Migration classes nested in the database class are found here, while DBFlow
        // registers them wherever they are declared and also runs SQL migration files kept in the
        // app's assets.
        for (Class<?> nested : databaseClass.getDeclaredClasses()) {
            Migration migration = nested.getAnnotation(Migration.class);
            if (migration != null && migration.database() == databaseClass
                    && migration.version() > oldVersion && migration.version() <= newVersion) {
                migrations.add(nested);
            }
        }
        Collections.sort(migrations, (a, b) -> Integer.compare(a.getAnnotation(Migration.class).version(), b.getAnnotation(Migration.class).version()));
        for (Class<?> migrationClass : migrations) {
            BaseMigration migration = newMigration(migrationClass);
            Log.d(TAG, "Migrating " + databaseClass.getSimpleName() + " with " + migrationClass.getSimpleName());
            migration.onPreMigrate();
            migration.migrate(database);
            migration.onPostMigrate();
        }
    }

    /**
     * An AlterTableMigration subclass gets the table class its superclass names; any other
     * migration is built with no arguments.
     */
    private static BaseMigration newMigration(Class<?> migrationClass) {
        try {
            if (AlterTableMigration.class.isAssignableFrom(migrationClass)) {
                Type superType = migrationClass.getGenericSuperclass();
                Type table = ((ParameterizedType) superType).getActualTypeArguments()[0];
                Constructor<?> constructor = migrationClass.getDeclaredConstructor(Class.class);
                constructor.setAccessible(true);
                return (BaseMigration) constructor.newInstance(table);
            }
            Constructor<?> constructor = migrationClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (BaseMigration) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create migration " + migrationClass.getName(), e);
        }
    }
}
