/*
 * Declares the DBFlow database, its current schema version and the migrations that bring an older
 * on-device schema up to it. Each migration is tagged with the version it produces. On upgrade,
 * DBFlow runs the migrations above the old version up to VERSION in ascending order, so a device
 * at version 2 runs the steps for 3 through 10. Column migrations queue their additions in
 * onPreMigrate, before the table is altered, while the drop migrations run raw SQL.
 */
package com.welvonor.app.data.local

import com.welvonor.app.data.model.orm.Image
import com.welvonor.app.data.model.orm.User
import com.raizlabs.android.dbflow.annotation.Database
import com.raizlabs.android.dbflow.annotation.Migration
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
object AppDatabase {

    const val NAME = "HilyDB"
    /**
     * Existing installs receive a schema change by raising this value together with a migration
     * tagged with the new number.
     */
    const val VERSION = 11

    @Migration(version = 3, database = AppDatabase::class)
    class ImageMigration2to3(table: Class<Image>) : AlterTableMigration<Image>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "urlThumbnail")
            addColumn(SQLiteType.TEXT, "urlMedium")
            addColumn(SQLiteType.TEXT, "urlFull")
        }
    }

    @Migration(version = 4, database = AppDatabase::class)
    class UserMigration3to4(table: Class<User>) : AlterTableMigration<User>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "about")
        }
    }

    @Migration(version = 5, database = AppDatabase::class)
    class UserMigration4to5(table: Class<User>) : AlterTableMigration<User>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "extendedProfile")
        }
    }

    @Migration(version = 6, database = AppDatabase::class)
    class UserMigration5to6(table: Class<User>) : AlterTableMigration<User>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "hearts")
        }
    }

    /**
     * Drops these tables outright, so their stored rows are lost on upgrade. Nothing in this
     * migration recreates them.
     */
    @Migration(version = 7, database = AppDatabase::class)
    class DialogsDeleteMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // IF EXISTS keeps this step from failing on installs where the table was never
            // created.
            database.execSQL("DROP TABLE IF EXISTS ThreadResponse")
            database.execSQL("DROP TABLE IF EXISTS Thread")
            database.execSQL("DROP TABLE IF EXISTS Dialog")
        }
    }

    @Migration(version = 8, database = AppDatabase::class)
    class ThreadMigration7to8(table: Class<Thread>) : AlterTableMigration<Thread>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "attachCoroutineScope")
        }
    }

    @Migration(version = 9, database = AppDatabase::class)
    class UserMigration8to9(table: Class<User>) : AlterTableMigration<User>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "isFastThread")
        }
    }

    @Migration(version = 10, database = AppDatabase::class)
    class ActivityDeleteMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            database.execSQL("DROP TABLE IF EXISTS Activity")
        }
    }
}
