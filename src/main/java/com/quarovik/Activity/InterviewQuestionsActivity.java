/*
 * Shows interview questions in two tabs, basic and intermediate, tracked by SELECTED_BTN as 0 or
 * 1. Choosing a tab restyles both tab buttons and loads that tab's questions from DB_Interview on
 * a worker thread, but only if its list is still empty. It then rebuilds the adapter over that
 * list. Each tab keeps its own cached list, so switching back to a tab does not query again.
 */
package com.quarovik.Activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Adapter.InterviewQuestionAdapter;
import com.quarovik.DB.DB_Interview;
import com.quarovik.Model.InterviewQuestionModel;
import com.quarovik.R;

import java.util.ArrayList;
import java.util.List;

public class InterviewQuestionsActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView basicBtn, intermediateBtn;
    private ImageView previousBtn;
    /**
     * One cache per tab; a list stays empty until its tab is first shown.
     */
    private List<InterviewQuestionModel> basicQuestionModelList = new ArrayList<>(),
            intermediateQuestionModelList = new ArrayList<>();
    private InterviewQuestionAdapter interviewQuestionAdapter;
    /**
     * 0 means basic and 1 means intermediate; the value is also passed as the level string to
     * getInterviewQuestions.
     */
    private int SELECTED_BTN = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_questions);
        init();
        main();
    }

    void main() {
        // Runs before the layout manager is set, so the first adapter is attached a few lines
        // before the RecyclerView gets its layout manager.
        setSelectedBtn(SELECTED_BTN);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        basicBtn.setOnClickListener(view -> {
            // Tapping the tab that is already selected does nothing, so there is no restyle or
            // reload.
            if (SELECTED_BTN != 0) {
                SELECTED_BTN = 0;
                setSelectedBtn(0);
            }
        });
        intermediateBtn.setOnClickListener(view -> {
            if (SELECTED_BTN != 1) {
                SELECTED_BTN = 1;
                setSelectedBtn(1);
            }
        });

        previousBtn.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * The selected tab gets main-colored text on a white tint, and the other tab the reverse; any
     * value other than 0 counts as intermediate. It ends by calling loadData, which reads
     * SELECTED_BTN rather than this argument, so callers must set the field first.
     */
    void setSelectedBtn(int selected) {
        if (selected == 0) {
            basicBtn.setTextColor(getResources().getColor(R.color.main));
            basicBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            intermediateBtn.setTextColor(getResources().getColor(R.color.white));
            intermediateBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.main)));
        } else {
            intermediateBtn.setTextColor(getResources().getColor(R.color.main));
            intermediateBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            basicBtn.setTextColor(getResources().getColor(R.color.white));
            basicBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.main)));
        }
        loadData();
    }

    void loadData() {
        if (SELECTED_BTN == 0) {
            // An empty list means the tab has not been loaded yet. A level that returns no rows
            // stays empty and is queried again on each visit.
            if (basicQuestionModelList.size() == 0) {
                Thread dbThread = new Thread(() -> {
                    basicQuestionModelList = new DB_Interview(InterviewQuestionsActivity.this).
                            getInterviewQuestions(String.valueOf(SELECTED_BTN));
                });
                dbThread.start();
                try {
                    // The join makes the list hold this level's rows before setRv reads it.
                    dbThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (intermediateQuestionModelList.size() == 0) {
                Thread dbThread = new Thread(() -> {
                    intermediateQuestionModelList = new DB_Interview(InterviewQuestionsActivity.this).
                            getInterviewQuestions(String.valueOf(SELECTED_BTN));
                });
                dbThread.start();
                try {
                    dbThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        setRv();
    }

    void setRv() {
        if (SELECTED_BTN == 0) {
            interviewQuestionAdapter = new InterviewQuestionAdapter(basicQuestionModelList);
            recyclerView.setAdapter(interviewQuestionAdapter);
            interviewQuestionAdapter.notifyDataSetChanged();
        } else {
            interviewQuestionAdapter = new InterviewQuestionAdapter(intermediateQuestionModelList);
            recyclerView.setAdapter(interviewQuestionAdapter);
            interviewQuestionAdapter.notifyDataSetChanged();
        }
    }

    void init() {
        basicBtn = findViewById(R.id.interview_tv_questionSelector_basic);
        intermediateBtn = findViewById(R.id.interview_tv_questionSelector_intermediate);
        recyclerView = findViewById(R.id.interview_rv);
        previousBtn = findViewById(R.id.search_img_previous);
    }
}
