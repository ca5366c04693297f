/*
 * Lists reference books in a vertical RecyclerView. main reads getBooks from DB_Reference_Books on
 * a worker thread and joins it, so the list is filled. setAdapter then attaches a new
 * ReferenceAdapter, and the previous button finishes the activity.
 */
package com.quarovik.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Adapter.ReferenceAdapter;
import com.quarovik.DB.DB_Reference_Books;
import com.quarovik.Model.ReferenceBookModel;
import com.quarovik.R;

import java.util.ArrayList;
import java.util.List;

public class ReferenceBooksActivity extends AppCompatActivity {
    private RecyclerView referenceRecyclerView;
    private ImageView btnPrevious;
    /**
     * Starts empty, so the adapter gets an empty list rather than null if the load is interrupted.
     */
    private List<ReferenceBookModel> referenceBookModelList = new ArrayList<>();
    private ReferenceAdapter referenceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_books);
        init();
        main();
    }

    private void init() {
        referenceRecyclerView = findViewById(R.id.reference_recyclerview);
        btnPrevious = findViewById(R.id.reference_img_previous);
    }

    private void main() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        referenceRecyclerView.setLayoutManager(llm);
        referenceRecyclerView.setHasFixedSize(true);

        Thread chapterThread = new Thread(() ->
        {
            referenceBookModelList = new DB_Reference_Books(this).getBooks();
        });
        chapterThread.start();
        try {
            // Blocks until getBooks returns, so setAdapter sees the loaded list.
            chapterThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        setAdapter();

        btnPrevious.setOnClickListener(view -> {
            finish();
        });
    }

    private void setAdapter() {
        referenceAdapter = new ReferenceAdapter(referenceBookModelList);
        referenceRecyclerView.setAdapter(referenceAdapter);
        referenceAdapter.notifyDataSetChanged();
    }
}
