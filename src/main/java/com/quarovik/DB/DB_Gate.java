/*
 * Stores and reads past exam questions in MST_Gate of the shared asset database. getGateTopics
 * yields the distinct topic names that getQuestionsFromTopic matches against, newest year first.
 * Favourites are set per serial and listed together, and emptyAndUpdateGate replaces the whole
 * table and records its version in DB_Versions. Each read maps every cursor row through
 * GateModel's twelve-value constructor, then closes the cursor and the database before returning.
 */
package com.quarovik.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.quarovik.Helpers.Constant;
import com.quarovik.Model.GateModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DB_Gate extends SQLiteAssetHelper {


    public DB_Gate(@Nullable Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    public List<GateModel> getGateTopics() {
        List<GateModel> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Only the Topics column is read, and the one-argument GateModel keeps just that name;
        // DISTINCT makes each topic appear once, however many questions it has.
        Cursor c = db.rawQuery("Select DISTINCT Topics from MST_Gate", null);

        if (c.moveToFirst()) {
            do {
                GateModel topicModel = new GateModel(
                        c.getString(c.getColumnIndex("Topics"))
                );
                list.add(topicModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }


    public List<GateModel> getQuestionsFromTopic(String topic) {
        List<GateModel> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The topic is matched exactly through a bound argument, so the string must equal a stored
        // value, such as one from getGateTopics. Year DESC puts the latest year first and sets no
        // order among questions of the same year.
        Cursor c = db.query(true, "MST_Gate", new String[]{"Sr", "Mark", "Year", "Question", "Option1", "Option2", "Option3", "Option4", "Answer", "Explaination", "Topics", "Is_favorite"}, "Topics= ? ", new String[]{topic}, null, null, " Year DESC", null);

        if (c.moveToFirst()) {
            do {
                GateModel gateModel = new GateModel(
                        c.getInt(c.getColumnIndex("Sr")),
                        c.getInt(c.getColumnIndex("Mark")),
                        c.getInt(c.getColumnIndex("Year")),
                        c.getString(c.getColumnIndex("Question")),
                        c.getString(c.getColumnIndex("Option1")),
                        c.getString(c.getColumnIndex("Option2")),
                        c.getString(c.getColumnIndex("Option3")),
                        c.getString(c.getColumnIndex("Option4")),
                        c.getString(c.getColumnIndex("Answer")),
                        c.getString(c.getColumnIndex("Explaination")),
                        c.getString(c.getColumnIndex("Topics")),
                        c.getInt(c.getColumnIndex("Is_favorite"))
                );
                list.add(gateModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Sets Is_favorite to fav on the question whose Sr equals serial, passing serial as a bound
     * argument; the result is false only when update reports -1.
     */
    public Boolean updateFavorite(int serial, int fav) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Is_favorite", fav);

        SQLiteDatabase db = getWritableDatabase();
        long check = db.update("MST_Gate", contentValues, " Sr = ?", new String[]{String.valueOf(serial)});
        db.close();
        if (check == -1) {
            return false;
        } else {
            return true;
        }
    }

    public List<GateModel> getFavoriteQuestions() {
        List<GateModel> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Only rows whose flag is exactly 1 are selected, so any other stored value counts as not
        // favourite here.
        Cursor c = db.query(true, "MST_Gate", new String[]{"Sr", "Mark", "Year", "Question", "Option1", "Option2", "Option3", "Option4", "Answer", "Explaination", "Topics", "Is_favorite"}, "Is_favorite= 1 ", null, null, null, " Year DESC", null);

        if (c.moveToFirst()) {
            do {
                GateModel gateModel = new GateModel(
                        c.getInt(c.getColumnIndex("Sr")),
                        c.getInt(c.getColumnIndex("Mark")),
                        c.getInt(c.getColumnIndex("Year")),
                        c.getString(c.getColumnIndex("Question")),
                        c.getString(c.getColumnIndex("Option1")),
                        c.getString(c.getColumnIndex("Option2")),
                        c.getString(c.getColumnIndex("Option3")),
                        c.getString(c.getColumnIndex("Option4")),
                        c.getString(c.getColumnIndex("Answer")),
                        c.getString(c.getColumnIndex("Explaination")),
                        c.getString(c.getColumnIndex("Topics")),
                        c.getInt(c.getColumnIndex("Is_favorite"))
                );
                list.add(gateModel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Deletes every question and then loads the new list. Sr is not supplied, so new serials come
     * from the database; Is_favorite is written from each model, which keeps merged favourites.
     */
    public boolean emptyAndUpdateGate(List<GateModel> model, int version) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        int deletedId = db.delete("MST_Gate", null, null); // delete all rows of the table
        // On this branch endTransaction runs without the transaction being marked successful, so
        // nothing changes and false is returned.
        if (deletedId == -1) {
            db.endTransaction();
            db.close();
            return false;
        }
        // For example, 120 questions with 2 failed inserts leave successCount at 118, so the
        // transaction is not marked and the version stays as it was.
        int successCount = 0;
        try {
            // With an empty list the loop does nothing and 0 equals 0, so the table is committed
            // empty and the version is still recorded.
            for (int i = 0; i < model.size(); i++) {
                ContentValues values = new ContentValues();
                // Mark is written as text and Year as an int, and SQLite applies each column's
                // type affinity when storing them.
                values.put("Mark", String.valueOf(model.get(i).getMark()));
                values.put("Year", model.get(i).getYear());
                values.put("Question", model.get(i).getQuestion());
                values.put("Option1", model.get(i).getOption1());
                values.put("Option2", model.get(i).getOption2());
                values.put("Option3", model.get(i).getOption3());
                values.put("Option4", model.get(i).getOption4());
                values.put("Answer", model.get(i).getAnswer());
                values.put("Explaination", model.get(i).getExplaination());
                values.put("Topics", model.get(i).getTopics());
                values.put("Is_favorite", model.get(i).getFavorite());

                long insertedID = db.insert("MST_Gate", null, values); // insert values and return inserted id
                if (insertedID != -1)
                    successCount++;
            }
            // A failed insert rolls back the whole load, the delete included.
            if (successCount == model.size())
                db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // The version write runs after the transaction has ended, so a false from it can follow
        // questions that are already committed.
        if (successCount == model.size()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("table_version", version);
            long updatedRow = db.update("DB_Versions", contentValues, " table_name = ?", new String[]{
                    "gate_questions"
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
