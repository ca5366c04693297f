/*
 * Shows a vertical list of video entries read through DB_Videos and filters it as the user types
 * in a search box. onCreate inflates the layout and init looks up the views. main then wires the
 * listeners, loads the full list on a worker thread that it joins, and binds that list. Each text
 * change either runs search, which loads matching entries into searchVideoModelList, or rebinds
 * the full videoModelList when the box is empty. setVideoAdapter builds a fresh VideosAdapter over
 * whichever list is chosen, while search shows a "not found" message in place of the list when
 * nothing matches.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Adapter.VideosAdapter;
import com.quarovik.DB.DB_Videos;
import com.quarovik.Model.VideoModel;
import com.quarovik.R;

import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView videoRecyclerView;
    private TextView notFoundTV;
    private ImageView previousBtn;
    private EditText edtSearch;

    private List<VideoModel> videoModelList = new ArrayList<>();
    private List<VideoModel> searchVideoModelList = new ArrayList<>();

    private VideosAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        // init must run before main, because main attaches listeners to the views that init looks
        // up; swapping the two calls would dereference null fields.
        init();
        main();
    }

    private void init() {
        videoRecyclerView = findViewById(R.id.video_rv_videos);
        edtSearch = findViewById(R.id.video_edt_search);
        notFoundTV = findViewById(R.id.video_tv_notfound);
        previousBtn = findViewById(R.id.video_img_previous);
    }

    private void main() {

        previousBtn.setOnClickListener(v -> finish());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        videoRecyclerView.setLayoutManager(linearLayoutManager);
        videoRecyclerView.setHasFixedSize(true);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check runs before trimming, so a box holding only spaces still calls
                // search, with an empty keyword after trim.
                if (s.length() > 0) {
                    search(s.toString().trim());
                } else {
                    setVideoAdapter(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // join makes main wait until the worker has assigned videoModelList, so setVideoAdapter
        // below binds the loaded list rather than the empty one created with the field.
        Thread thread = new Thread(() -> videoModelList = new DB_Videos(VideosActivity.this).getVideos());
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }
        setVideoAdapter(false);
    }

    /**
     * IS_SEARCH picks the list: true binds searchVideoModelList, false binds videoModelList. Each
     * call builds a new adapter and makes the list visible again, undoing the hidden state that
     * search sets when nothing matches.
     */
    private void setVideoAdapter(boolean IS_SEARCH) {
        videoRecyclerView.setVisibility(View.VISIBLE);
        notFoundTV.setVisibility(View.GONE);

        if (IS_SEARCH) {
            videoAdapter = new VideosAdapter(searchVideoModelList);
            videoRecyclerView.setAdapter(videoAdapter);
            videoAdapter.notifyDataSetChanged();
        } else {
            videoAdapter = new VideosAdapter(videoModelList);
            videoRecyclerView.setAdapter(videoAdapter);
            videoAdapter.notifyDataSetChanged();
        }
    }

    private void search(String keyword) {
        searchVideoModelList.clear();
        // The worker replaces the field with the list that getSearchVideos returns, and join holds
        // the call until that assignment is done, so the size check below sees the new result.
        Thread thread = new Thread(() -> searchVideoModelList = new DB_Videos(VideosActivity.this).getSearchVideos(keyword));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }

        // An empty result hides the RecyclerView and shows notFoundTV without rebinding, so the
        // adapter that was bound before stays attached while hidden.
        if (searchVideoModelList.size() > 0) {
            setVideoAdapter(true);
        } else {
            videoRecyclerView.setVisibility(View.GONE);
            notFoundTV.setVisibility(View.VISIBLE);
        }
    }
}
