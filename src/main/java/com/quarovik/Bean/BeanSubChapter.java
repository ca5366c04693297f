/*
 * Models one sub chapter row: its ID, parent chapter ID, name, description and a favourite flag.
 * DB_Chapter stores that flag as 1 for favourites.
 */
package com.quarovik.Bean;

public class BeanSubChapter extends BeanChapter {

    /**
     * This ChapterID hides the private one in BeanChapter. The overridden accessors below read and
     * write this copy, so BeanChapter's own ChapterID stays 0 on a sub chapter.
     */
    private int SubChapterID, ChapterID, IsFavourite;
    private String SubChapterName, Description;

    @Override
    public int getChapterID() {
        return ChapterID;
    }

    public String getDescription() {
        return Description;
    }

    public int getIsFavourite() {
        return IsFavourite;
    }

    public int getSubChapterID() {
        return SubChapterID;
    }

    public String getSubChapterName() {
        return SubChapterName;
    }

    @Override
    public void setChapterID(int chapterID) {
        ChapterID = chapterID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setIsFavourite(int isFavourite) {
        IsFavourite = isFavourite;
    }

    public void setSubChapterID(int subChapterID) {
        SubChapterID = subChapterID;
    }

    public void setSubChapterName(String subChapterName) {
        SubChapterName = subChapterName;
    }
}
