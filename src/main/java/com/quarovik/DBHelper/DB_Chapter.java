/*
 * Reads chapters and sub chapters from the bundled SQLite database and writes a sub chapter's
 * favourite flag. Each method opens the database, runs one statement on MST_Chapter or
 * MST_SubChapter, copies columns into beans, and closes both cursor and database before returning.
 * So the calls need no set order, and they share nothing but the database file. The flag that
 * updateIsFavourite writes is what SelectAllFavSubChapter filters on and what SelectDescription
 * reports.
 */
package com.quarovik.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarovik.Bean.BeanChapter;
import com.quarovik.Bean.BeanSubChapter;
import com.quarovik.Helpers.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_Chapter extends SQLiteAssetHelper {

    /**
     * Uses the same database name and version as the other helpers, so all of them open the same
     * file. The nulls pick the default storage folder and cursor factory.
     */
    public DB_Chapter(Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    //Select All Chapter
    public ArrayList<BeanChapter> SelectAllChapter() {
        // Chapters come back in ChapterID order. An empty table gives an empty list, because
        // moveToFirst fails and the do-while is skipped.
        ArrayList<BeanChapter> chapterList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("Select * from MST_Chapter order by ChapterID", null);
        if (c.moveToFirst()) {
            do {
                BeanChapter chapter = new BeanChapter();
                chapter.setChapterID(c.getInt(c.getColumnIndex("ChapterID")));
                chapter.setChapterName(c.getString(c.getColumnIndex("ChapterName")));
                chapterList.add(chapter);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return chapterList;
    }


    //Select All Favourite Sub Chapter
    public ArrayList<BeanSubChapter> SelectAllFavSubChapter() {
        ArrayList<BeanSubChapter> subChapterList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Keeps only rows whose IsFavourite is exactly 1, so any other value, such as 0, counts as
        // not favourite.
        Cursor c = db.rawQuery("Select * from MST_SubChapter where IsFavourite=1 order by SubChapterID", null);
        if (c.moveToFirst()) {
            do {
                BeanSubChapter subChapter = new BeanSubChapter();
                subChapter.setChapterID(c.getInt(c.getColumnIndex("ChapterID")));
                subChapter.setSubChapterID(c.getInt(c.getColumnIndex("SubChapterID")));
                subChapter.setSubChapterName(c.getString(c.getColumnIndex("SubChapterName")));
                subChapter.setDescription(c.getString(c.getColumnIndex("Description")));
                subChapter.setIsFavourite(c.getInt(c.getColumnIndex("IsFavourite")));
                subChapterList.add(subChapter);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return subChapterList;
    }

    //Select All Sub Chapter
    public ArrayList<BeanSubChapter> SelectAllSubChapter(int chapterID) {
        ArrayList<BeanSubChapter> subChapterList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The int chapterID is joined into the SQL text, so chapterID 3 gives "where ChapterID=3".
        // An ID with no sub chapters yields an empty list.
        Cursor c = db.rawQuery("Select * from MST_SubChapter where ChapterID=" + chapterID + " order by SubChapterID", null);
        if (c.moveToFirst()) {
            do {
                BeanSubChapter subChapter = new BeanSubChapter();
                subChapter.setChapterID(c.getInt(c.getColumnIndex("ChapterID")));
                subChapter.setSubChapterID(c.getInt(c.getColumnIndex("SubChapterID")));
                subChapter.setSubChapterName(c.getString(c.getColumnIndex("SubChapterName")));
                subChapter.setDescription(c.getString(c.getColumnIndex("Description")));
                subChapter.setIsFavourite(c.getInt(c.getColumnIndex("IsFavourite")));
                subChapterList.add(subChapter);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return subChapterList;
    }

    //Select All Sub Chapter
    public ArrayList<BeanSubChapter> SelectAllSubChapterName() {
        ArrayList<BeanSubChapter> subChapterList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Loads every sub chapter, whatever its chapter.
        Cursor c = db.rawQuery("Select * from MST_SubChapter order by SubChapterID", null);
        if (c.moveToFirst()) {
            do {
                BeanSubChapter subChapter = new BeanSubChapter();
                subChapter.setChapterID(c.getInt(c.getColumnIndex("ChapterID")));
                subChapter.setSubChapterID(c.getInt(c.getColumnIndex("SubChapterID")));
                subChapter.setSubChapterName(c.getString(c.getColumnIndex("SubChapterName")));
                subChapter.setDescription(c.getString(c.getColumnIndex("Description")));
                // IsFavourite is not read here, so each bean keeps the default 0 whatever the
                // table holds.
                subChapterList.add(subChapter);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return subChapterList;
    }

    //Select Description
    public BeanSubChapter SelectDescription(int subChapterID) {
        // The bean is created before the query, so a subChapterID with no row still returns a
        // bean, with ID 0, a null description and favourite 0.
        BeanSubChapter bean = new BeanSubChapter();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("Select * from MST_SubChapter where SubChapterID=" + subChapterID + " order by SubChapterID", null);
        if (c.moveToFirst()) {
            // Only the first matching row is read, and ChapterID and SubChapterName are left
            // unset.
            bean.setSubChapterID(c.getInt(c.getColumnIndex("SubChapterID")));
            bean.setDescription(c.getString(c.getColumnIndex("Description")));
            bean.setIsFavourite(c.getInt(c.getColumnIndex("IsFavourite")));
        }
        c.close();
        db.close();
        return bean;
    }

    /**
     * Sets IsFavourite to likeFlag on the row with this subChapterID; a likeFlag of 1 makes the
     * row appear in SelectAllFavSubChapter. An ID that matches nothing changes no row.
     */
    public void updateIsFavourite(int subChapterID, int likeFlag) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IsFavourite", likeFlag);
        db.update("MST_SubChapter", values, "SubChapterID=" + subChapterID, null);
        db.close();
    }

}
