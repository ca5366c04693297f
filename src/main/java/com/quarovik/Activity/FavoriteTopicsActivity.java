/*
 * Shows the topics the database marks as favorite, reusing SearchTopicsAdapter for the rows.
 * fetchData reads getFavoriteTopics on a worker thread and waits for it. setAdapter then either
 * shows the list or, when it is empty, hides it behind the not-found text. onResume repeats the
 * fetch, so the list is rebuilt each time the screen returns to the front.
 */
package com.quarovik.Activity;

import android.os.Bundle;
import android.view.View;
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

public class FavoriteTopicsActivity extends AppCompatActivity {
    private RecyclerView favoriteRecyclerView;
    private ImageView previousBtn;
    private TextView notFound;
    private List<TopicsModel> favoriteModelList = new ArrayList<>();
    private SearchTopicsAdapter favoriteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_topics);
        init();
        main();
    }

    private void init() {
        favoriteRecyclerView = findViewById(R.id.favorite_recyclerview);
        previousBtn = findViewById(R.id.favorite_img_previous);
        notFound = findViewById(R.id.favorite_tv_notfound);
    }

    private void main() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        favoriteRecyclerView.setLayoutManager(llm);
        favoriteRecyclerView.setHasFixedSize(true);
        fetchData();

        previousBtn.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Runs twice on first launch, once from main in onCreate and again from onResume. Each run
     * replaces favoriteModelList and the adapter.
     */
    private void fetchData() {
        Thread topicThread = new Thread(() ->
        {
            favoriteModelList = new DB_Chapters(this).getFavoriteTopics();
        });
        topicThread.start();
        try {
            topicThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        setAdapter();
    }

    private void setAdapter() {
        // Both views are set in each branch, because a refetch in onResume can move the screen
        // from a filled list to an empty one, or back.
        if (favoriteModelList.size() > 0) {
            notFound.setVisibility(View.GONE);
            favoriteRecyclerView.setVisibility(View.VISIBLE);
            favoriteAdapter = new SearchTopicsAdapter(favoriteModelList);
            favoriteRecyclerView.setAdapter(favoriteAdapter);
            favoriteAdapter.notifyDataSetChanged();
        } else {
            notFound.setVisibility(View.VISIBLE);
            favoriteRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here lets changes to favorites made on another screen show when the user
        // returns.
        fetchData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
