/*
 * Reads per-table version numbers from the DB_Versions table and runs table refreshes through
 * other helpers. getDBVersion fills a VersionModel from rows keyed by numeric id. Each static
 * update method starts a worker thread that calls the matching emptyAndUpdate method, waits for it
 * with join and returns the flag the thread wrote. The caller therefore blocks until the refresh
 * ends, even though the database work runs off the calling thread.
 */
package com.quarovik.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarovik.Helpers.Constant;
import com.quarovik.Model.ChapterModel;
import com.quarovik.Model.GateModel;
import com.quarovik.Model.ReferenceBookModel;
import com.quarovik.Model.TopicsModel;
import com.quarovik.Model.VersionModel;
import com.quarovik.Model.VideoModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.List;

public class DB_Versions extends SQLiteAssetHelper {
    public DB_Versions(Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    /**
     * Maps DB_Versions rows to fields by numeric id, 1 to 6. Other ids are ignored.
     */
    public VersionModel getDBVersion(){
        SQLiteDatabase db=getReadableDatabase();
        // The query text comes from Constant, and the loop below needs it to return id and
        // table_version columns.
        Cursor cursor=db.rawQuery(Constant.QUERY_FETCH_VERSION,null);
        VersionModel versionModel=new VersionModel();
        // With no rows, the VersionModel is returned with none of its setters called.
        if (cursor.moveToFirst()){
            do {
                //retriving data from versions table
                int id=cursor.getInt(cursor.getColumnIndex("id"));
                // Example: a row with id 3 and table_version 7 sets the videos version to 7, while
                // a row with id 9 matches no branch and is skipped.
                if(id==1){
                    versionModel.setChapterVersion(cursor.getInt(cursor.getColumnIndex("table_version")));
                }
                else if(id==2){
                    versionModel.setSubChapterVersion(cursor.getInt(cursor.getColumnIndex("table_version")));
                }
                else if(id==3){
                    versionModel.setVideosVersion(cursor.getInt(cursor.getColumnIndex("table_version")));
                }
                else if(id==4){
                    versionModel.setGateQuestionVersion(cursor.getInt(cursor.getColumnIndex("table_version")));
                }
                else if(id==5){
                    versionModel.setInterviewQuestionVersion(cursor.getInt(cursor.getColumnIndex("table_version")));
                }
                else if(id==6){
                    versionModel.setBookVersion(cursor.getInt(cursor.getColumnIndex("table_version")));
                }
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return versionModel;
    }

    public static boolean updateDB_chapters(List<ChapterModel> list, Context context, int version) {
        // A one-element array lets the lambda write a result the outer method can read, because a
        // lambda may only capture effectively final locals.
        boolean[] isUpdated = {false};
        Thread tr = new Thread(() -> {
            DB_Chapters db_chapters = new DB_Chapters(context);
            isUpdated[0] = db_chapters.emptyAndUpdateChapters(list, version);
        });
        tr.start();
        try {
            // join blocks the calling thread until the refresh finishes. If the wait is
            // interrupted, the stack trace is printed and the flag is read at once without waiting
            // further.
            tr.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isUpdated[0]) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Topics are refreshed through DB_Chapters.emptyAndUpdateTopics, the same helper class the
     * chapter update uses.
     */
    public static boolean updateDB_sub_chapter(List<TopicsModel> list, Context context, int version) {
        boolean[] isUpdated = {false};
        Thread tr = new Thread(() -> {
            DB_Chapters db_chapters = new DB_Chapters(context);
            isUpdated[0] = db_chapters.emptyAndUpdateTopics(list, version);
        });
        tr.start();
        try {
            tr.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isUpdated[0]) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean updateDB_videos(List<VideoModel> list, Context context, int version) {
        boolean[] isUpdated = {false};
        Thread tr = new Thread(() -> {
            DB_Videos db_videos = new DB_Videos(context);
            isUpdated[0] = db_videos.emptyAndUpdateVideos(list, version);
        });
        tr.start();
        try {
            tr.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isUpdated[0]) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean updateDB_Gate(List<GateModel> list, Context context, int version) {
        boolean[] isUpdated = {false};
        Thread tr = new Thread(() -> {
            DB_Gate db_gate = new DB_Gate(context);
            isUpdated[0] = db_gate.emptyAndUpdateGate(list, version);
        });
        tr.start();
        try {
            tr.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isUpdated[0]) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same pattern applies to reference books. The result comes from
     * DB_Reference_Books.emptyAndUpdateBook, which commits only if every insert succeeded and then
     * records the version under table_name book.
     */
    public static boolean updateDB_book(List<ReferenceBookModel> bookModels, Context context, int version) {
        boolean[] isUpdated = {false};
        Thread tr = new Thread(() -> {
            DB_Reference_Books db_ref_books = new DB_Reference_Books(context);
            isUpdated[0] = db_ref_books.emptyAndUpdateBook(bookModels, version);
        });
        tr.start();
        try {
            tr.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isUpdated[0]) {
            return true;
        } else {
            return false;
        }
    }
}
