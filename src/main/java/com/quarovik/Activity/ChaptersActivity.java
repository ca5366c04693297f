/*
 * Shows the list of chapters in a vertical RecyclerView. onCreate binds the views in init, then
 * main loads the chapters from DB_Chapters on a worker thread, waits for it with join, and hands
 * the result to a new ChaptersAdapter. The two image buttons either close the screen or open
 * FavoriteTopicsActivity.
 */
package com.quarovik.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Adapter.ChaptersAdapter;
import com.quarovik.DB.DB_Chapters;
import com.quarovik.Model.ChapterModel;
import com.quarovik.R;

import java.util.ArrayList;
import java.util.List;

public class ChaptersActivity extends AppCompatActivity {
    private RecyclerView chapterRecyclerView;
    /**
     * Starts empty, so setAdapter still has a list if the load is interrupted; the worker thread
     * replaces it with the list from getChapters.
     */
    private List<ChapterModel> chapterModelList = new ArrayList<>();
    private ChaptersAdapter chapterAdapter;
    private ImageView btnFavorite, btnPrevious;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapters);
        // init must run before main, because main sets listeners and the layout manager on the
        // views that init looks up.
        init();
        main();
    }

    private void init() {
        chapterRecyclerView = findViewById(R.id.chapter_recyclerview);
        btnFavorite = findViewById(R.id.btn_favorite_list);
        btnPrevious = findViewById(R.id.gate_img_previous);
    }

    private void main() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        chapterRecyclerView.setLayoutManager(llm);
        chapterRecyclerView.setHasFixedSize(true);

        Thread chapterThread = new Thread(() ->
        {
            chapterModelList = new DB_Chapters(this).getChapters();
        });
        chapterThread.start();
        try {
            // join blocks the calling thread until the query returns, so setAdapter below sees the
            // loaded list rather than the empty starting one.
            chapterThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        setAdapter();

        btnPrevious.setOnClickListener(view -> {
            finish();
        });

        btnFavorite.setOnClickListener(view ->
                startActivity(new Intent(this, FavoriteTopicsActivity.class)));
    }

    private void setAdapter() {
        chapterAdapter = new ChaptersAdapter(chapterModelList);
        chapterRecyclerView.setAdapter(chapterAdapter);
        chapterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
