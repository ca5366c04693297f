/*
 * Backs a RecyclerView of sub-chapters, where each BeanSubChapter in the list becomes a
 * list_subchapters row with its ID and name on alternating backgrounds. onCreateViewHolder
 * inflates the row and MyViewHolder caches its views. onBindViewHolder fills the text, applies the
 * asset font to the arrow and sets a tap handler. The tap opens ActivitySubChapterDetail with the
 * sub-chapter ID under "CHID" and its name under "CHName", both as strings, so the detail screen
 * must read them with a String getter.
 */
package com.quarovik.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Bean.BeanSubChapter;
import com.quarovik.Design.ActivitySubChapterDetail;
import com.quarovik.R;

import java.util.List;

public class Adapter_SubChapter extends
        RecyclerView.Adapter<Adapter_SubChapter.MyViewHolder> {
    Typeface typeface;
    Context context;
    private List<BeanSubChapter> subChapterList;

    /**
     * The Activity passed here is the context the tap handler later starts the detail screen from.
     */
    public Adapter_SubChapter(List<BeanSubChapter> subChapterList, Activity context) {
        this.subChapterList = subChapterList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return subChapterList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final BeanSubChapter subChapter = subChapterList.get(position);

        holder.tvSubChapterID.setText("" + subChapter.getSubChapterID());
        holder.tvSubChaptername.setText("" + subChapter.getSubChapterName());

        // Position-based parity keeps strict alternation: position 0 is seashell and position 1 is
        // OrangeLight, whatever the sub-chapter IDs are.
        if (position % 2 == 0) {
            holder.linearLayout.setBackgroundResource(R.color.seashell);
        } else {
            holder.linearLayout.setBackgroundResource(R.color.OrangeLight);
        }

        // The font is loaded on every bind and stored in the shared typeface field, so all rows
        // end up with a typeface from the same asset.
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fontawesome-webfont.ttf");

        holder.topicArrow.setTypeface(typeface);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item was captured as a final local when the row was bound. Rebinding
                // replaces the holder's single click listener, so a tap uses the sub-chapter the
                // row currently shows.
                String chapterID = "" + subChapter.getSubChapterID();
                String chapterName = "" + subChapter.getSubChapterName();

                Intent intent = new Intent(context, ActivitySubChapterDetail.class);
                intent.putExtra("CHID", chapterID);
                // The name is prefixed with "", so a null name travels as the text null rather
                // than as a missing extra.
                intent.putExtra("CHName", chapterName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_subchapters, parent, false);
        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        public TextView tvSubChapterID, tvSubChaptername, tvChapterID, tvDescription, tvFavourite;
        /**
         * This row's arrow, styled on each bind.
         */
        TextView topicArrow;

        public MyViewHolder(View view) {
            super(view);
            init(view);
            topicArrow = (TextView) view.findViewById(R.id.lst_topicname_arrow);
            view.setTag(view);
        }

        public void init(View view) {
            tvSubChapterID = (TextView) view.findViewById(R.id.lst_subchapter_tv_id);
            tvChapterID = (TextView) view.findViewById(R.id.lst_chapter_tv_id);
            tvSubChaptername = (TextView) view.findViewById(R.id.lst_subchapter_tv_name);
            tvDescription = (TextView) view.findViewById(R.id.lst_subchapter_tv_description);
            // itemView is already set by super(view) before init runs. The lookup needs a
            // LinearLayout with id click_id1 in list_subchapters.
            linearLayout = (LinearLayout) itemView.findViewById(R.id.click_id1);
        }
    }
}
