/*
 * Maps the orm Image model to the SQLite table `Image` for DBFlow. Ten static Property objects
 * name the columns, and the bind methods copy model getters into statement placeholders in the
 * column order of the SQL strings. loadFromCursor fills a model back through its setters. id is
 * the primary key, so existence checks, updates and deletes match on id alone, while userId is an
 * ordinary column.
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

public final class Image_Table extends ModelAdapter<Image> {
  public static final Property<Long> id = new Property<Long>(Image.class, "id");

  public static final Property<Integer> type = new Property<Integer>(Image.class, "type");

  public static final Property<Long> userId = new Property<Long>(Image.class, "userId");

  public static final Property<Float> ratio = new Property<Float>(Image.class, "ratio");

  public static final Property<String> urlThumbnail = new Property<String>(Image.class, "urlThumbnail");

  public static final Property<String> urlSquare = new Property<String>(Image.class, "urlSquare");

  public static final Property<String> urlMedium = new Property<String>(Image.class, "urlMedium");

  public static final Property<String> urlBig = new Property<String>(Image.class, "urlBig");

  public static final Property<String> urlOriginal = new Property<String>(Image.class, "urlOriginal");

  public static final Property<String> urlFull = new Property<String>(Image.class, "urlFull");

  /**
   * This is the column order used across the adapter; adding or moving a column means changing
   * this array, both bind methods, the cursor load and all four SQL strings together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,type,userId,ratio,urlThumbnail,urlSquare,urlMedium,urlBig,urlOriginal,urlFull};

  public Image_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Image> getModelClass() {
    return Image.class;
  }

  @Override
  public final String getTableName() {
    return "`Image`";
  }

  @Override
  public final Image newInstance() {
    return new Image();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted before matching, so ratio and `ratio` both resolve; an unknown name throws
    // IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
      return id;

      case "`type`":
      return type;

      case "`userId`":
      return userId;

      case "`ratio`":
      return ratio;

      case "`urlThumbnail`":
      return urlThumbnail;

      case "`urlSquare`":
      return urlSquare;

      case "`urlMedium`":
      return urlMedium;

      case "`urlBig`":
      return urlBig;

      case "`urlOriginal`":
      return urlOriginal;

      case "`urlFull`":
      return urlFull;

      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys carry backtick quotes like the SQL strings; a null URL is stored into ContentValues as
   * null.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, Image model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`type`", model.getType());
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`ratio`", model.getRatio());
    contentValues.put("`urlThumbnail`", model.getUrlThumbnail());
    contentValues.put("`urlSquare`", model.getUrlSquare());
    contentValues.put("`urlMedium`", model.getUrlMedium());
    contentValues.put("`urlBig`", model.getUrlBig());
    contentValues.put("`urlOriginal`", model.getUrlOriginal());
    contentValues.put("`urlFull`", model.getUrlFull());
  }

  /**
   * With start 0, id fills placeholder 1 and urlFull placeholder 10, matching the ten-column
   * VALUES list. type is an int widened to long, and ratio is a float widened to double because
   * SQLite keeps REAL values as doubles.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Image model, int start) {
    sqLiteStatement.bindLong(start + 1, model.getId());
    sqLiteStatement.bindLong(start + 2, model.getType());
    sqLiteStatement.bindLong(start + 3, model.getUserId());
    sqLiteStatement.bindDouble(start + 4, model.getRatio());
    sqLiteStatement.bindStringOrNull(start + 5, model.getUrlThumbnail());
    sqLiteStatement.bindStringOrNull(start + 6, model.getUrlSquare());
    sqLiteStatement.bindStringOrNull(start + 7, model.getUrlMedium());
    sqLiteStatement.bindStringOrNull(start + 8, model.getUrlBig());
    sqLiteStatement.bindStringOrNull(start + 9, model.getUrlOriginal());
    sqLiteStatement.bindStringOrNull(start + 10, model.getUrlFull());
  }

  /**
   * Binds eleven placeholders for getUpdateStatementQuery: the ten SET columns in table order,
   * then id again at position 11 for the WHERE clause, so the row whose key is the model's id is
   * the one updated.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Image model) {
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindLong(2, model.getType());
    sqLiteStatement.bindLong(3, model.getUserId());
    sqLiteStatement.bindDouble(4, model.getRatio());
    sqLiteStatement.bindStringOrNull(5, model.getUrlThumbnail());
    sqLiteStatement.bindStringOrNull(6, model.getUrlSquare());
    sqLiteStatement.bindStringOrNull(7, model.getUrlMedium());
    sqLiteStatement.bindStringOrNull(8, model.getUrlBig());
    sqLiteStatement.bindStringOrNull(9, model.getUrlOriginal());
    sqLiteStatement.bindStringOrNull(10, model.getUrlFull());
    sqLiteStatement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Image model) {
    // Only the primary key is bound, matching the single placeholder in getDeleteStatementQuery.
    sqLiteStatement.bindLong(1, model.getId());
  }

  /**
   * Reads by column name, so cursor column order does not matter; NULL columns yield the cursor's
   * default instead of an exception.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Image model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setUserId(cursor.getLongOrDefault("userId"));
    model.setRatio(cursor.getFloatOrDefault("ratio"));
    model.setUrlThumbnail(cursor.getStringOrDefault("urlThumbnail"));
    model.setUrlSquare(cursor.getStringOrDefault("urlSquare"));
    model.setUrlMedium(cursor.getStringOrDefault("urlMedium"));
    model.setUrlBig(cursor.getStringOrDefault("urlBig"));
    model.setUrlOriginal(cursor.getStringOrDefault("urlOriginal"));
    model.setUrlFull(cursor.getStringOrDefault("urlFull"));
  }

  @Override
  public final boolean exists(Image model, DatabaseWrapper wrapper) {
    // Returns true when at least one row has the model's id, judged by a count query over the
    // primary-key clause.
    return SQLite.selectCountOf()
    .from(Image.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Image model) {
    // Only id goes into the clause, so two models with the same id but different fields address
    // the same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Image`(`id`,`type`,`userId`,`ratio`,`urlThumbnail`,`urlSquare`,`urlMedium`,`urlBig`,`urlOriginal`,`urlFull`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // ratio is stored as REAL and every URL as TEXT. The PRIMARY KEY on id allows one row per id,
    // and IF NOT EXISTS avoids failing when the table is already present.
    return "CREATE TABLE IF NOT EXISTS `Image`(`id` INTEGER, `type` INTEGER, `userId` INTEGER, `ratio` REAL, `urlThumbnail` TEXT, `urlSquare` TEXT, `urlMedium` TEXT, `urlBig` TEXT, `urlOriginal` TEXT, `urlFull` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Image` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Both id placeholders are bound from the same model value, so this statement never changes a
    // row's key.
    return "UPDATE `Image` SET `id`=?,`type`=?,`userId`=?,`ratio`=?,`urlThumbnail`=?,`urlSquare`=?,`urlMedium`=?,`urlBig`=?,`urlOriginal`=?,`urlFull`=? WHERE `id`=?";
  }
}
