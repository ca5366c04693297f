/*
 * Holds app-wide settings: base URLs for the update and IP lookup services, the local database
 * name and version, raw SQL strings, and contact and share text.
 */
package com.quarovik.Helpers;

public class Constant {
    // Update API Link
    public static String API_UPDATE_BASE_URL = "http://example.com/";
    /**
     * Not final, like the two base URLs and DB_Version, so any code can reassign it at runtime.
     */
    public static boolean API_UPDATE_ONLINE = false;

    // IP API
    public static String API_IPINFO_BASE_URL = "http://ip-api.com/json/";

    // Database
    public static final String DB_Name = "Computer_Networks.db";
    public static int DB_Version = 1;

    // SQL
    public static final String QUERY_FETCH_VERSION = "Select * from DB_Versions";
    public static final String QUERY_FETCH_FAVORITE = "Select * from MST_SubChapter WHERE IsFavourite = 1";
    public static final String QUERY_FETCH_CHAPTERS = "Select * from MST_Chapter";
    /**
     * Ends in "= " so the caller appends the ID, e.g. QUERY_FETCH_SUB_CHAPTERS + 3 gives "...
     * WHERE ChapterID = 3".
     */
    public static final String QUERY_FETCH_SUB_CHAPTERS = "Select * from MST_SubChapter WHERE ChapterID = ";
    public static final String QUERY_FETCH_ALL_SUB_CHAPTERS = "Select * from MST_SubChapter";
    public static final String QUERY_FETCH_TOPIC_DETAILS = "Select * from MST_SubChapter WHERE SubChapterID = ";

    // Other
    public static final int PING_TIMEOUT = 5000;
    public static final String AdminMobileNo = "910000000000";
    public static final String ASWDCEmailAddress = "contact@mail.example";
    /**
     * Repeats the two links below as literal text, so changing either URL constant leaves this
     * message unchanged.
     */
    public static final String APP_SHARE_MESSAGE = "Download Computer Networks App For Preparing Gate, Interview, GTU And Other Competitive Exams.\n\nDownload Platforms:\n\nAndroid: http://share-link.example/a_acn\nIOS: http://share-link.example/a_icn";
    public static final String APP_ANDROID_SHARE_URL = "http://share-link.example/a_acn";
    public static final String APP_IOS_SHARE_URL = "http://share-link.example/a_icn";

}
