/*
 * Binds a list of ChapterModel entries to chapter cards in a RecyclerView, with one card per entry
 * showing the chapter name. Tapping a card starts TopicsActivity and passes the chapter's ID as
 * the "CID" extra in string form. The adapter keeps the caller's list reference and reads it on
 * each bind, so the list's current size sets the item count.
 */
package com.quarovik.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Activity.TopicsActivity;
import com.quarovik.Model.ChapterModel;
import com.quarovik.R;

import java.util.List;

public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ViewHolder> {

    private List<ChapterModel> chapterModelList;

    public ChaptersAdapter(List<ChapterModel> chapterModelList) {
        this.chapterModelList = chapterModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,int position) {
        // The ID and the name are both taken from the entry at this position and handed to the
        // holder together.
        holder.setData(chapterModelList.get(position).getChapterID(), chapterModelList.get(position).getChapterName());
    }

    @Override
    public int getItemCount() {
        return chapterModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView chapterTV;
        private CardView card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            chapterTV = itemView.findViewById(R.id.chapter_item_tv);
            card = itemView.findViewById(R.id.card_item_container);
        }

        private void setData(int chapterID, String chapterName){
            chapterTV.setText(chapterName);

            // The listener is replaced on every bind and captures that bind's chapterID, so a
            // recycled card opens the chapter it currently shows.
            card.setOnClickListener(v -> {
                Intent i = new Intent(itemView.getContext(), TopicsActivity.class);
                // The ID travels as a String, so the receiving side must read "CID" as a string
                // extra; chapter 7 arrives as "7".
                i.putExtra("CID",String.valueOf(chapterID));
                itemView.getContext().startActivity(i);
            });
        }
    }
}
