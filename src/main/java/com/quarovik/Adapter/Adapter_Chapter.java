/*
 * Backs a RecyclerView of chapters, where each BeanChapter in the supplied list becomes one
 * list_chapters row showing its ID and name. onCreateViewHolder inflates a row and MyViewHolder
 * looks up its views once. onBindViewHolder then fills them, shades the row by whether the chapter
 * ID is even or odd, and sets the arrow font. It also wires a tap that opens ActivitySubChapter
 * with the chapter ID as the "CHID" extra. The list is kept by reference, so its size and contents
 * at bind time decide what is shown.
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

import com.quarovik.Bean.BeanChapter;
import com.quarovik.Design.ActivitySubChapter;
import com.quarovik.R;

import java.util.List;

public class Adapter_Chapter extends
        RecyclerView.Adapter<Adapter_Chapter.MyViewHolder> {
    Typeface typeface;
    Context context;
    private List<BeanChapter> chapterList;

    /**
     * An Activity is required here so the later startActivity call runs from an activity context.
     */
    public Adapter_Chapter(List<BeanChapter> chapterList, Activity context) {
        this.chapterList = chapterList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BeanChapter chapter = chapterList.get(position);

        holder.tvChapterID.setText("" + chapter.getChapterID());
        holder.tvChapterName.setText("" + chapter.getChapterName());
        // Shading follows the chapter ID, not the row position. IDs 1, 2 and 3 get OrangeLight,
        // seashell and OrangeLight, so a gap in IDs can put two rows of the same colour next to
        // each other.
        if (chapterList.get(position).getChapterID() % 2 == 0) {
            holder.linearLayout.setBackgroundResource(R.color.seashell);
        } else {
            holder.linearLayout.setBackgroundResource(R.color.OrangeLight);
        }
        // The arrow's text relies on glyphs from this asset font. The font is loaded on every bind
        // and kept in the shared typeface field.
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fontawesome-webfont.ttf");

        holder.topicArrow.setTypeface(typeface);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ID is sent as a String, so the receiving screen must read CHID with a String
                // getter; an int getter would find nothing.
                String chapterID = "" + chapter.getChapterID();

                Intent intent = new Intent(context, ActivitySubChapter.class);
                intent.putExtra("CHID", chapterID);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_chapters, parent, false);
        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        /**
         * This row's arrow, styled on each bind.
         */
        TextView topicArrow;
        public TextView tvChapterID, tvChapterName;

        public MyViewHolder(View view) {
            super(view);
            init(view);
            topicArrow = (TextView) view.findViewById(R.id.lst_topicname_arrow);
            view.setTag(view);

        }

        public void init(View view) {
            tvChapterID = (TextView) view.findViewById(R.id.lst_chapter_tv_id);
            tvChapterName = (TextView) view.findViewById(R.id.lst_chapter_tv_name);
            // This lookup goes through itemView, which the RecyclerView.ViewHolder constructor
            // sets from the view passed to super. That is why init must run after super(view), as
            // the constructor does.
            linearLayout = (LinearLayout) itemView.findViewById(R.id.click_id);
        }
    }
}
