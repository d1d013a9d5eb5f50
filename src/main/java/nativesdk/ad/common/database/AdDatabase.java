/*
 * Opens the SDK's SQLite file through SQLiteOpenHelper and defines two tables: adinfos for fetched
 * ads and subscribe_adinfos for subscription ads. onCreate builds both tables on a fresh file.
 * onUpgrade runs when the stored version is below DATABASE_VERSION; it drops both tables and
 * rebuilds them from the same column lists, so any upgrade discards every cached row. Each CREATE
 * statement appears twice and the two copies must be kept identical, or new installs and upgraded
 * installs end up with different columns. getInstance hands out one shared instance.
 */
package nativesdk.ad.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AdDatabase extends SQLiteOpenHelper
{

    private static final String DATABASE_NAME = "com_av_adsdk.db";
    /**
     * Raising this number makes the next open run onUpgrade and wipe both tables; a stored version
     * above it makes SQLiteOpenHelper's default onDowngrade throw.
     */
    private static final int DATABASE_VERSION = 11;

    static final String TABLE_ADINFOS = "adinfos";
    static final String TABLE_SUBS_ADINFOS = "subscribe_adinfos";

    /**
     * Created lazily under the class lock in getInstance and never reset, so every caller shares
     * one helper and its open connection.
     */
    private static AdDatabase instance;

    public static synchronized AdDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            // Wraps the application context so the shared helper does not keep a caller's
            // short-lived context, such as an Activity, alive.
            instance = new AdDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private AdDatabase(Context context)
    {
        // No CursorFactory is passed, so the default cursor is used; SQLiteOpenHelper creates or
        // upgrades the file only on the first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called only when the database file does not exist yet; IF NOT EXISTS keeps a repeated run
     * from failing. _id INTEGER PRIMARY KEY aliases SQLite's rowid, so it is assigned
     * automatically when an insert omits it. Ratings, review counts and installs are stored as
     * TEXT, while times, click mode and the display flag are INTEGER.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // AdInfo
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ADINFOS + " ( "
                + "_id" + " INTEGER PRIMARY KEY, "

                + "campaign_id" + " TEXT ,"

                + "pay_out" + " TEXT ,"

                + "pkg_name" + " TEXT ,"

                + "title" + " TEXT ,"

                + "description" + " TEXT ,"

                + "clk_url" + " TEXT ,"

                + "icon" + " TEXT ,"

                + "category" + " TEXT ,"

                + "rating" + " TEXT ,"

                + "reviewnums" + " TEXT ,"

                + "installs" + " TEXT ,"

                + "loaded_click_url" + " TEXT, "

                + "impression_url" + " TEXT ,"

                + "preclick_time" + " INTEGER ,"

                + "notice_url" + " TEXT ,"

                + "click_mode" + " INTEGER ,"

                + "cache_time" + " INTEGER ,"

                + "app_size" + " TEXT ,"

                + "connection_type" + " TEXT ,"

                + "countries" + " TEXT ,"

                + "device_type" + " TEXT ,"

                + "clkid" + " TEXT ,"

                + "gpurl" + " TEXT ,"

                + "image_url" + " TEXT ,"

                + "video_url" + " TEXT ,"

                + "video_size" + " TEXT ,"

                + "video_length" + " TEXT ,"

                + "video_resolution" + " TEXT ,"

                + "video_expire" + " INTEGER ,"

                + "ad_type" + " TEXT ,"

                + "is_display" + " INTEGER"

                + " );");

        // Subscribed AdInfo
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SUBS_ADINFOS + " ( "
                + "_id" + " INTEGER PRIMARY KEY, "

                + "campaign_id" + " TEXT ,"

                + "title" + " TEXT ,"

                + "description" + " TEXT ,"

                + "clk_url" + " TEXT ,"

                + "impression_url" + " TEXT ,"

                + "notice_url" + " TEXT ,"

                + "cache_time" + " INTEGER ,"

                + "countries" + " TEXT ,"

                + "image_url" + " TEXT ,"

                + "carrier" + " TEXT ,"

                + "kpi" + " TEXT ,"

                + "incent" + " TEXT"

                + " );");
    }

    /**
     * oldVersion and newVersion are ignored: every path, for example 10 to 11 or 3 to 11, drops
     * adinfos and subscribe_adinfos and recreates them empty, so all stored ads are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // AdInfo upgrade
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADINFOS);
        // Same column list as the adinfos statement in onCreate; a column added or renamed in one
        // place must be changed here too.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ADINFOS + " ( "
                + "_id" + " INTEGER PRIMARY KEY, "

                + "campaign_id" + " TEXT ,"

                + "pay_out" + " TEXT ,"

                + "pkg_name" + " TEXT ,"

                + "title" + " TEXT ,"

                + "description" + " TEXT ,"

                + "clk_url" + " TEXT ,"

                + "icon" + " TEXT ,"

                + "category" + " TEXT ,"

                + "rating" + " TEXT ,"

                + "reviewnums" + " TEXT ,"

                + "installs" + " TEXT ,"

                + "loaded_click_url" + " TEXT, "

                + "impression_url" + " TEXT ,"

                + "preclick_time" + " INTEGER ,"

                + "notice_url" + " TEXT ,"

                + "click_mode" + " INTEGER ,"

                + "cache_time" + " INTEGER ,"

                + "app_size" + " TEXT ,"

                + "connection_type" + " TEXT ,"

                + "countries" + " TEXT ,"

                + "device_type" + " TEXT ,"

                + "clkid" + " TEXT ,"

                + "gpurl" + " TEXT ,"

                + "image_url" + " TEXT ,"

                + "video_url" + " TEXT ,"

                + "video_size" + " TEXT ,"

                + "video_length" + " TEXT ,"

                + "video_resolution" + " TEXT ,"

                + "video_expire" + " INTEGER ,"

                + "ad_type" + " TEXT ,"

                + "is_display" + " INTEGER"

                + " );");

        // Subscribed AdInfo upgrade
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBS_ADINFOS);
        // Must match the subscribe_adinfos statement in onCreate column for column, or upgraded
        // installs get a different table from fresh ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SUBS_ADINFOS + " ( "
                + "_id" + " INTEGER PRIMARY KEY, "

                + "campaign_id" + " TEXT ,"

                + "title" + " TEXT ,"

                + "description" + " TEXT ,"

                + "clk_url" + " TEXT ,"

                + "impression_url" + " TEXT ,"

                + "notice_url" + " TEXT ,"

                + "cache_time" + " INTEGER ,"

                + "countries" + " TEXT ,"

                + "image_url" + " TEXT ,"

                + "carrier" + " TEXT ,"

                + "kpi" + " TEXT ,"

                + "incent" + " TEXT"

                + " );");

    }
}
