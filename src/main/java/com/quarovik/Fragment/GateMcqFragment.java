/*
 * Lists gate multiple-choice questions split into a 1-mark group and a 2-mark group, with two
 * TextViews acting as tabs to switch between them. onCreateView reads the topic argument unless
 * the host GateQuestionsActivity is showing favorites. main then sets up the list and calls
 * fetchData, which loads either the favorites or the topic's questions on a worker thread, copies
 * them into the two lists and picks a visible group. The activity calls removeBookmark to drop a
 * question from the shown list, and setMarkSelectionHeader then hides any emptied group.
 */
package com.quarovik.Fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Activity.GateQuestionsActivity;
import com.quarovik.Adapter.GateQuestionAdapter;
import com.quarovik.DB.DB_Gate;
import com.quarovik.Model.GateModel;
import com.quarovik.R;

import java.util.ArrayList;
import java.util.List;

public class GateMcqFragment extends Fragment {
    /**
     * This comes from casting getActivity, so the fragment only works when hosted by
     * GateQuestionsActivity. The OPEN_FAVORITE flag and the title and favorite setters are read
     * from it.
     */
    public GateQuestionsActivity gateQuestionsActivity;
    private View view;
    private String topic;
    private RecyclerView recyclerView;
    private GateQuestionAdapter gateQuestionAdapter;
    private TextView btn1Mark, btn2Mark, notFound;
    private LinearLayout linearLayout;
    /**
     * Chooses which group the adapter shows: 1 for the one-mark list, 2 for the two-mark list.
     * setAdapter and setSelectorBtn treat any value other than 1 as 2.
     */
    private int markSelected=1;//selected-mark=1,2
    /**
     * allTopicsGateModelList holds the raw query result. The two mark lists are built from it, and
     * they are the lists the adapter shows and removeBookmark edits.
     */
    private List<GateModel> allTopicsGateModelList, oneMarkGateModelList=new ArrayList<>(),
            twoMarkGateModelList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_gate_mcq, container, false);

        gateQuestionsActivity=(GateQuestionsActivity) getActivity();

        //getting topic data from arguments
        if(!gateQuestionsActivity.OPEN_FAVORITE){
            // getArguments is read only when favorites are not shown, so the topic argument is
            // needed in that mode alone.
            topic=getArguments().getString("topic");
        }

        gateQuestionsActivity.setFavoriteVisibility(false);
        gateQuestionsActivity.setTitleTv("MCQs");

        //initializing components
        init();

        //code management
        main();

        return view;
    }

    //method to initialize all component on fragment
    private void init() {
        linearLayout=view.findViewById(R.id.gate_mcq_linearlayout_markselector);
        btn1Mark=view.findViewById(R.id.gate_mcq_tv_btn1mark);
        btn2Mark=view.findViewById(R.id.gate_mcq_tv_btn2mark);
        recyclerView=view.findViewById(R.id.gate_mcq_rv);
        notFound=view.findViewById(R.id.gate_tv_notFound);
    }

    private void main() {
        //setting up linear layout for recycler view
        //for simple scrolable list reyclerview is used
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        fetchData();

        // A click on the already selected button does nothing, so the adapter is rebuilt only when
        // the group changes.
        btn1Mark.setOnClickListener(view -> {
            if(markSelected!=1){
                markSelected=1;
                setSelectorBtn();
                setAdapter();
            }
        });

        btn2Mark.setOnClickListener(view -> {
            if(markSelected!=2){
                markSelected=2;
                setSelectorBtn();
                setAdapter();
            }
        });
    }

    private void fetchData(){
        Thread tr;
        //if user is seeing bookmarks then fetching bookmark
        if(gateQuestionsActivity.OPEN_FAVORITE){
              tr=new Thread(()->{
                DB_Gate gate=new DB_Gate(getContext());
                allTopicsGateModelList=gate.getFavoriteQuestions();
            });
        }
        else {//else fetching respective topic question
              tr=new Thread(()->{
                DB_Gate gate=new DB_Gate(getContext());
                allTopicsGateModelList=gate.getQuestionsFromTopic(topic);
            });
        }

        tr.start();
        try {
            // The UI thread waits for the query, so allTopicsGateModelList is set before the split
            // below reads it.
            tr.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //clearing and then initializing list
        oneMarkGateModelList.clear();
        twoMarkGateModelList.clear();
        for (int i=0;i<allTopicsGateModelList.size();i++){
            // Any mark other than 1 lands in the two-mark list. For example, questions with marks
            // 1, 2, 1 give a one-mark list of two and a two-mark list of one.
            if(allTopicsGateModelList.get(i).getMark()==1){
                // Each question is copied into a new GateModel, so removals from the mark lists
                // leave the raw list untouched.
                oneMarkGateModelList.add(new GateModel(
                        allTopicsGateModelList.get(i).getSr(),
                        allTopicsGateModelList.get(i).getMark(),
                        allTopicsGateModelList.get(i).getYear(),
                        allTopicsGateModelList.get(i).getQuestion(),
                        allTopicsGateModelList.get(i).getOption1(),
                        allTopicsGateModelList.get(i).getOption2(),
                        allTopicsGateModelList.get(i).getOption3(),
                        allTopicsGateModelList.get(i).getOption4(),
                        allTopicsGateModelList.get(i).getAnswer(),
                        allTopicsGateModelList.get(i).getExplaination(),
                        allTopicsGateModelList.get(i).getTopics(),
                        allTopicsGateModelList.get(i).getFavorite()
                ));
            }
            else {
                twoMarkGateModelList.add(new GateModel(
                        allTopicsGateModelList.get(i).getSr(),
                        allTopicsGateModelList.get(i).getMark(),
                        allTopicsGateModelList.get(i).getYear(),
                        allTopicsGateModelList.get(i).getQuestion(),
                        allTopicsGateModelList.get(i).getOption1(),
                        allTopicsGateModelList.get(i).getOption2(),
                        allTopicsGateModelList.get(i).getOption3(),
                        allTopicsGateModelList.get(i).getOption4(),
                        allTopicsGateModelList.get(i).getAnswer(),
                        allTopicsGateModelList.get(i).getExplaination(),
                        allTopicsGateModelList.get(i).getTopics(),
                        allTopicsGateModelList.get(i).getFavorite()
                ));
            }
        }

        //if no 1 mark questions are present then hiding option to show 1 mark questions
        if(oneMarkGateModelList.size()<1){
            // When one group is empty, its button is hidden and the other group is forced. The
            // setSelectorBtn and setAdapter calls at the end repeat the same work.
            btn1Mark.setVisibility(View.GONE);
            markSelected=2;
            setSelectorBtn();
            setAdapter();
        }

        //if no 2 mark questions are present then hiding option to show 2 mark questions
        if(twoMarkGateModelList.size()<1){
            btn2Mark.setVisibility(View.GONE);
            markSelected=1;
            setSelectorBtn();
            setAdapter();
        }

        //if neither of 1 and 2 mark question are present then hiding header
        if(oneMarkGateModelList.size()<1 && twoMarkGateModelList.size()<1){
            // With both lists empty, markSelected ends at 1 from the second check, and the list
            // and selector give way to the not-found text.
            recyclerView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            notFound.setVisibility(View.VISIBLE);
        }

        // These calls run in every case, so a topic with both groups present starts on the group
        // in markSelected, which is 1 by default.
        setSelectorBtn();
        setAdapter();
    }

    //method to set header on basis of mark selection
    private void setMarkSelectionHeader(){
        //if 1 mark question is selected and no 1 mark question is present and then hiding option to show 1 mark questions
        if(markSelected==1 && oneMarkGateModelList.size()<1){
            // Unlike fetchData, this method checks only the group currently shown, so emptying the
            // hidden group leaves its button visible.
            btn1Mark.setVisibility(View.GONE);
            markSelected=2;
            setSelectorBtn();
            setAdapter();
        }

        //if 2 mark question is selected and no 2 mark question is present then hiding option to show 2 mark questions
        if(markSelected==2 && twoMarkGateModelList.size()<1){
            btn2Mark.setVisibility(View.GONE);
            markSelected=1;
            setSelectorBtn();
            setAdapter();
        }

        //if neither of 1 and 2 mark question are present then hiding header
        if(oneMarkGateModelList.size()<1 && twoMarkGateModelList.size()<1){
            recyclerView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            notFound.setVisibility(View.VISIBLE);
        }

    }

    //method to remove bookmark from list in fragment when bookmark is removed from questions activity
    public void removeBookmark(int questionNo, int mark){

        // Removes only the first question whose Sr equals questionNo, from the list matching mark,
        // then rechecks the headers; mark 2 or any other value searches the two-mark list. For
        // example, removing the last one-mark question while group 1 is shown hides button 1 and
        // switches to group 2.
        if (mark==1){
            for (int i = 0; i<oneMarkGateModelList.size(); i++) {
                if (oneMarkGateModelList.get(i).getSr() == questionNo) {
                    oneMarkGateModelList.remove(i);
                    break;
                }
            }
        }else {
            for (int i = 0; i<twoMarkGateModelList.size(); i++) {
                if (twoMarkGateModelList.get(i).getSr() == questionNo) {
                    twoMarkGateModelList.remove(i);
                    break;
                }
            }
        }

        setMarkSelectionHeader();
        // This notifies gateQuestionAdapter, which setMarkSelectionHeader may just have replaced
        // through setAdapter.
        gateQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * A new adapter is built on each switch, wrapping the live mark list itself, so removals made
     * in removeBookmark show up after a notify.
     */
    private void setAdapter() {
        if(markSelected==1){//selected-mark=1
            gateQuestionAdapter=new GateQuestionAdapter(getContext(),oneMarkGateModelList,
                    getActivity().getSupportFragmentManager(), this);
            recyclerView.setAdapter(gateQuestionAdapter);
            gateQuestionAdapter.notifyDataSetChanged();
        }
        else {//selected-mark=2
            gateQuestionAdapter=new GateQuestionAdapter(getContext(),twoMarkGateModelList,
                    getActivity().getSupportFragmentManager(), this);
            recyclerView.setAdapter(gateQuestionAdapter);
            gateQuestionAdapter.notifyDataSetChanged();
        }
    }

    private void setSelectorBtn(){
        if (markSelected==1){//selected-mark=1
            setColor(true, btn1Mark);
            setColor(false, btn2Mark);
        }
        else {//selected-mark=2
            setColor(false, btn1Mark);
            setColor(true, btn2Mark);
        }
    }

    /**
     * A selected button gets main-coloured text on a white tint, and an unselected one gets the
     * reverse.
     */
    private void setColor(boolean isSelected, TextView btn){
        if(isSelected){//selected button
            btn.setTextColor(getResources().getColor(R.color.main));
            btn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }
        else {//unselected button
            btn.setTextColor(getResources().getColor(R.color.white));
            btn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.main)));
        }
    }

}
