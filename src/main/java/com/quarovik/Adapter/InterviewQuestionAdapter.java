/*
 * Displays interview questions from InterviewQuestionModel entries as a plain RecyclerView list,
 * one text row per entry, with no click handling. onBindViewHolder reads the entry at the position
 * and passes its Sr and question to the holder's setData, which writes the question into the row's
 * TextView.
 */
package com.quarovik.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Model.InterviewQuestionModel;
import com.quarovik.R;

import java.util.List;

public class InterviewQuestionAdapter extends RecyclerView.Adapter<InterviewQuestionAdapter.ViewHolder> {

    List<InterviewQuestionModel> interviewQuestionModels;

    public InterviewQuestionAdapter(List<InterviewQuestionModel> interviewQuestionModels) {
        this.interviewQuestionModels = interviewQuestionModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_question_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,int position) {
        // Rows are filled from the shared list at bind time, so changes the owner makes to that
        // list appear once the adapter is notified.
        holder.setData(interviewQuestionModels.get(position).getSr(), interviewQuestionModels.get(position).getQuestion());
    }

    @Override
    public int getItemCount() {
        return interviewQuestionModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView questionTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            questionTv = itemView.findViewById(R.id.interview_item_tv_question);
        }

        private void setData(int sr, String question)
        {
            questionTv.setText(question);
        }
    }
}
