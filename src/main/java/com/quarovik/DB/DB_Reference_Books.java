package com.quarovik.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarovik.Helpers.Constant;
import com.quarovik.Model.ReferenceBookModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and rewrites the reference book table in the shared asset database.
 */
public class DB_Reference_Books extends SQLiteAssetHelper {
    public DB_Reference_Books(Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    //method to fetch all books from reference book table
    public List<ReferenceBookModel> getBooks(){
        List<ReferenceBookModel> referenceBookModelList=new ArrayList<>();
        SQLiteDatabase db=getReadableDatabase();
        Cursor cursor=db.rawQuery("Select * from MST_ReferenceBook",null);
        if (cursor.moveToFirst()){
            do {
                //retriving data from ref books table
                referenceBookModelList.add(new ReferenceBookModel(
                        cursor.getInt(cursor.getColumnIndex("ReferenceBookID")),
                        cursor.getString(cursor.getColumnIndex("ReferenceBookName")),
                        cursor.getString(cursor.getColumnIndex("ReferenceBookAuthor")),
                        cursor.getString(cursor.getColumnIndex("ReferenceBookPublication")),
                        cursor.getString(cursor.getColumnIndex("BookImage"))
                ));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return referenceBookModelList;
    }

    /**
     * Replaces every book row with the given list, then records the version in the row of
     * DB_Versions whose table_name is "book". Returns true only if every insert succeeded and the
     * version update did not return -1.
     */
    public boolean emptyAndUpdateBook(List<ReferenceBookModel> bookModelList, int version) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The delete runs inside the transaction, so a failed load keeps the old rows.
        db.beginTransaction();
        if (db.delete("MST_ReferenceBook", null, null) != -1) {
            int row = 0;
            try {
                for (int i = 0; i < bookModelList.size(); i++) {
                    // No ID is written, so the database assigns IDs.
                    ContentValues values = new ContentValues();
                    values.put("ReferenceBookName", bookModelList.get(i).getReferenceBookName());
                    values.put("ReferenceBookAuthor", bookModelList.get(i).getReferenceBookAuthor());
                    values.put("ReferenceBookPublication", bookModelList.get(i).getReferenceBookPublication());
                    values.put("BookImage", bookModelList.get(i).getBookImage());
                    // A failed insert is counted as missing; it does not abort the loop.
                    if (db.insert("MST_ReferenceBook", null, values) != -1) {
                        row = row + 1;
                    }
                }
                // The transaction is committed only when every insert succeeded; the row count
                // below also decides whether the version is recorded.
                if (row == bookModelList.size())
                    db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            // With an empty list, zero rows equals zero size, so the table is left empty and the
            // version is still updated.
            if (row == bookModelList.size()) {
                ContentValues values = new ContentValues();
                values.put("table_version", version);
                // update returns the number of affected rows, so a missing "book" row still counts
                // as success here.
                if(db.update("DB_Versions", values, " table_name = ?", new String[]{"book"}) != -1) {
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
}
