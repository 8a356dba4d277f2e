/*
 * A DBFlow model adapter that moves StickerPack objects into and out of the `StickerPack` table.
 * The static Property fields build typed query conditions, and getProperty maps a column name back
 * to one of them. The bind methods fill the prepared statements whose SQL comes from the query
 * getters, and loadFromCursor fills a model from a result row. Only id is used as the key:
 * getPrimaryConditionClause, exists, the delete and the update WHERE all match on it alone.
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

/**
 * Maps StickerPack rows to and from SQLite. The column order in ALL_COLUMN_PROPERTIES, the query
 * strings and every bind index must stay aligned, or values land in the wrong columns.
 */
public final class StickerPack_Table extends ModelAdapter<StickerPack> {
  /**
   * The key column; every lookup of a stored model, whether exists, delete or the update WHERE,
   * matches on this property.
   */
  public static final Property<Integer> id = new Property<Integer>(StickerPack.class, "id");

  public static final Property<String> name = new Property<String>(StickerPack.class, "name");

  public static final Property<String> namePack = new Property<String>(StickerPack.class, "namePack");

  public static final Property<Integer> cost = new Property<Integer>(StickerPack.class, "cost");

  public static final Property<Boolean> locked = new Property<Boolean>(StickerPack.class, "locked");

  public static final Property<String> iconSmall = new Property<String>(StickerPack.class, "iconSmall");

  public static final Property<String> iconBig = new Property<String>(StickerPack.class, "iconBig");

  /**
   * The order of this array is the order of the insert query's column list and of the insert bind
   * positions 1 to 7.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,namePack,cost,locked,iconSmall,iconBig};

  public StickerPack_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<StickerPack> getModelClass() {
    return StickerPack.class;
  }

  @Override
  public final String getTableName() {
    return "`StickerPack`";
  }

  @Override
  public final StickerPack newInstance() {
    return new StickerPack();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // The cases are the backticked forms, so a bare "name" and a quoted "`name`" both reach the
    // same branch after quoteIfNeeded.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
      return id;

      case "`name`":
      return name;

      case "`namePack`":
      return namePack;

      case "`cost`":
      return cost;

      case "`locked`":
      return locked;

      case "`iconSmall`":
      return iconSmall;

      case "`iconBig`":
      return iconBig;

      default:
      // A name that is not one of the seven columns, such as a column of another table, throws
      // here rather than returning null.
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, StickerPack model) {
    // The keys carry backticks to match the quoted identifiers used in the SQL strings below.
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`namePack`", model.getNamePack());
    contentValues.put("`cost`", model.getCost());
    // The column is INTEGER, so the boolean is stored as 1 or 0.
    contentValues.put("`locked`", model.isLocked() ? 1 : 0);
    contentValues.put("`iconSmall`", model.getIconSmall());
    contentValues.put("`iconBig`", model.getIconBig());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, StickerPack model, int start) {
    // The start value shifts every position: with start 0, id binds at 1 and iconBig at 7,
    // matching the seven ? of getCompiledStatementQuery in order; bindStringOrNull writes SQL NULL
    // for a null string.
    sqLiteStatement.bindLong(start + 1, model.getId());
    sqLiteStatement.bindStringOrNull(start + 2, model.getName());
    sqLiteStatement.bindStringOrNull(start + 3, model.getNamePack());
    sqLiteStatement.bindLong(start + 4, model.getCost());
    sqLiteStatement.bindLong(start + 5, model.isLocked() ? 1 : 0);
    sqLiteStatement.bindStringOrNull(start + 6, model.getIconSmall());
    sqLiteStatement.bindStringOrNull(start + 7, model.getIconBig());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, StickerPack model) {
    // Positions 1 to 7 fill SET and 8 fills the WHERE key.
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindStringOrNull(2, model.getName());
    sqLiteStatement.bindStringOrNull(3, model.getNamePack());
    sqLiteStatement.bindLong(4, model.getCost());
    sqLiteStatement.bindLong(5, model.isLocked() ? 1 : 0);
    sqLiteStatement.bindStringOrNull(6, model.getIconSmall());
    sqLiteStatement.bindStringOrNull(7, model.getIconBig());
    // The WHERE key is the model's current id, the same value bound to SET id at 1, so for id 5
    // this runs SET `id`=5 … WHERE `id`=5 and the update never moves a row to a new key.
    sqLiteStatement.bindLong(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, StickerPack model) {
    // Fills the single ? of getDeleteStatementQuery, so the row deleted is the one whose id equals
    // the model's id.
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, StickerPack model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setNamePack(cursor.getStringOrDefault("namePack"));
    model.setCost(cursor.getIntOrDefault("cost"));
    int lockedColumnIndex = cursor.getColumnIndex("locked");
    // A missing or NULL locked column reads as false.
    if (lockedColumnIndex != -1 && !cursor.isNull(lockedColumnIndex)) {
      // Reads back the 1 or 0 that the bind methods store for locked.
      model.setLocked(cursor.getBoolean(lockedColumnIndex));
    } else {
      model.setLocked(false);
    }
    model.setIconSmall(cursor.getStringOrDefault("iconSmall"));
    model.setIconBig(cursor.getStringOrDefault("iconBig"));
  }

  @Override
  public final boolean exists(StickerPack model, DatabaseWrapper wrapper) {
    // Counts the rows that match the id clause; hasData is true when at least one row matched.
    return SQLite.selectCountOf()
    .from(StickerPack.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(StickerPack model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id goes into the clause, so two packs with the same id are treated as the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders in the column order of ALL_COLUMN_PROPERTIES, filled by
    // bindToInsertStatement.
    return "INSERT INTO `StickerPack`(`id`,`name`,`namePack`,`cost`,`locked`,`iconSmall`,`iconBig`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on a database that already has the table without failing; locked
    // is declared INTEGER because it holds 1 or 0.
    return "CREATE TABLE IF NOT EXISTS `StickerPack`(`id` INTEGER, `name` TEXT, `namePack` TEXT, `cost` INTEGER, `locked` INTEGER, `iconSmall` TEXT, `iconBig` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // bindToDeleteStatement fills the one ? with the model's id.
    return "DELETE FROM `StickerPack` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight placeholders: seven SET values in column order, then the WHERE id, matching the
    // positions in bindToUpdateStatement.
    return "UPDATE `StickerPack` SET `id`=?,`name`=?,`namePack`=?,`cost`=?,`locked`=?,`iconSmall`=?,`iconBig`=? WHERE `id`=?";
  }
}
