/*
 * Holds one sub-chapter row: its own ID, parent chapter ID, name, description and favourite flag,
 * mapped by Gson to the keys in @SerializedName.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicsModel {

    @Expose
    @SerializedName("SubChapterID")
    private Integer SubChapterID;

    @Expose
    @SerializedName("ChapterID")
    private Integer ChapterID;

    @Expose
    @SerializedName("SubChapterName")
    private String SubChapterName;

    /**
     * Gson reads this from the key Description, not ChapterDescription, so renaming the field
     * leaves the mapping unchanged.
     */
    @Expose
    @SerializedName("Description")
    private String ChapterDescription;

    @Expose
    @SerializedName("IsFavourite")
    private Integer IsFavorite;

    public TopicsModel(Integer subChapterID, Integer chapterID, String subChapterName, String chapterDescription, Integer isFavorite) {
        SubChapterID = subChapterID;
        ChapterID = chapterID;
        SubChapterName = subChapterName;
        ChapterDescription = chapterDescription;
        IsFavorite = isFavorite;
    }

    public Integer getSubChapterID() {
        return SubChapterID;
    }

    public Integer getChapterID() {
        return ChapterID;
    }

    public String getSubChapterName() {
        return SubChapterName;
    }

    public String getChapterDescription() {
        return ChapterDescription;
    }

    public Integer getIsFavorite() {
        return IsFavorite;
    }

    /**
     * The only setter, so the favourite flag alone can change after construction; the favourites
     * query in Constant selects rows where IsFavourite = 1.
     */
    public void setIsFavorite(Integer isFavorite) {
        IsFavorite = isFavorite;
    }

}
