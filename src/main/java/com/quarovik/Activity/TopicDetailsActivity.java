/*
 * Shows one stored topic as HTML in a WebView and lets the user mark or unmark it as a favorite.
 * onCreate parses the topic id from the ID string extra. main loads the topic's favorite flag and
 * HTML from DB_Chapters, and the toggle button writes the flipped flag back. IS_FAVORITE mirrors
 * the stored flag and drives the button's tint through setFavorite.
 */
package com.quarovik.Activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarovik.DB.DB_Chapters;
import com.quarovik.R;

public class TopicDetailsActivity extends AppCompatActivity {
    private WebView detailsWV;
    private ImageView btnToggleFavorite,btnPrevious;
    private int topicId;
    private boolean IS_FAVORITE = false;
    /**
     * Filled by getTopicDetails: index 0 holds the favorite flag as text and index 1 holds the
     * topic's HTML.
     */
    private String[] data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);
        init();
        // The ID extra arrives as a string; parseInt throws NumberFormatException if it is missing
        // or not a number.
        topicId = Integer.parseInt(getIntent().getStringExtra("ID"));
        main();
    }
    private void init(){
        detailsWV = findViewById(R.id.details_wv);
        btnToggleFavorite = findViewById(R.id.btn_toggle_favorite);
        btnPrevious = findViewById(R.id.developer_img_previous);
    }
    private void main(){
        IS_FAVORITE = false;
        // The query runs on a worker thread and is joined, so data is filled before it is read
        // below.
        Thread td = new Thread(()-> {
            DB_Chapters dbhelper = new DB_Chapters(this);
            data = dbhelper.getTopicDetails(topicId);
        });
        td.start();
        try {
            td.join();
        }
        catch(InterruptedException i){
            i.printStackTrace();
        }
        // parseBoolean returns true only for "true" in any letter case; any other text, or null,
        // gives false.
        IS_FAVORITE = Boolean.parseBoolean(data[0]);
        detailsWV.clearCache(true);
        detailsWV.getSettings().setBuiltInZoomControls(true);
        detailsWV.getSettings().setDisplayZoomControls(false);
        // The asset base URL lets relative links and images in the HTML load from the app's assets
        // folder.
        detailsWV.loadDataWithBaseURL("file:///android_asset/", data[1], "text/html", "UTF-8", null);
        setFavorite();
        btnPrevious.setOnClickListener(view -> finish());
        btnToggleFavorite.setOnClickListener(view -> {
            if(IS_FAVORITE){
                updateDB(false);
            }
            else{
                updateDB(true);
            }
        });
    }
    /**
     * Writes 1 to add or 0 to remove. Only a successful write changes IS_FAVORITE and the tint; on
     * failure the button keeps its old state and a toast reports the problem.
     */
    private void updateDB(boolean IS_ADD){
        if(IS_ADD){
            if(new DB_Chapters(this).updateFavorite(topicId,1)){
                IS_FAVORITE = true;
                Toast.makeText(this, "Added To Favorite", Toast.LENGTH_SHORT).show();
                setFavorite();
            }
            else{
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            if(new DB_Chapters(this).updateFavorite(topicId,0)){
                IS_FAVORITE = false;
                Toast.makeText(this, "Removed From Favorite", Toast.LENGTH_SHORT).show();
                setFavorite();
            }
            else{
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void setFavorite(){
        if(IS_FAVORITE){
            btnToggleFavorite.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.bookmark)));
        }
        else{
            btnToggleFavorite.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.toolbar_nonbookmark)));
        }
    }
}
