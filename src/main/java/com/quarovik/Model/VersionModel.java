/*
 * Holds six version numbers, one per content set: chapters, sub-chapters, videos, exam questions,
 * interview questions and books. Gson reads each from the upper-case JSON key in its
 * @SerializedName. With no constructor declared, Java supplies a no-argument one, so every field
 * starts null until Gson or a setter fills it; each field has a getter and setter pair.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionModel {

    @Expose
    @SerializedName("CHAPTER_VERSION")
    private Integer ChapterVersion;

    @Expose
    @SerializedName("SUB_CHAPTER_VERSION")
    private Integer SubChapterVersion;

    @Expose
    @SerializedName("VIDEOS_VERSION")
    private Integer VideosVersion;

    @Expose
    @SerializedName("GATE_QUESTION_VERSION")
    private Integer GateQuestionVersion;

    @Expose
    @SerializedName("INTERVIEW_QUESTION_VERSION")
    private Integer InterviewQuestionVersion;

    @Expose
    @SerializedName("BOOK_VERSION")
    private Integer BookVersion;

    /**
     * Returns null if the key was missing from the JSON and no setter ran; unboxing it to int then
     * throws NullPointerException.
     */
    public Integer getChapterVersion() {
        return ChapterVersion;
    }

    public void setChapterVersion(Integer chapterVersion) {
        ChapterVersion = chapterVersion;
    }

    public Integer getSubChapterVersion() {
        return SubChapterVersion;
    }

    public void setSubChapterVersion(Integer subChapterVersion) {
        SubChapterVersion = subChapterVersion;
    }

    public Integer getVideosVersion() {
        return VideosVersion;
    }

    public void setVideosVersion(Integer videosVersion) {
        VideosVersion = videosVersion;
    }

    public Integer getGateQuestionVersion() {
        return GateQuestionVersion;
    }

    public void setGateQuestionVersion(Integer gateQuestionVersion) {
        GateQuestionVersion = gateQuestionVersion;
    }

    public Integer getInterviewQuestionVersion() {
        return InterviewQuestionVersion;
    }

    public void setInterviewQuestionVersion(Integer interviewQuestionVersion) {
        InterviewQuestionVersion = interviewQuestionVersion;
    }

    public Integer getBookVersion() {
        return BookVersion;
    }

    public void setBookVersion(Integer bookVersion) {
        BookVersion = bookVersion;
    }

}
