/*
 * Lists dictionary entries and filters them as the user types. fetchData loads the full list once
 * through DB_Dictionary, and each change to the search box runs searchDictionaryList on a worker
 * thread into a second list, joining that thread before the list is used. setRv picks which of the
 * two lists to show from its flag and swaps in a new DictionaryAdapter. When that list is empty,
 * it hides the RecyclerView and shows the not-found text instead.
 */
package com.quarovik.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Adapter.DictionaryAdapter;
import com.quarovik.DB.DB_Dictionary;
import com.quarovik.Model.DictionaryModel;
import com.quarovik.R;

import java.util.ArrayList;
import java.util.List;

public class DictionaryActivity extends AppCompatActivity {
    private ImageView previousBtn;
    private EditText edtSearch;
    private RecyclerView recyclerView;
    private TextView tvNotFound;
    private DictionaryAdapter dictionaryAdapter;
    /**
     * Full list from getDictionaryList, shown whenever the search box is empty.
     */
    private List<DictionaryModel> dictionaryModelList = new ArrayList<>();
    /**
     * Results of the latest query; each keystroke replaces this list rather than adding to it.
     */
    private List<DictionaryModel> searchdictionaryModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        init();
        main();
    }

    void init() {
        previousBtn = findViewById(R.id.dictinary_img_previous);
        edtSearch = findViewById(R.id.dictinary_edt_search);
        tvNotFound = findViewById(R.id.dictinary_tv_notfound);
        recyclerView = findViewById(R.id.dictinary_rv);
    }

    void main() {
        previousBtn.setOnClickListener(view -> {
            finish();
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any nonempty text, including only spaces, runs a query with the text exactly as
                // typed. Clearing the box falls back to the full list already held in memory,
                // without touching the database.
                if (charSequence.toString().length() > 0) {
                    searchdictionaryModelList.clear();
                    Thread dictionaryThread = new Thread(() ->
                    {
                        searchdictionaryModelList = new DB_Dictionary(DictionaryActivity.this)
                                .searchDictionaryList(charSequence.toString());
                    });
                    dictionaryThread.start();
                    try {
                        // Waiting here ensures the list holds the result of this query before
                        // setRv reads its size.
                        dictionaryThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.d("TAG", charSequence.toString());
                    Log.d("TAG", String.valueOf(searchdictionaryModelList.size()));
                    setRv(true);
                } else {
                    setRv(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        // The listener is registered before the first load, so the list shown at start comes from
        // the setRv(false) call in fetchData.
        fetchData();
    }

    void fetchData() {
        Thread dictionaryThread = new Thread(() ->
        {
            dictionaryModelList = new DB_Dictionary(this).getDictionaryList();
        });
        dictionaryThread.start();
        try {
            dictionaryThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        setRv(false);
    }

    /**
     * isFromSearch chooses the list: false for the full list, true for the search results. For
     * example, typing "a" when nothing matches gives a size of 0, so the RecyclerView is hidden
     * and tvNotFound is shown; deleting the "a" calls setRv(false) and brings the full list back.
     */
    void setRv(boolean isFromSearch) {
        if (!isFromSearch) {
            if (dictionaryModelList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                tvNotFound.setVisibility(View.GONE);
                dictionaryAdapter = new DictionaryAdapter(dictionaryModelList);
                recyclerView.setAdapter(dictionaryAdapter);
                dictionaryAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                tvNotFound.setVisibility(View.VISIBLE);
            }
        } else {
            if (searchdictionaryModelList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                tvNotFound.setVisibility(View.GONE);
                dictionaryAdapter = new DictionaryAdapter(searchdictionaryModelList);
                recyclerView.setAdapter(dictionaryAdapter);
                dictionaryAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                tvNotFound.setVisibility(View.VISIBLE);
            }
        }

    }
}
