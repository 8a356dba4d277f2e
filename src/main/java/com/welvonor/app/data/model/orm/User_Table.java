/*
 * Maps User objects to and from the `User` SQLite table through DBFlow's ModelAdapter. The
 * Property fields, ALL_COLUMN_PROPERTIES, the bind methods and the SQL strings all list the same
 * sixteen columns in one order, so a column change has to be made in every one of them. Writes use
 * the INSERT, UPDATE and DELETE strings, whose placeholders the bind methods fill by position.
 * Reads go through loadFromCursor, which fetches the linked Image with a second query. The avatar
 * column holds an Image id as a foreign key, and saveForeignKeys saves that Image so the stored id
 * refers to a saved record.
 */
package com.welvonor.app.data.model.orm;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class User_Table extends ModelAdapter<User> {
    /**
     * Primary key column; getPrimaryConditionClause, the delete statement and the WHERE part of
     * the update statement all match rows on it alone.
     */
    public static final Property<Long> userId = new Property<>(User.class, "userId");

    public static final Property<String> name = new Property<>(User.class, "name");

    public static final Property<String> shortName = new Property<>(User.class, "shortName");

    public static final Property<Integer> age = new Property<>(User.class, "age");

    public static final Property<String> chatSalt = new Property<>(User.class, "chatSalt");

    public static final Property<String> gender = new Property<>(User.class, "gender");

    public static final Property<Boolean> isOnline = new Property<>(User.class, "isOnline");

    public static final Property<Long> avatar = new Property<>(User.class, "avatar");

    public static final Property<String> birthDate = new Property<>(User.class, "birthDate");

    public static final Property<String> about = new Property<>(User.class, "about");

    public static final Property<String> geoState = new Property<>(User.class, "geoState");

    public static final Property<String> geoCity = new Property<>(User.class, "geoCity");

    public static final Property<String> geoZip = new Property<>(User.class, "geoZip");

    public static final Property<String> extendedProfile = new Property<>(User.class, "extendedProfile");

    public static final Property<Integer> hearts = new Property<>(User.class, "hearts");

    public static final Property<Integer> isFastThread = new Property<>(User.class, "isFastThread");

    /**
     * Order matches the column order of getCompiledStatementQuery and the bind positions 1 to 16.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId, name, shortName, age, chatSalt, gender, isOnline, avatar, birthDate, about, geoState, geoCity, geoZip, extendedProfile, hearts, isFastThread};

    public User_Table(DatabaseDefinition databaseDefinition) {

        super(databaseDefinition);
    }

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final User newInstance() {
        return new User();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "age" and "`age`" reach the same
        // case; any name not in this table ends in the IllegalArgumentException below.
        String columnName2 = QueryBuilder.quoteIfNeeded(columnName);

        switch (columnName2) {
            case "`userId`": {

                return userId;
            }

            case "`name`": {

                return name;
            }

            case "`shortName`": {

                return shortName;
            }

            case "`age`": {

                return age;
            }

            case "`chatSalt`": {

                return chatSalt;
            }

            case "`gender`": {

                return gender;
            }

            case "`isOnline`": {

                return isOnline;
            }

            case "`avatar`": {

                return avatar;
            }

            case "`birthDate`": {

                return birthDate;
            }

            case "`about`": {

                return about;
            }

            case "`geoState`": {

                return geoState;
            }

            case "`geoCity`": {

                return geoCity;
            }

            case "`geoZip`": {

                return geoZip;
            }

            case "`extendedProfile`": {

                return extendedProfile;
            }

            case "`hearts`": {

                return hearts;
            }

            case "`isFastThread`": {

                return isFastThread;
            }

            default: {

                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void saveForeignKeys(User model, DatabaseWrapper wrapper) {

        // A null avatar is skipped here and written as a NULL column by the bind methods.
        if (model.getAvatar() != null) {

            model.getAvatar().save(wrapper);

        }

    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, User model) {

        // The ContentValues path uses the same quoted column names as the SQL strings.
        values.put("`userId`", model.getUserId());

        values.put("`name`", model.getName());

        values.put("`shortName`", model.getShortName());

        values.put("`age`", model.getAge());

        values.put("`chatSalt`", model.getChatSalt());

        values.put("`gender`", model.getGender());

        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back through
        // cursor.getBoolean.
        values.put("`isOnline`", model.isOnline() ? 1 : 0);

        // Only the Image id is stored, not the Image itself.
        if (model.getAvatar() != null) {

            values.put("`avatar`", model.getAvatar().getId());

        } else {
            values.putNull("`avatar`");
        }

        values.put("`birthDate`", model.getBirthDate());

        values.put("`about`", model.getAbout());

        values.put("`geoState`", model.getGeoState());

        values.put("`geoCity`", model.getGeoCity());

        values.put("`geoZip`", model.getGeoZip());

        values.put("`extendedProfile`", model.getExtendedProfile());

        values.put("`hearts`", model.getHearts());

        values.put("`isFastThread`", model.getIsFastThread());

    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {

        // start shifts every position; with start 0, userId goes to placeholder 1 and isFastThread
        // to 16, and with start 2 they go to 3 and 18. The order must follow
        // getCompiledStatementQuery.
        statement.bindLong(1 + start, model.getUserId());

        statement.bindStringOrNull(2 + start, model.getName());

        statement.bindStringOrNull(3 + start, model.getShortName());

        statement.bindLong(4 + start, model.getAge());

        statement.bindStringOrNull(5 + start, model.getChatSalt());

        statement.bindStringOrNull(6 + start, model.getGender());

        statement.bindLong(7 + start, model.isOnline() ? 1 : 0);

        // Without an avatar the slot is bound to NULL rather than skipped, so the following
        // positions stay aligned.
        if (model.getAvatar() != null) {

            statement.bindLong(8 + start, model.getAvatar().getId());

        } else {
            statement.bindNull(8 + start);
        }

        statement.bindStringOrNull(9 + start, model.getBirthDate());

        statement.bindStringOrNull(10 + start, model.getAbout());

        statement.bindStringOrNull(11 + start, model.getGeoState());

        statement.bindStringOrNull(12 + start, model.getGeoCity());

        statement.bindStringOrNull(13 + start, model.getGeoZip());

        statement.bindStringOrNull(14 + start, model.getExtendedProfile());

        statement.bindLong(15 + start, model.getHearts());

        statement.bindLong(16 + start, model.getIsFastThread());

    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, User model) {

        // Positions 1 to 16 fill the SET list of getUpdateStatementQuery in its column order.
        statement.bindLong(1, model.getUserId());

        statement.bindStringOrNull(2, model.getName());

        statement.bindStringOrNull(3, model.getShortName());

        statement.bindLong(4, model.getAge());

        statement.bindStringOrNull(5, model.getChatSalt());

        statement.bindStringOrNull(6, model.getGender());

        statement.bindLong(7, model.isOnline() ? 1 : 0);

        if (model.getAvatar() != null) {

            statement.bindLong(8, model.getAvatar().getId());

        } else {
            statement.bindNull(8);
        }

        statement.bindStringOrNull(9, model.getBirthDate());

        statement.bindStringOrNull(10, model.getAbout());

        statement.bindStringOrNull(11, model.getGeoState());

        statement.bindStringOrNull(12, model.getGeoCity());

        statement.bindStringOrNull(13, model.getGeoZip());

        statement.bindStringOrNull(14, model.getExtendedProfile());

        statement.bindLong(15, model.getHearts());

        statement.bindLong(16, model.getIsFastThread());

        // The 17th placeholder is the WHERE `userId`=? clause, so the row is found by the model's
        // current userId; the SET list writes the same value back, so the key does not change.
        statement.bindLong(17, model.getUserId());

    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, User model) {

        // Fills the single placeholder of getDeleteStatementQuery, so only userId decides which
        // row is deleted.
        statement.bindLong(1, model.getUserId());

    }

    @Override
    public final String getCreationQuery() {
        // The referenced table name is looked up from the Image model when the query is built;
        // with NO ACTION, deleting an Image leaves its id in any User row that points to it.
        return "CREATE TABLE IF NOT EXISTS `User`(`userId` INTEGER, `name` TEXT, `shortName` TEXT, `age` INTEGER, `chatSalt` TEXT, `gender` TEXT, `isOnline` INTEGER, `avatar` INTEGER, `birthDate` TEXT, `about` TEXT, `geoState` TEXT, `geoCity` TEXT, `geoZip` TEXT, `extendedProfile` TEXT, `hearts` INTEGER, `isFastThread` INTEGER, PRIMARY KEY(`userId`), FOREIGN KEY(`avatar`) REFERENCES " + FlowManager.getTableName(Image.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, User model) {

        // The OrDefault getters give the type's default, 0 or null, when the column is absent from
        // the cursor or holds NULL.
        model.setUserId(cursor.getLongOrDefault("userId"));

        model.setName(cursor.getStringOrDefault("name"));

        model.setShortName(cursor.getStringOrDefault("shortName"));

        model.setAge(cursor.getIntOrDefault("age"));

        model.setChatSalt(cursor.getStringOrDefault("chatSalt"));

        model.setGender(cursor.getStringOrDefault("gender"));

        int isOnlineColumnIndex = cursor.getColumnIndex("isOnline");

        // An index of -1 means the cursor's projection has no such column; both that case and a
        // NULL value leave the user offline.
        if (isOnlineColumnIndex != -1 && !cursor.isNull(isOnlineColumnIndex)) {

            model.setOnline(cursor.getBoolean(isOnlineColumnIndex));

        } else {
            model.setOnline(false);
        }

        int avatarColumnIndex = cursor.getColumnIndex("avatar");

        if (avatarColumnIndex != -1 && !cursor.isNull(avatarColumnIndex)) {

            // Runs one extra query per loaded row to turn the stored id into an Image; no matching
            // Image leaves the avatar null.
            model.setAvatar(SQLite.select().from(Image.class).where(Image_Table.id.eq(cursor.getLong(avatarColumnIndex))).querySingle());

        } else {
            model.setAvatar(null);
        }

        model.setBirthDate(cursor.getStringOrDefault("birthDate"));

        model.setAbout(cursor.getStringOrDefault("about"));

        model.setGeoState(cursor.getStringOrDefault("geoState"));

        model.setGeoCity(cursor.getStringOrDefault("geoCity"));

        model.setGeoZip(cursor.getStringOrDefault("geoZip"));

        model.setExtendedProfile(cursor.getStringOrDefault("extendedProfile"));

        model.setHearts(cursor.getIntOrDefault("hearts"));

        model.setIsFastThread(cursor.getIntOrDefault("isFastThread"));

        model.getPhotos();

    }

    @Override
    public final boolean exists(User model, DatabaseWrapper wrapper) {
        // Counts rows under getPrimaryConditionClause, so only userId decides whether the model is
        // taken to exist.
        return SQLite.selectCountOf().from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(User model) {
        // The clause has one condition because userId is the only primary key column.
        OperatorGroup clause = OperatorGroup.clause();

        clause.and(userId.eq(model.getUserId()));

        return clause;
    }

    /**
     * Overloads without a wrapper let the base class pick the database; those taking a
     * DatabaseWrapper run on the one passed in, such as inside a transaction.
     */
    public final boolean save(User model) {
        return super.save(model);
    }

    public final long insert(User model) {
        return super.insert(model);
    }

    public final boolean update(User model) {
        return super.update(model);
    }

    public final boolean save(User model, DatabaseWrapper wrapper) {
        return super.save(model, wrapper);
    }

    public final long insert(User model, DatabaseWrapper wrapper) {
        return super.insert(model, wrapper);
    }

    public final boolean update(User model, DatabaseWrapper wrapper) {
        return super.update(model, wrapper);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Sixteen placeholders, filled by bindToInsertStatement at positions start+1 to start+16.
        return "INSERT INTO `User`(`userId`,`name`,`shortName`,`age`,`chatSalt`,`gender`,`isOnline`,`avatar`,`birthDate`,`about`,`geoState`,`geoCity`,`geoZip`,`extendedProfile`,`hearts`,`isFastThread`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `User` WHERE `userId`=?";
    }

    @Override
    public final String getTableName() {
        // Backtick quoting matches the name used in every SQL string above.
        return "`User`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `User` SET `userId`=?,`name`=?,`shortName`=?,`age`=?,`chatSalt`=?,`gender`=?,`isOnline`=?,`avatar`=?,`birthDate`=?,`about`=?,`geoState`=?,`geoCity`=?,`geoZip`=?,`extendedProfile`=?,`hearts`=?,`isFastThread`=? WHERE `userId`=?";
    }
}
