/*
 * Holds one tool entry (ID, name and detail text) as DB_Tools reads it from MST_Tools.
 * DB_Tools.SelectDescription also fetches the detail text on its own.
 */
package com.quarovik.Bean;

public class BeanTools {
    private int ToolsID;
    private String ToolsName, ToolsDetail;

    public String getToolsDetail() {
        return ToolsDetail;
    }

    public int getToolsID() {
        return ToolsID;
    }

    public String getToolsName() {
        return ToolsName;
    }

    public void setToolsDetail(String toolsDetail) {
        ToolsDetail = toolsDetail;
    }

    public void setToolsID(int toolsID) {
        ToolsID = toolsID;
    }

    public void setToolsName(String toolsName) {
        ToolsName = toolsName;
    }
}
