/*
 * Reads the command and tool lists from the bundled SQLite database, plus the detail text of a
 * single tool. Each method opens the database, runs one query, copies the rows into beans or a
 * string, and closes cursor and database. This lets the methods be called in any order.
 */
package com.quarovik.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarovik.Bean.BeanCommands;
import com.quarovik.Bean.BeanTools;
import com.quarovik.Helpers.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_Tools extends SQLiteAssetHelper {

    public DB_Tools(Context context) {
        super(context, Constant.DB_Name, null, null, Constant.DB_Version);
    }

    public ArrayList<BeanCommands> SelectAllCommands() {
        ArrayList<BeanCommands> commandsList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Rows are ordered by CommandsID, and the CommandsName column goes into the bean's name
        // field.
        Cursor c = db.rawQuery("Select * from MST_Commands order by CommandsID", null);
        if (c.moveToFirst()) {
            do {
                BeanCommands commands = new BeanCommands();
                commands.setCommandsID(c.getInt(c.getColumnIndex("CommandsID")));
                commands.setCommmandsName(c.getString(c.getColumnIndex("CommandsName")));
                commands.setCommandsDetail(c.getString(c.getColumnIndex("CommandsDetail")));
                commandsList.add(commands);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return commandsList;
    }

    public ArrayList<BeanTools> SelectAllTools() {
        ArrayList<BeanTools> toolsList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Same row-to-bean pattern over MST_Tools, ordered by ToolsID.
        Cursor c = db.rawQuery("Select * from MST_Tools order by ToolsID", null);
        if (c.moveToFirst()) {
            do {
                BeanTools tools = new BeanTools();
                tools.setToolsID(c.getInt(c.getColumnIndex("ToolsID")));
                tools.setToolsName(c.getString(c.getColumnIndex("ToolsName")));
                tools.setToolsDetail(c.getString(c.getColumnIndex("ToolsDetail")));
                toolsList.add(tools);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return toolsList;
    }

    public String SelectDescription(int toolsID) {
        SQLiteDatabase db = getReadableDatabase();
        // Starts as an empty string, so a toolsID with no row returns "" rather than null.
        String toolsDetail = "";
        Cursor c = db.rawQuery("Select * from MST_Tools where ToolsID=" + toolsID + " order by ToolsID", null);
        if (c.moveToFirst()) {
            // Only the first matching row's ToolsDetail is used.
            toolsDetail = c.getString(c.getColumnIndex("ToolsDetail"));
        }
        c.close();
        db.close();
        return toolsDetail;
    }
}
