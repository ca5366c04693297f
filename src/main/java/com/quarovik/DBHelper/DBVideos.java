/*
 * Reads the video list from the app's bundled SQLite database, which SQLiteAssetHelper opens under
 * the name and version set in Constant.
 */
package com.quarovik.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quarovik.Bean.VideoModel;
import com.quarovik.Helpers.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DBVideos extends SQLiteAssetHelper {
    public DBVideos(Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }
    /**
     * Returns every MST_Videos row, in VideoID order, as a VideoModel. With no rows the loop never
     * runs and an empty list comes back.
     */
    public ArrayList<VideoModel> getAllVideos() {
        ArrayList<VideoModel> tempVideos = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("Select * from MST_Videos order by VideoID", null);
        // Logs only the row count, for debugging.
        Log.d("tempVideos:1::", "" + c.getCount());
        if (c.moveToFirst()) {
            do {
                VideoModel t = new VideoModel();
                t.setVideoID(c.getInt(c.getColumnIndex("VideoID")));
                t.setVideoTitle(c.getString(c.getColumnIndex("VideoTitle")));
                t.setVideoDescription(c.getString(c.getColumnIndex("VideoShortDesc")));
                t.setYoutubeID(c.getString(c.getColumnIndex("VideoYoutubeID")));
                tempVideos.add(t);
            } while (c.moveToNext());
        }
        c.close();
        // Because the database is closed here, each call opens it afresh through
        // getReadableDatabase.
        db.close();
        return tempVideos;
    }
}
