/*
 * Holds one chapter as an ID and name pair, which Gson maps to the JSON keys ChapterID and
 * ChapterName; with no setters, values are fixed once built.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterModel {

    @Expose
    @SerializedName("ChapterID")
    private Integer ChapterID;

    @Expose
    @SerializedName("ChapterName")
    private String ChapterName;

    public ChapterModel(Integer chapterID, String chapterName) {
        ChapterID = chapterID;
        ChapterName = chapterName;
    }

    public Integer getChapterID() {
        return ChapterID;
    }

    public String getChapterName() {
        return ChapterName;
    }

}
