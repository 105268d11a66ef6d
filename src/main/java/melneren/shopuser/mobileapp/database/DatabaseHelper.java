/*
 * Opens the app's SQLite database under the file name and version held by DatabaseTableSchema and
 * builds its tables from that schema's create statements. On first creation onCreate runs
 * createTables. When the stored version is older than DB_FILE_VERSION, onUpgrade drops every table
 * the schema names and then recreates them, so existing rows are discarded rather than migrated.
 * Callers get stored table names from getTableName.
 */
package melneren.shopuser.mobileapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String logTag = "DatabaseHelper";

    /**
     * Built together with the helper; its constructor fills the table map, so the set of tables is
     * fixed once the helper exists.
     */
    public DatabaseTableSchema schema = new DatabaseTableSchema();

    public DatabaseHelper(Context context){
        super(context, DatabaseTableSchema.DB_FILE_NAME, null, DatabaseTableSchema.DB_FILE_VERSION);
    }

    /**
     * Walks indices 0 up to the table count, which finds every table only because the schema's
     * keys are the enum ordinals 0 and 1. Null statements are skipped, and an exception ends the
     * loop after logging, so later tables in that pass are not created.
     */
    public final void createTables(SQLiteDatabase db){
        try {
            for(int i = 0; i < this.schema.getTableCount(); i++) {
                String tableSchema = this.schema.getTableSchema(i);
                if(tableSchema != null) db.execSQL(tableSchema);
            }
        }catch(SQLiteException e){
            Log.d(logTag, e.getMessage());
        }catch(Exception e){
            Log.d(logTag, e.getMessage());
        }
    }

    public final void dropTables(SQLiteDatabase db){
        try {
            for(int i = 0; i < this.schema.getTableCount(); i++) {
                String tableName = this.schema.getTableName(i);
                if (tableName != null) {
                    // "if exists" lets the drop succeed when a table was never created.
                    String sqlDropQuery = "drop table if exists " + tableName;
                    db.execSQL(sqlDropQuery);
                }
            }
        }catch(SQLiteException e){
            Log.d(logTag, e.getMessage());
        }catch(Exception e){
            Log.d(logTag, e.getMessage());
        }
    }

    public String getTableName(DatabaseTableSchema.DB_TABLE table){ return this.schema.getTableName(table); }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping must come first: the create statements use "if not exists", so without the drop
        // an old table would stay with its old columns.
        this.dropTables(db);
        this.createTables(db);
    }
}
