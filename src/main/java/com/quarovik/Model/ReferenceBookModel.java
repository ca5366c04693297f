/*
 * Holds one reference book's ID, title, author, publisher and image value, each mapped by Gson to
 * the JSON key in its @SerializedName; values are set once and only read after.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferenceBookModel {

    @Expose
    @SerializedName("ReferenceBookID")
    private Integer ReferenceBookID;

    @Expose
    @SerializedName("ReferenceBookName")
    private String ReferenceBookName;

    @Expose
    @SerializedName("ReferenceBookAuthor")
    private String ReferenceBookAuthor;

    @Expose
    @SerializedName("ReferenceBookPublication")
    private String ReferenceBookPublication;

    /**
     * Kept as a plain String; the class does no checking or loading of it.
     */
    @Expose
    @SerializedName("BookImage")
    private String BookImage;

    /**
     * Arguments follow field order; swapping name, author or publication still compiles because
     * all are Strings.
     */
    public ReferenceBookModel(Integer referenceBookID, String referenceBookName, String referenceBookAuthor, String referenceBookPublication, String bookImage) {
        ReferenceBookID = referenceBookID;
        ReferenceBookName = referenceBookName;
        ReferenceBookAuthor = referenceBookAuthor;
        ReferenceBookPublication = referenceBookPublication;
        BookImage = bookImage;
    }

    public Integer getReferenceBookID() {
        return ReferenceBookID;
    }

    public String getReferenceBookName() {
        return ReferenceBookName;
    }

    public String getReferenceBookAuthor() {
        return ReferenceBookAuthor;
    }

    public String getReferenceBookPublication() {
        return ReferenceBookPublication;
    }

    public String getBookImage() {
        return BookImage;
    }

}
