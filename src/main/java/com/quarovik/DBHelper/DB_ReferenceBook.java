/*
 * Loads the full reference book list from the bundled SQLite database.
 */
package com.quarovik.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarovik.Bean.BeanReferenceBook;
import com.quarovik.Helpers.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_ReferenceBook extends SQLiteAssetHelper {

    public DB_ReferenceBook(Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    /**
     * Walks MST_ReferenceBook in ReferenceBookID order and makes one BeanReferenceBook per row,
     * with its ID, name, author and publication. An empty table gives an empty list.
     */
    public ArrayList<BeanReferenceBook> SelectAllReferenceBook() {
        ArrayList<BeanReferenceBook> referenceBookList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("Select * from MST_ReferenceBook order by ReferenceBookID", null);
        if (c.moveToFirst()) {
            do {
                BeanReferenceBook referenceBook = new BeanReferenceBook();
                referenceBook.setReferenceBookID(c.getInt(c.getColumnIndex("ReferenceBookID")));
                referenceBook.setReferenceBookName(c.getString(c.getColumnIndex("ReferenceBookName")));
                referenceBook.setReferenceBookAuthor(c.getString(c.getColumnIndex("ReferenceBookAuthor")));
                referenceBook.setReferenceBookPublication(c.getString(c.getColumnIndex("ReferenceBookPublication")));
                referenceBookList.add(referenceBook);
            } while (c.moveToNext());
        }
        c.close();
        // The database is closed after each call and reopened by the next getReadableDatabase.
        db.close();
        return referenceBookList;
    }
}
