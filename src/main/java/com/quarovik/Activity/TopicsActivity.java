/*
 * Lists the topics of one chapter and filters them as the user types. onCreate reads the chapter
 * id from the CID extra, and main loads that chapter's topics from DB_Chapters and shows them.
 * Each text change then either queries matching topics or restores the full list. Every switch
 * between lists builds a new SearchTopicsAdapter. When a search finds nothing, the not-found text
 * replaces the list.
 */
package com.quarovik.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Adapter.SearchTopicsAdapter;
import com.quarovik.DB.DB_Chapters;
import com.quarovik.Model.TopicsModel;
import com.quarovik.R;

import java.util.ArrayList;
import java.util.List;

public class TopicsActivity extends AppCompatActivity {
    private RecyclerView subChapRecyclerView;

    private ImageView btnPrevious;
    private SearchTopicsAdapter subChapterAdapter;
    private EditText searchEdt;
    private TextView notFoundTV;
    private int chapterID;
    /**
     * Full topic list for the chapter, loaded once in main. Searches never change it, so clearing
     * the search text shows it again.
     */
    private List<TopicsModel> topicModelList = new ArrayList<>();
    /**
     * Latest search results; each query replaces this list with a new one.
     */
    private List<TopicsModel> searchTopicModelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);
        init();
        // parseInt throws NumberFormatException if the CID extra is missing or not a number.
        chapterID = Integer.parseInt(getIntent().getStringExtra("CID"));
        main();
    }
    private void init(){
        subChapRecyclerView = findViewById(R.id.topic_recyclerview);
        btnPrevious = findViewById(R.id.topic_img_previous);
        searchEdt = findViewById(R.id.topic_edt_search);
        notFoundTV = findViewById(R.id.topic_tv_notfound);
    }
    private void main(){
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        subChapRecyclerView.setLayoutManager(llm);
        // Tells RecyclerView that changes to the items do not change its own size.
        subChapRecyclerView.setHasFixedSize(true);
        // The query runs on a worker thread and is joined, so topicModelList is filled before
        // setAdapter(false) shows it.
        Thread dbThread = new Thread(()->{
            DB_Chapters dbhelper = new DB_Chapters(this);
            topicModelList = dbhelper.getChapterTopics(chapterID);
        });
        dbThread.start();
        try{
            dbThread.join();
        }
        catch(InterruptedException i){
            i.printStackTrace();
        }
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text queries the database on every change. Empty text, for example
                // after deleting the last character, restores the full list without a query.
                if(s.length() > 0){
                    filterSearch(s.toString());
                }
                else{
                    setAdapter(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setAdapter(false);
        btnPrevious.setOnClickListener(view -> finish());
    }
    /**
     * Searches only within the current chapter through getTopicByInput. A non-empty result is
     * shown through setAdapter(true); otherwise the list is hidden and notFoundTV is shown.
     */
    private void filterSearch(String input){
        searchTopicModelList.clear();
        Thread searchThread = new Thread(()->{
            DB_Chapters dbhelper = new DB_Chapters(this);
            searchTopicModelList = dbhelper.getTopicByInput(input,chapterID);
        });
        searchThread.start();
        try{
            searchThread.join();
        }
        catch(InterruptedException i){
            i.printStackTrace();
        }
        if (searchTopicModelList.size() > 0){
            setAdapter(true);
        }
        else{
            subChapRecyclerView.setVisibility(View.GONE);
            notFoundTV.setVisibility(View.VISIBLE);
        }
    }
    /**
     * search picks which list the new adapter wraps: true shows the latest search results, false
     * shows the chapter's full topic list.
     */
    private void setAdapter(boolean search){
        // Reset To Default Before Setting Up The Adapter
        subChapRecyclerView.setVisibility(View.VISIBLE);
        notFoundTV.setVisibility(View.GONE);
        if(search){
            subChapterAdapter = new SearchTopicsAdapter(searchTopicModelList);
            subChapRecyclerView.setAdapter(subChapterAdapter);
            subChapterAdapter.notifyDataSetChanged();
        }
        else{
            subChapterAdapter = new SearchTopicsAdapter(topicModelList);
            subChapRecyclerView.setAdapter(subChapterAdapter);
            subChapterAdapter.notifyDataSetChanged();
        }
    }
}
