/*
 * Holds one past exam question with its marks, year, four options, answer, explanation, topic text
 * and favourite flag, each mapped by Gson to the JSON key in its @SerializedName. Most fields are
 * fixed at construction; only the favourite flag has a setter, so it is the one value that can
 * change on an existing object.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GateModel {

    @Expose
    @SerializedName("Sr")
    private Integer Sr;

    @Expose
    @SerializedName("Mark")
    private Integer Mark;

    @Expose
    @SerializedName("Year")
    private Integer Year;

    @Expose
    @SerializedName("Question")
    private String Question;

    @Expose
    @SerializedName("Option1")
    private String Option1;

    @Expose
    @SerializedName("Option2")
    private String Option2;

    @Expose
    @SerializedName("Option3")
    private String Option3;

    @Expose
    @SerializedName("Option4")
    private String Option4;

    @Expose
    @SerializedName("Answer")
    private String Answer;

    /**
     * The key is spelled Explaination, so incoming JSON must use that exact spelling for this
     * field to be filled.
     */
    @Expose
    @SerializedName("Explaination")
    private String Explaination;

    @Expose
    @SerializedName("Topics")
    private String Topics;

    @Expose
    @SerializedName("Is_favorite")
    private Integer IsFavorite;

    /**
     * Takes all twelve values in field order; the answer is stored as a String like the options.
     */
    public GateModel(Integer sr, Integer mark, Integer year, String question, String option1, String option2, String option3, String option4, String answer, String explaination, String topics, Integer isFavorite) {
        this.Sr = sr;
        this.Mark = mark;
        this.Year = year;
        this.Question = question;
        this.Option1 = option1;
        this.Option2 = option2;
        this.Option3 = option3;
        this.Option4 = option4;
        this.Answer = answer;
        this.Explaination = explaination;
        this.Topics = topics;
        this.IsFavorite = isFavorite;
    }

    //For Topics Only
    public GateModel(String topics) {
        // Sets Topics alone; every other field stays null, so their getters return null for an
        // object built here.
        this.Topics = topics;
    }

    public Integer getSr() {
        return Sr;
    }

    public Integer getMark() {
        return Mark;
    }

    public Integer getYear() {
        return Year;
    }

    public String getQuestion() {
        return Question;
    }

    public String getOption1() {
        return Option1;
    }

    public String getOption2() {
        return Option2;
    }

    public String getOption3() {
        return Option3;
    }

    public String getOption4() {
        return Option4;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getExplaination() {
        return Explaination;
    }

    public String getTopics() {
        return Topics;
    }

    /**
     * Returns the boxed value; unboxing it to int on a topics-only object throws
     * NullPointerException because the field was never set.
     */
    public Integer getFavorite() {
        return IsFavorite;
    }

    public void setFavorite(Integer isFavorite) {
        IsFavorite = isFavorite;
    }

}
