/*
 * Reads, searches and replaces rows of the MST_Videos table in the asset-backed database.
 * getVideos and getSearchVideos each open a readable database, map every cursor row to a
 * VideoModel, and close the cursor and database before returning. emptyAndUpdateVideos deletes all
 * rows and inserts the given list inside one transaction, then writes the new version into
 * DB_Versions for the videos table.
 */
package com.quarovik.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarovik.Helpers.Constant;
import com.quarovik.Model.VideoModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DB_Videos extends SQLiteAssetHelper {
    public DB_Videos(Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    //method to fetch all videos
    public List<VideoModel> getVideos(){
        List<VideoModel> videoModelList=new ArrayList<>();
        SQLiteDatabase db=getReadableDatabase();
        Cursor cursor=db.rawQuery("Select * from MST_Videos",null);
        if (cursor.moveToFirst()){
            do {
                //retriving data from videos table
                videoModelList.add(new VideoModel(
                        cursor.getInt(cursor.getColumnIndex("VideoID")),
                        cursor.getString(cursor.getColumnIndex("VideoTitle")),
                        cursor.getString(cursor.getColumnIndex("VideoShortDesc")),
                        cursor.getString(cursor.getColumnIndex("VideoYoutubeID"))
                ));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return videoModelList;
    }

    public boolean emptyAndUpdateVideos(List<VideoModel> videoModelList, int version) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        // The delete runs inside the transaction, so when the inserts are not committed, the old
        // rows come back with the rollback.
        if (db.delete("MST_Videos", null, null) != -1) {
            int row = 0;
            try {
                for (int i = 0; i < videoModelList.size(); i++) {
                    // VideoID is not written, so its value is left to the table definition.
                    ContentValues values = new ContentValues();
                    values.put("VideoTitle", videoModelList.get(i).getVideoTitle());
                    values.put("VideoShortDesc", videoModelList.get(i).getVideoDescription());
                    values.put("VideoYoutubeID", videoModelList.get(i).getYoutubeID());
                    // A failed insert is only left out of the count and does not stop the loop.
                    if (db.insert("MST_Videos", null, values) != -1) {
                        row = row + 1;
                    }
                }
                // The transaction commits only when every insert succeeded. With an empty list,
                // row and size are both 0, so the delete alone is committed.
                if (row == videoModelList.size())
                    db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            if (row == videoModelList.size()) {
                ContentValues values = new ContentValues();
                values.put("table_version", version);
                // The version is written only after the commit, outside the transaction, and only
                // to the row whose table_name is videos.
                if(db.update("DB_Versions", values, " table_name = ?", new String[]{"videos"}) != -1) {
                    db.close();
                    return true;
                }
                db.close();
                return false;
            } else {
                db.close();
                return false;
            }
        } else {
            db.endTransaction();
            db.close();
            return false;
        }
    }

    public List<VideoModel> getSearchVideos(String searchText){
        List<VideoModel> videoModelList=new ArrayList<>();
        SQLiteDatabase db=getReadableDatabase();
        // The search text is wrapped in % on both sides, so LIKE matches titles that contain it
        // anywhere; searching loop, for example, matches any title with loop inside it.
        Cursor cursor=db.query(true,"MST_Videos",new String[]{"VideoID","VideoTitle",
                "VideoShortDesc","VideoYoutubeID"},"VideoTitle LIKE ?",
                new String[]{"%"+searchText+"%"},null,null,null,null);
        if (cursor.moveToFirst()){
            do {
                //retriving data from videos table
                videoModelList.add(new VideoModel(
                        cursor.getInt(cursor.getColumnIndex("VideoID")),
                        cursor.getString(cursor.getColumnIndex("VideoTitle")),
                        cursor.getString(cursor.getColumnIndex("VideoShortDesc")),
                        cursor.getString(cursor.getColumnIndex("VideoYoutubeID"))
                ));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return videoModelList;
    }
}
