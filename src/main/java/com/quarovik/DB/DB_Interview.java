/*
 * Reads interview questions for one level from the bundled SQLite database, which
 * SQLiteAssetHelper opens with the shared database name and version. Each matching row becomes an
 * InterviewQuestionModel holding its serial number and question text.
 */
package com.quarovik.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarovik.Helpers.Constant;
import com.quarovik.Model.InterviewQuestionModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DB_Interview extends SQLiteAssetHelper {
    public DB_Interview(Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    //method to fetch interview questions of the given level
    public List<InterviewQuestionModel> getInterviewQuestions(String level){
        List<InterviewQuestionModel> interviewQuestionModelList=new ArrayList<>();
        SQLiteDatabase db=getReadableDatabase();
        // The distinct flag drops rows whose Sr and question text both repeat. The level is bound
        // as a parameter, and with no ORDER BY the rows come back in whatever order SQLite returns
        // them.
        Cursor cursor=db.query(true,"MST_InterviewQuestions",new String[]{"Sr","Questions"},
                "Level= ? "
                ,new String[]{level},null,null,null,null);
        if (cursor.moveToFirst()){
            do {
                //retriving data from interview questions table
                interviewQuestionModelList.add(new InterviewQuestionModel(
                        cursor.getInt(cursor.getColumnIndex("Sr")),
                        cursor.getString(cursor.getColumnIndex("Questions"))
                ));
            }while (cursor.moveToNext());
        }
        // Closes the cursor, then the database, after the loop.
        cursor.close();
        db.close();
        return interviewQuestionModelList;
    }
}
