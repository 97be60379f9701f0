/*
 * Creates the app's six SQLite tables on first open and rebuilds them on any version change.
 * onCreate issues one CREATE TABLE per table, each keyed by an INTEGER PRIMARY KEY column;
 * onUpgrade drops all six tables and calls onCreate, so an upgrade discards every stored row. The
 * helper is opened through the usual SQLiteOpenHelper calls, which run these callbacks.
 */
package app.ghost;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**This class is used to create the different table in sqlite database
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    /**
     * The name, factory and version go straight to SQLiteOpenHelper, which decides when onCreate
     * or onUpgrade runs based on the version stored in the database file.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /*Table for user information data.*/
        db.execSQL("create table user_info(uid INTEGER PRIMARY KEY ,uname TEXT,ustatus TEXT,uonline TEXT,utyping TEXT,uprofile BLOG)");
        db.execSQL("create table status_user_info(suid INTEGER PRIMARY KEY ,uid TEXT,uname TEXT,ustatus TEXT,statusImages TEXT,uprofile BLOG)");
        // Unlike status_user_info, this table stores uid as Int rather than TEXT.
        db.execSQL("create table status(suid INTEGER PRIMARY KEY ,uid Int,uname TEXT,time TEXT,date TEXT,statusImages TEXT,views Int)");
        /*Table for user profile details data.*/
        db.execSQL("create table user_profile(uid INTEGER PRIMARY KEY ,uname TEXT,time TEXT,date TEXT,statusImages TEXT,views Int,uprofile BLOG)");

        db.execSQL("create table chat_info(chatid INTEGER PRIMARY KEY,uid TEXT,ismsg TEXT,sender TEXT, msg TEXT,imagepath TEXT,time TEXT,msgstatus TEXT)");

        db.execSQL("create table calls(callid INTEGER PRIMARY KEY,uid TEXT,uname TEXT,time TEXT,date TEXT,uprofile BLOG)");

        Log.d("Database", "Table Created table....");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS user_info");
        db.execSQL("DROP TABLE IF EXISTS status_user_info");
        db.execSQL("DROP TABLE IF EXISTS chat_info");
        db.execSQL("DROP TABLE IF EXISTS user_profile");
        db.execSQL("DROP TABLE IF EXISTS status");
        db.execSQL("DROP TABLE IF EXISTS calls");
        // The version numbers are not consulted: any change of version drops all six tables and
        // rebuilds them with the current schema.
        onCreate(db);
    }
}
