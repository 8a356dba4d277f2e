/*
 * Maps the Auth model to the SQLite table `Auth` for DBFlow. The static Property objects name its
 * five columns, and the bind methods copy model getters into statements in the column order of the
 * SQL strings below. loadFromCursor copies a row back through the setters. userId is the primary
 * key, so existence checks, updates and deletes all match on it alone.
 */
package com.welvonor.app.data.model.orm;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Auth_Table extends ModelAdapter<Auth> {
  public static final Property<Long> userId = new Property<Long>(Auth.class, "userId");

  public static final Property<Long> expires = new Property<Long>(Auth.class, "expires");

  public static final Property<String> accessToken = new Property<String>(Auth.class, "accessToken");

  public static final Property<String> refreshToken = new Property<String>(Auth.class, "refreshToken");

  public static final Property<String> loginType = new Property<String>(Auth.class, "loginType");

  /**
   * This order is the table's column order and must stay in step with the INSERT and UPDATE
   * strings and the bind indices.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId,expires,accessToken,refreshToken,loginType};

  public Auth_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Auth> getModelClass() {
    return Auth.class;
  }

  @Override
  public final String getTableName() {
    return "`Auth`";
  }

  @Override
  public final Auth newInstance() {
    return new Auth();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting the name first lets both userId and `userId` reach the same case; any other name,
    // including a column of a different table, throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`userId`":
      return userId;

      case "`expires`":
      return expires;

      case "`accessToken`":
      return accessToken;

      case "`refreshToken`":
      return refreshToken;

      case "`loginType`":
      return loginType;

      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Auth model) {
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`expires`", model.getExpires());
    contentValues.put("`accessToken`", model.getAccessToken());
    contentValues.put("`refreshToken`", model.getRefreshToken());
    contentValues.put("`loginType`", model.getLoginType());
  }

  /**
   * Placeholders are offset by start, so with start 0 userId binds to position 1 and loginType to
   * 5, matching the VALUES list of getCompiledStatementQuery; null strings are bound as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Auth model, int start) {
    sqLiteStatement.bindLong(start + 1, model.getUserId());
    sqLiteStatement.bindLong(start + 2, model.getExpires());
    sqLiteStatement.bindStringOrNull(start + 3, model.getAccessToken());
    sqLiteStatement.bindStringOrNull(start + 4, model.getRefreshToken());
    sqLiteStatement.bindStringOrNull(start + 5, model.getLoginType());
  }

  /**
   * Binds six values for getUpdateStatementQuery: the five SET columns, then userId again at
   * position 6 for the WHERE clause, so the row is rewritten under its existing key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Auth model) {
    sqLiteStatement.bindLong(1, model.getUserId());
    sqLiteStatement.bindLong(2, model.getExpires());
    sqLiteStatement.bindStringOrNull(3, model.getAccessToken());
    sqLiteStatement.bindStringOrNull(4, model.getRefreshToken());
    sqLiteStatement.bindStringOrNull(5, model.getLoginType());
    sqLiteStatement.bindLong(6, model.getUserId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Auth model) {
    sqLiteStatement.bindLong(1, model.getUserId());
  }

  /**
   * Columns that are NULL in the row fall back to the cursor's default value instead of raising.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Auth model) {
    model.setUserId(cursor.getLongOrDefault("userId"));
    model.setExpires(cursor.getLongOrDefault("expires"));
    model.setAccessToken(cursor.getStringOrDefault("accessToken"));
    model.setRefreshToken(cursor.getStringOrDefault("refreshToken"));
    model.setLoginType(cursor.getStringOrDefault("loginType"));
  }

  @Override
  public final boolean exists(Auth model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause and reports true when that count is
    // non-zero.
    return SQLite.selectCountOf()
    .from(Auth.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Auth model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userId.eq(model.getUserId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Auth`(`userId`,`expires`,`accessToken`,`refreshToken`,`loginType`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps the statement harmless on a database that already has the table; the
    // PRIMARY KEY on userId allows at most one stored Auth per user id.
    return "CREATE TABLE IF NOT EXISTS `Auth`(`userId` INTEGER, `expires` INTEGER, `accessToken` TEXT, `refreshToken` TEXT, `loginType` TEXT, PRIMARY KEY(`userId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Auth` WHERE `userId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Auth` SET `userId`=?,`expires`=?,`accessToken`=?,`refreshToken`=?,`loginType`=? WHERE `userId`=?";
  }
}
