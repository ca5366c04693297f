/*
 * Reads and writes chapter and sub-chapter (topic) rows in the database shipped with the app. Each
 * read opens the database, runs one query, maps every cursor row to a ChapterModel or TopicsModel,
 * then closes the cursor and the database before returning the list. The writes either set one
 * topic's favourite flag or replace a whole table and record the new version in DB_Versions.
 * Because each method closes the database, each call opens it again.
 */
package com.quarovik.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.Nullable;

import com.quarovik.Helpers.Constant;
import com.quarovik.Model.ChapterModel;
import com.quarovik.Model.TopicsModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DB_Chapters extends SQLiteAssetHelper {

    public DB_Chapters(@Nullable Context context) {
        // Every helper here passes the same Constant name and version, so they share one database
        // file, which SQLiteAssetHelper supplies from the packaged assets the first time it is
        // opened.
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    public List<ChapterModel> getChapters() {
        List<ChapterModel> chapterModelList = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(Constant.QUERY_FETCH_CHAPTERS, null);

        // moveToFirst returns false on an empty result, so the loop is skipped and an empty list,
        // never null, is returned.
        if (c.moveToFirst()) {
            do {
                ChapterModel chapterModel = new ChapterModel(
                        c.getInt(c.getColumnIndex("ChapterID")),
                        c.getString(c.getColumnIndex("ChapterName"))
                );
                chapterModelList.add(chapterModel);
            } while (c.moveToNext());
        }
        // The models already hold the row values, so they stay usable after the cursor and the
        // database are closed.
        c.close();
        db.close();
        return chapterModelList;
    }

    public List<TopicsModel> getChapterTopics(int id) {
        List<TopicsModel> topicModelList = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        // The id is appended to the end of the query text, so QUERY_FETCH_SUB_CHAPTERS must end
        // where a number completes its condition.
        Cursor c = db.rawQuery(Constant.QUERY_FETCH_SUB_CHAPTERS + id, null);

        if (c.moveToFirst()) {
            do {
                TopicsModel topicsModel = new TopicsModel(
                        c.getInt(c.getColumnIndex("SubChapterID")),
                        c.getInt(c.getColumnIndex("ChapterID")),
                        c.getString(c.getColumnIndex("SubChapterName")),
                        c.getString(c.getColumnIndex("Description")),
                        c.getInt(c.getColumnIndex("IsFavourite"))
                );
                topicModelList.add(topicsModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return topicModelList;
    }

    public List<TopicsModel> getFavoriteTopics() {
        List<TopicsModel> topicModelList = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(Constant.QUERY_FETCH_FAVORITE, null);

        if (c.moveToFirst()) {
            do {
                TopicsModel topicModel = new TopicsModel(
                        c.getInt(c.getColumnIndex("SubChapterID")),
                        c.getInt(c.getColumnIndex("ChapterID")),
                        c.getString(c.getColumnIndex("SubChapterName")),
                        c.getString(c.getColumnIndex("Description")),
                        c.getInt(c.getColumnIndex("IsFavourite"))
                );
                topicModelList.add(topicModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return topicModelList;
    }

    /**
     * Sets IsFavourite to fav on the row whose SubChapterID equals id, passing id as a bound
     * argument; the result is false only when update reports -1.
     */
    public Boolean updateFavorite(int id, int fav) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsFavourite", fav);

        SQLiteDatabase db = getWritableDatabase();
        long check = db.update("MST_SubChapter", contentValues, " SubChapterID = ?", new String[]{String.valueOf(id)});
        db.close();
        if (check == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns two strings: index 0 is "true" when the flag equals 1 and "false" otherwise, and
     * index 1 is the description. With no matching row the result is {"false", ""}.
     */
    public String[] getTopicDetails(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(Constant.QUERY_FETCH_TOPIC_DETAILS + id, null);
        String description = "";
        int isFavorite = 0;

        if (c.moveToFirst()) {
            do {
                // Columns are read by position, 3 for the text and 4 for the flag, so the column
                // order of QUERY_FETCH_TOPIC_DETAILS decides what lands here; when there are
                // several rows, the last one wins.
                description = c.getString(3);
                isFavorite = c.getInt(4);
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        // For example, a flag of 1 gives "true", while 0 or 2 both give "false".
        return new String[]{String.valueOf(isFavorite == 1), description};
    }

    public List<TopicsModel> getAllTopics() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(Constant.QUERY_FETCH_ALL_SUB_CHAPTERS, null);
        List<TopicsModel> topicModelList = new ArrayList<>();

        if (c.moveToFirst()) {
            do {
                TopicsModel topicsModel = new TopicsModel(
                        c.getInt(c.getColumnIndex("SubChapterID")),
                        c.getInt(c.getColumnIndex("ChapterID")),
                        c.getString(c.getColumnIndex("SubChapterName")),
                        c.getString(c.getColumnIndex("Description")),
                        c.getInt(c.getColumnIndex("IsFavourite"))
                );
                topicModelList.add(topicsModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return topicModelList;
    }

    /**
     * Finds the topics of one chapter whose name contains input anywhere. SQLite's LIKE ignores
     * case for ASCII letters by default, and a % or _ typed into input acts as a wildcard.
     */
    public List<TopicsModel> getTopicByInput(String input, int chapterId) {
        List<TopicsModel> topicsModels = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Both values are passed as selection arguments rather than pasted into the SQL, and the
        // distinct flag drops rows whose five selected columns are identical.
        Cursor c = db.query(true, "MST_SubChapter", new String[]{"SubChapterID", "ChapterID", "SubChapterName", "Description", "IsFavourite"}, "SubChapterName LIKE ? AND ChapterID = ?", new String[]{"%" + input + "%", String.valueOf(chapterId)}, null, null, null, null);

        if (c.moveToFirst()) {
            do {
                TopicsModel topicsModel = new TopicsModel(
                        c.getInt(c.getColumnIndex("SubChapterID")),
                        c.getInt(c.getColumnIndex("ChapterID")),
                        c.getString(c.getColumnIndex("SubChapterName")),
                        c.getString(c.getColumnIndex("Description")),
                        c.getInt(c.getColumnIndex("IsFavourite"))
                );
                topicsModels.add(topicsModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return topicsModels;
    }

    /**
     * Uses the same name match as getTopicByInput, but across all chapters; an empty input becomes
     * "%%" and matches every row with a non-null name.
     */
    public List<TopicsModel> getSearchTopic(String input) {
        List<TopicsModel> topicsModels = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.query(true, "MST_SubChapter", new String[]{"SubChapterID", "ChapterID", "SubChapterName", "Description", "IsFavourite"}, "SubChapterName LIKE ?", new String[]{"%" + input + "%"}, null, null, null, null);

        if (c.moveToFirst()) {
            do {
                TopicsModel topicsModel = new TopicsModel(
                        c.getInt(c.getColumnIndex("SubChapterID")),
                        c.getInt(c.getColumnIndex("ChapterID")),
                        c.getString(c.getColumnIndex("SubChapterName")),
                        c.getString(c.getColumnIndex("Description")),
                        c.getInt(c.getColumnIndex("IsFavourite"))
                );
                topicsModels.add(topicsModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return topicsModels;
    }

    /**
     * Replaces every sub-chapter row, then records table_version under "sub_chapters". The delete
     * and the inserts share one transaction, so a failed insert leaves the old rows and the
     * version unchanged.
     */
    public boolean emptyAndUpdateTopics(List<TopicsModel> newTopicsList, int table_version) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        int deletedId = db.delete("MST_SubChapter", null, null); // delete all rows of the table
        // On this branch the transaction ends without being marked successful, so the delete is
        // undone before false is returned.
        if (deletedId == -1) {
            db.endTransaction();
            db.close();
            return false;
        }
        // For example, 40 topics with one failed insert leave successCount at 39, which does not
        // equal 40.
        int successCount = 0;
        try {
            // With an empty list the loop does nothing and 0 equals 0, so the table is committed
            // empty and the version is still recorded.
            for (int i = 0; i < newTopicsList.size(); i++) {
                ContentValues values = new ContentValues();
                // SubChapterID is not written, so the ids in newTopicsList are not kept and each
                // new row gets whatever SubChapterID the table assigns; ChapterID goes in as text.
                values.put("ChapterID", String.valueOf(newTopicsList.get(i).getChapterID()));
                values.put("SubChapterName", newTopicsList.get(i).getSubChapterName());
                values.put("Description", newTopicsList.get(i).getChapterDescription());
                // IsFavourite is taken from the incoming models, so favourites survive only if the
                // caller set them there.
                values.put("IsFavourite", newTopicsList.get(i).getIsFavorite());

                long insertedID = db.insert("MST_SubChapter", null, values); // insert values and return inserted id
                if (insertedID != -1)
                    successCount++;
            }
            // A failed insert lowers successCount, and then the transaction is rolled back with
            // the delete; successCount also decides below whether the version is recorded.
            if (successCount == newTopicsList.size())
                db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // The version is stored only when every row was inserted, so a failed load is retried on
        // the next update check.
        if (successCount == newTopicsList.size()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("table_version", table_version);
            // The version write runs after endTransaction, outside the transaction, so a false
            // return from this branch can follow rows that are already committed.
            long updatedRow = db.update("DB_Versions", contentValues, " table_name = ?", new String[]{
                    "sub_chapters"
            });

            if (updatedRow != -1) {
                db.close();
                return true;
            } else {
                db.close();
                return false;
            }
        } else {
            db.close();
            return false;
        }
    }

    /**
     * Replaces MST_Chapter and records the version under "chapters", following the same steps as
     * emptyAndUpdateTopics, but writes ChapterID from each model, so chapter ids are kept as sent.
     */
    public boolean emptyAndUpdateChapters(List<ChapterModel> newChapterList, int table_version) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        int deletedId = db.delete("MST_Chapter", null, null); // delete all rows of the table
        if (deletedId == -1) {
            Log.d("ERROR", "ERROR");
            db.endTransaction();
            db.close();
            return false;
        }
        int successCount = 0;
        try {
            for (int i = 0; i < newChapterList.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("ChapterID", newChapterList.get(i).getChapterID());
                values.put("ChapterName", newChapterList.get(i).getChapterName());

                long insertedID = db.insert("MST_Chapter", null, values); // insert values and return inserted id
                if (insertedID != -1)
                    successCount++;
            }
            // A single failed insert leaves the transaction unmarked, so endTransaction rolls back
            // the delete and all the inserts together.
            if (successCount == newChapterList.size())
                db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        if (successCount == newChapterList.size()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("table_version", table_version);
            // update only changes an existing row, so the version is recorded only if DB_Versions
            // already holds a "chapters" row.
            long updatedRow = db.update("DB_Versions", contentValues, " table_name = ?", new String[]{
                    "chapters"
            });

            if (updatedRow != -1) {
                db.close();
                return true;
            } else {
                db.close();
                return false;
            }
        } else {
            db.close();
            return false;
        }
    }
}
