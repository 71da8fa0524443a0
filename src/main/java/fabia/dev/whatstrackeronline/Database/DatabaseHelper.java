package fabia.dev.whatstrackeronline.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The database file takes the table's name, and the schema version is 1.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseHelper";

    private static final String TABLE_NAME = "people_tableuu";
    private static final String COL1 = "ID";
    private static final String COL2 = "name";

    public DatabaseHelper(Context context) {
        // Raising the version past 1 triggers onUpgrade, which drops every stored row.
        super(context,TABLE_NAME,null , 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE " + TABLE_NAME + " (" + COL1 +
                " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL2 + " TEXT)";
        db.execSQL(createTable);
    }

    /*
    This method is only called if the version number is changed
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Upgrading keeps no data: the table is dropped and recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /*
    This method is used to add data to the database
    @params item
     */
    public boolean addData(String item){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2,item);

        Log.d(TAG, "addData: Adding " + item + " to " + TABLE_NAME);

        // insert returns the new row ID, or -1 if the row could not be written.
        long result = db.insert(TABLE_NAME,null, contentValues);

        //if data was inserted incorrectly it will return -1
        if (result == -1){
            return false;
        }else{
            return true;
        }
    }

    /*
    This method will return ALL data from the database
     */
    public Cursor getData(){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME;
        // The caller owns the returned cursor and must close it.
        return db.rawQuery(query, null);
    }

    /*
    This method will return only the data from the database that matches the name parameter
    @params name
    @returns data
     */
    public Cursor getItemID(String name){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " +COL1+ " FROM " + TABLE_NAME +
                " WHERE " +COL2 + " = ?";
        // The name is bound as a parameter, not spliced into the SQL. A null name becomes the text
        // "null", so it matches only rows holding that literal.
        return db.rawQuery(query, new String[]{String.valueOf(name)});
    }

    /*
    UPDATES the name field
    @params newName
    @params id
    @params oldName
     */
    public void updateName(String newName, int id, String oldName){
        SQLiteDatabase db = this.getWritableDatabase();
        // The update applies only when both the ID and the old name match. If either differs, no
        // row changes and no error is raised.
        String query = "UPDATE " + TABLE_NAME +
                " SET " + COL2 + " = ?" +
                " WHERE " + COL1 + " = ?" +
                " AND " + COL2 + " = ?";
        Log.d(TAG, "updateName: query: " + query);
        Log.d(TAG, "updateName: Setting name to " + newName);
        db.execSQL(query, new Object[]{String.valueOf(newName), id, String.valueOf(oldName)});
    }

    /*
    Delete from the database
    @params id
    @params name
     */
    public void deleteName(int id, String name){
        SQLiteDatabase db = this.getWritableDatabase();
        // Like updateName, the delete needs both the ID and the name to match. Otherwise it
        // removes nothing.
        String query = "DELETE FROM " + TABLE_NAME
                + " WHERE " + COL1 + " = ?" +
                " AND " + COL2 + " = ?";
        Log.d(TAG, "deleteName: query: " + query);
        Log.d(TAG, "deleteName: Deleting " + name + " from database.");
        db.execSQL(query, new Object[]{id, String.valueOf(name)});
    }
}
