/*
 * Holds one dictionary entry (serial number, term name and description), which Gson maps to the
 * keys Sr, Name and Description.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DictionaryModel {

    @Expose
    @SerializedName("Sr")
    private Integer Sr;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("Description")
    private String Description;
    public DictionaryModel(Integer sr, String name, String description) {
        Sr = sr;
        Name = name;
        Description = description;
    }

    public Integer getSr() {
        return Sr;
    }

    public String getName() {
        return Name;
    }

    /**
     * The only setter: Sr and Description stay as constructed, while the name can be replaced
     * later.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }
}
