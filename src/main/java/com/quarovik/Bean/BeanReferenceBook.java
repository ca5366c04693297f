/*
 * Carries one reference book's ID, name, author and publication, as DB_ReferenceBook reads them
 * from MST_ReferenceBook. Each value is set through its setter and read back unchanged.
 */
package com.quarovik.Bean;

import java.util.ArrayList;

/**
 * Besides its own fields, an instance is also an ArrayList of BeanReferenceBook and has every list
 * method. DB_ReferenceBook fills only the fields and collects the instances in a separate list.
 */
public class BeanReferenceBook extends ArrayList<BeanReferenceBook> {

    private int ReferenceBookID;
    private String ReferenceBookName, ReferenceBookAuthor, ReferenceBookPublication;

    public String getReferenceBookAuthor() {
        return ReferenceBookAuthor;
    }

    public int getReferenceBookID() {
        return ReferenceBookID;
    }

    public String getReferenceBookName() {
        return ReferenceBookName;
    }

    public String getReferenceBookPublication() {
        return ReferenceBookPublication;
    }

    public void setReferenceBookAuthor(String referenceBookAuthor) {
        ReferenceBookAuthor = referenceBookAuthor;
    }

    public void setReferenceBookID(int referenceBookID) {
        ReferenceBookID = referenceBookID;
    }

    public void setReferenceBookName(String referenceBookName) {
        ReferenceBookName = referenceBookName;
    }

    public void setReferenceBookPublication(String referenceBookPublication) {
        ReferenceBookPublication = referenceBookPublication;
    }
}
