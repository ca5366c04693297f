package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The update server's answer to ApiRoutes.checkUpdate: a list of content entries, each holding
 * one or more kinds of content with their new table version and rows.
 */
public class UpdateModel {

    /**
     * Null when the answer has no "content" key.
     */
    @Expose
    @SerializedName("content")
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    /**
     * Any of the five tables is null when its key is missing from this entry, so each kind needs
     * its own null check.
     */
    public static class Content {

        @Expose
        @SerializedName("videos")
        private Table<VideoModel> videos;

        @Expose
        @SerializedName("chapters")
        private Table<ChapterModel> chapters;

        @Expose
        @SerializedName("topics")
        private Table<TopicsModel> topics;

        @Expose
        @SerializedName("gate")
        private Table<GateModel> gate;

        @Expose
        @SerializedName("books")
        private Table<ReferenceBookModel> books;

        public Table<VideoModel> getVideos() {
            return videos;
        }

        public Table<ChapterModel> getChapters() {
            return chapters;
        }

        public Table<TopicsModel> getTopics() {
            return topics;
        }

        public Table<GateModel> getGate() {
            return gate;
        }

        public Table<ReferenceBookModel> getBooks() {
            return books;
        }
    }

    /**
     * One kind of content: whether the server could read it, its table version and its rows.
     */
    public static class Table<T> {

        /**
         * Gson leaves primitives at Java defaults when a key is missing, so a missing "success"
         * reads as false and a missing "version" as 0.
         */
        @Expose
        @SerializedName("success")
        private boolean success;

        @Expose
        @SerializedName("version")
        private int version;

        /**
         * Gson takes T from the field's declared type, for example Table<VideoModel>, so the rows
         * come out as VideoModel objects.
         */
        @Expose
        @SerializedName("data")
        private List<T> data;

        public boolean getSuccess() {
            return success;
        }

        public int getVersion() {
            return version;
        }

        public List<T> getData() {
            return data;
        }
    }
}
