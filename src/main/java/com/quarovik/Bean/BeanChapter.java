/*
 * Holds one chapter's ID and name as read by DB_Chapter. The class is also a list of BeanChapter
 * objects, and BeanSubChapter builds on it.
 */
package com.quarovik.Bean;

import java.util.ArrayList;

public class BeanChapter extends ArrayList<BeanChapter> {

    private int ChapterID;
    private String ChapterName;

    public int getChapterID() {
        return ChapterID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterID(int chapterID) {
        ChapterID = chapterID;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }
}
