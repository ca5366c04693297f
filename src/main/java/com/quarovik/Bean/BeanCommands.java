/*
 * Plain holder for one command entry: an ID, a name and a detail text. DB_Tools.SelectAllCommands
 * fills one from each MST_Commands row.
 */
package com.quarovik.Bean;

public class BeanCommands {
    private int CommandsID;
    private String CommmandsName, CommandsDetail;

    public String getCommandsDetail() {
        return CommandsDetail;
    }

    public int getCommandsID() {
        return CommandsID;
    }

    public String getCommmandsName() {
        return CommmandsName;
    }

    public void setCommandsDetail(String commandsDetail) {
        CommandsDetail = commandsDetail;
    }

    public void setCommandsID(int commandsID) {
        CommandsID = commandsID;
    }

    public void setCommmandsName(String commmandsName) {
        CommmandsName = commmandsName;
    }
}
