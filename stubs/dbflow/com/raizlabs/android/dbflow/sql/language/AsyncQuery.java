package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's async query: runs a statement on the database's transaction queue.
 */
public class AsyncQuery {
    private final Where<?> where;

    AsyncQuery(Where<?> where) {
        this.where = where;
    }

    public void execute() {
        where.getDatabaseDefinition().executeAsync(where::execute);
    }
}
