/*
 * Describes one video listed by DBVideos: its numeric ID, title, short description and the ID of
 * the video on YouTube.
 */
package com.quarovik.Bean;

public class VideoModel {
    /**
     * These fields have package access, so other classes in com.quarovik.Bean can read them
     * without the getters.
     */
    int videoID;
    String videoTitle, videoDescription,youtubeID;

    public String getVideoDescription() {
        return videoDescription;
    }

    public int getVideoID() {
        return videoID;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getYoutubeID() {
        return youtubeID;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoID(int videoID) {
        this.videoID = videoID;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setYoutubeID(String youtubeID) {
        this.youtubeID = youtubeID;
    }
}
