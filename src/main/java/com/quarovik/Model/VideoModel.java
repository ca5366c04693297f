/*
 * Holds one video's ID, title, short description and YouTube ID, mapped by Gson to the keys in
 * @SerializedName.
 */
package com.quarovik.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModel {

    /**
     * A primitive int, so it reads 0 rather than null when unset; fields here have package access,
     * so classes in this package can change them without getters.
     */
    @Expose
    @SerializedName("VideoID")
    int VideoID;

    @Expose
    @SerializedName("VideoTitle")
    String VideoTitle;

    @Expose
    @SerializedName("VideoShortDesc")
    String VideoDescription;

    @Expose
    @SerializedName("VideoYoutubeID")
    String YoutubeID;

    public VideoModel(int videoID, String videoTitle, String videoDescription, String youtubeID) {
        VideoID = videoID;
        VideoTitle = videoTitle;
        VideoDescription = videoDescription;
        YoutubeID = youtubeID;
    }

    public int getVideoID() {
        return VideoID;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public String getVideoDescription() {
        return VideoDescription;
    }

    public String getYoutubeID() {
        return YoutubeID;
    }

}
