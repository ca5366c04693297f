/*
 * Holds one interview question with its serial number; Gson reads the text from the plural key
 * Questions, though the field is singular.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InterviewQuestionModel {

    @Expose
    @SerializedName("Sr")
    private Integer Sr;

    @Expose
    @SerializedName("Questions")
    private String Question;

    public InterviewQuestionModel(Integer sr, String question) {
        Sr = sr;
        Question = question;
    }

    public Integer getSr() {
        return Sr;
    }

    public String getQuestion() {
        return Question;
    }

}
