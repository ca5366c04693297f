/*
 * Searches topics from DB_Chapters. main loads every topic once and shows them, or shows only the
 * not-found text when there are none. Each edit of the search box then queries getSearchTopic on a
 * worker thread with the trimmed text and shows either the matches or the not-found text. Clearing
 * the box returns to the full list held in memory.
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

public class SearchTopicsActivity extends AppCompatActivity {
    private RecyclerView searchRecyclerview;
    private ImageView previousBtn;
    private EditText searchEdt;
    private TextView notFoundTV;
    private List<TopicsModel> topicModelList = new ArrayList<>();
    /**
     * Holds the latest search result; each query replaces it.
     */
    private List<TopicsModel> searchModelList = new ArrayList<>();
    private SearchTopicsAdapter searchTopicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topics);
        init();
        main();
    }

    private void init() {
        searchRecyclerview = findViewById(R.id.search_rv_topic);
        previousBtn = findViewById(R.id.search_img_previous);
        searchEdt = findViewById(R.id.search_edt_topic);
        notFoundTV = findViewById(R.id.search_tv_notfound);
    }

    private void main() {
        previousBtn.setOnClickListener(view -> finish());

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        searchRecyclerview.setLayoutManager(llm);
        searchRecyclerview.setHasFixedSize(true);

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    // Trimming means "  net " is searched as "net". A box holding only spaces has
                    // a length above 0, so it sends an empty query.
                    search(charSequence.toString().trim());
                } else {
                    // Empty text runs no query; the full list from the first load is shown again.
                    setAdapter(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Thread topicThread = new Thread(() ->
        {
            topicModelList = new DB_Chapters(this).getAllTopics();
        });
        topicThread.start();
        try {
            topicThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only this first load checks for an empty full list; later empty-box edits go straight to
        // setAdapter(false).
        if (topicModelList.size() > 0) {
            setAdapter(false);
        } else {
            searchRecyclerview.setVisibility(View.GONE);
            notFoundTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always makes the list visible and hides the not-found text, so callers must check the size
     * first when they need the empty state. true shows the search results; false shows all topics.
     */
    private void setAdapter(boolean isSearch) {
        searchRecyclerview.setVisibility(View.VISIBLE);
        notFoundTV.setVisibility(View.GONE);
        if (isSearch) {
            searchTopicAdapter = new SearchTopicsAdapter(searchModelList);
            searchRecyclerview.setAdapter(searchTopicAdapter);
            searchTopicAdapter.notifyDataSetChanged();
        } else {
            searchTopicAdapter = new SearchTopicsAdapter(topicModelList);
            searchRecyclerview.setAdapter(searchTopicAdapter);
            searchTopicAdapter.notifyDataSetChanged();
        }
    }

    private void search(String searchQuery) {
        searchModelList.clear();
        Thread topicThread = new Thread(() ->
        {
            searchModelList = new DB_Chapters(this).getSearchTopic(searchQuery);
        });
        topicThread.start();
        try {
            // Waiting keeps the size check below from reading the list before the query has
            // replaced it.
            topicThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (searchModelList.size() > 0) {
            setAdapter(true);
        } else {
            searchRecyclerview.setVisibility(View.GONE);
            notFoundTV.setVisibility(View.VISIBLE);
        }
    }
}
