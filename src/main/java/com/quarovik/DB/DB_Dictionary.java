/*
 * Reads dictionary entries from MST_Dictionary in the shared asset database, either all of them or
 * only those whose Name contains a search string. Both methods map each cursor row to a
 * DictionaryModel from Sr, Name and Description, then close the cursor and the database; when
 * nothing matches they return an empty list, not null.
 */
package com.quarovik.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.quarovik.Helpers.Constant;
import com.quarovik.Model.DictionaryModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DB_Dictionary extends SQLiteAssetHelper {
    public DB_Dictionary(@Nullable Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    public List<DictionaryModel> getDictionaryList() {
        List<DictionaryModel> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // No order is given, so rows come back in whatever order SQLite yields them; the distinct
        // flag drops rows that are exact duplicates.
        Cursor c = db.query(true, "MST_Dictionary", new String[]{"Sr", "Name", "Description"}, null, null, null, null, null, null);

        if (c.moveToFirst()) {
            do {
                DictionaryModel dictionaryModel = new DictionaryModel(
                        c.getInt(c.getColumnIndex("Sr")),
                        c.getString(c.getColumnIndex("Name")),
                        c.getString(c.getColumnIndex("Description"))
                );
                list.add(dictionaryModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    public List<DictionaryModel> searchDictionaryList(String input) {
        List<DictionaryModel> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The input is bound as a LIKE pattern with % on both sides, so "log" matches any name
        // that contains "log"; a null input becomes the text "null" through string concatenation.
        Cursor c = db.query(true, "MST_Dictionary", new String[]{"Sr", "Name", "Description"}, "Name LIKE ?", new String[]{"%" + input + "%"}, null, null, null, null);

        if (c.moveToFirst()) {
            do {
                DictionaryModel dictionaryModel = new DictionaryModel(
                        c.getInt(c.getColumnIndex("Sr")),
                        c.getString(c.getColumnIndex("Name")),
                        c.getString(c.getColumnIndex("Description"))
                );
                list.add(dictionaryModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }
}
