/*
 * Backs a RecyclerView of search results made of BeanSubChapter items, each shown in a
 * list_subchapters row with its sub-chapter ID and name. onCreateViewHolder inflates the row,
 * MyViewHolder looks up its views once, and onBindViewHolder fills the ID and name. It also sets
 * the arrow font and attaches a tap handler. A tap opens ActivitySubChapterDetail with the
 * sub-chapter ID as "CHID" and its name as "CHName", both strings. The binding matches
 * Adapter_SubChapter, so a result leads to the same detail screen as browsing does.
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

public class Adapter_Search extends RecyclerView.Adapter<Adapter_Search.MyViewHolder> {
    Typeface typeface;
    Context context;
    private List<BeanSubChapter> subchapterList;

    /**
     * The list is stored by reference, and the Activity is later used to start the detail screen.
     */
    public Adapter_Search(List<BeanSubChapter> subchapterList, Activity context) {
        this.subchapterList = subchapterList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return subchapterList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final BeanSubChapter subChapter = subchapterList.get(position);

        holder.tvSubchapterID.setText("" + subChapter.getSubChapterID());
        holder.tvSubChaptername.setText("" + subChapter.getSubChapterName());

        // Colour follows the row position, not an ID, so colours strictly alternate even when
        // results skip IDs. Positions 0, 1 and 2 get seashell, OrangeLight and seashell.
        if (position % 2 == 0) {
            holder.linearLayout.setBackgroundResource(R.color.seashell);
        } else {
            holder.linearLayout.setBackgroundResource(R.color.OrangeLight);
        }

        // The asset font is loaded again for every bound row and shared through the typeface
        // field.
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fontawesome-webfont.ttf");

        holder.topicArrow.setTypeface(typeface);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Despite the name, this holds the sub-chapter's ID as text, which the detail
                // screen receives under CHID.
                String chapterID = "" + subChapter.getSubChapterID();
                String chapterName = "" + subChapter.getSubChapterName();

                // Built from the captured subChapter, so the extras describe the item bound to
                // this row when it was last rebound.
                Intent intent = new Intent(context, ActivitySubChapterDetail.class);
                intent.putExtra("CHID", chapterID);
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
        public TextView tvChapterID, tvSubchapterID, tvSubChaptername, tvDescription;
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

            tvSubchapterID = (TextView) view.findViewById(R.id.lst_subchapter_tv_id);
            tvChapterID = (TextView) view.findViewById(R.id.lst_chapter_tv_id);
            tvSubChaptername = (TextView) view.findViewById(R.id.lst_subchapter_tv_name);
            tvDescription = (TextView) view.findViewById(R.id.lst_subchapter_tv_description);
            // The container is found through itemView under click_id1, not the click_id used by
            // chapter rows. list_subchapters must hold a LinearLayout with that ID or the cast
            // fails.
            linearLayout = (LinearLayout) itemView.findViewById(R.id.click_id1);
        }
    }
}
