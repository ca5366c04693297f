/*
 * Shows topic records as rows that display only the sub-chapter name, and opens
 * TopicDetailsActivity for the tapped row. RecyclerView inflates a row in onCreateViewHolder,
 * fills it from the list entry at that position in onBindViewHolder, and takes the number of
 * positions from getItemCount.
 */
package com.quarovik.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Activity.TopicDetailsActivity;
import com.quarovik.Model.TopicsModel;
import com.quarovik.R;

import java.util.List;

public class SearchTopicsAdapter extends RecyclerView.Adapter<SearchTopicsAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so changes made to that list show only after the
     * adapter is notified.
     */
    public List<TopicsModel> topicModelList;

    public SearchTopicsAdapter(List<TopicsModel> topicModelList) {
        this.topicModelList = topicModelList;
    }

    @Override
    public SearchTopicsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topic_item_layout, viewGroup, false);
        return new SearchTopicsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchTopicsAdapter.ViewHolder viewHolder, int i) {
        viewHolder.setData(topicModelList.get(i).getSubChapterID(), topicModelList.get(i).getChapterID(), topicModelList.get(i).getSubChapterName(), topicModelList.get(i).getChapterDescription());
    }

    @Override
    public int getItemCount() {
        return topicModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView topicNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topicNameTv = itemView.findViewById(R.id.chapter_item_tv);
        }

        public void setData(final int subChapterID, int chapterID, String subChapterName, String description) {
            topicNameTv.setText(subChapterName);
            // The listener is set again on every bind, so a recycled row opens the topic it now
            // shows rather than an earlier one.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(itemView.getContext(), TopicDetailsActivity.class);
                // The ID travels as a string under the key "ID", so the receiving screen must read
                // a string extra; for example, sub-chapter 12 arrives as "12".
                intent.putExtra("ID", String.valueOf(subChapterID));
                itemView.getContext().startActivity(intent);
            });
        }
    }
}
