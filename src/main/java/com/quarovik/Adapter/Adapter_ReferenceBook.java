/*
 * Backs a RecyclerView of reference books, where each BeanReferenceBook in the list becomes one
 * list_referencebook card. Each card shows the book's ID, name, author and publication.
 * onCreateViewHolder inflates the card, and MyViewHolder finds its four text views and the card
 * container once. onBindViewHolder only fills text and picks the card colour. No click listener or
 * font is set here, so rows are display-only, unlike the other list adapters.
 */
package com.quarovik.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Bean.BeanReferenceBook;
import com.quarovik.R;

import java.util.List;

public class Adapter_ReferenceBook extends RecyclerView.Adapter<Adapter_ReferenceBook.MyViewHolder> {
    Context context;
    private List<BeanReferenceBook> referenceBookList;

    public Adapter_ReferenceBook(List<BeanReferenceBook> referenceBookList, Activity context) {
        this.referenceBookList = referenceBookList;
        // Kept by reference, so the adapter reads the caller's list as it stands at each count and
        // bind.
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return referenceBookList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BeanReferenceBook referenceBook = referenceBookList.get(position);

        // The "" prefix turns the numeric ID, and any null string field, into text, so a missing
        // author shows as null.
        holder.tvReferncebookID.setText("" + referenceBook.getReferenceBookID());
        holder.tvReferencebookName.setText("" + referenceBook.getReferenceBookName());
        holder.tvReferencebookAuthor.setText("" + referenceBook.getReferenceBookAuthor());
        holder.tvReferencebookPublication.setText("" + referenceBook.getReferenceBookPublication());

        // Parity of the book ID, not the position, picks the colour: ID 10 is seashell and ID 11
        // is OrangeLight.
        if (referenceBookList.get(position).getReferenceBookID() % 2 == 0) {
            holder.cardView.setBackgroundResource(R.color.seashell);
        } else {
            holder.cardView.setBackgroundResource(R.color.OrangeLight);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_referencebook, parent, false);
        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView tvReferncebookID, tvReferencebookName, tvReferencebookAuthor, tvReferencebookPublication;

        public MyViewHolder(View view) {
            super(view);
            init(view);
            // The row view is tagged with itself before the holder is returned.
            view.setTag(view);
        }

        public void init(View view) {
            tvReferncebookID = (TextView) view.findViewById(R.id.lst_referencebook_tv_id);
            tvReferencebookName = (TextView) view.findViewById(R.id.lst_referencebook_tv_name);
            tvReferencebookAuthor = (TextView) view.findViewById(R.id.lst_referencebook_tv_author);
            tvReferencebookPublication = (TextView) view.findViewById(R.id.lst_referencebook_tv_publication);
            // This is cast to CardView, so the click_id view in list_referencebook must be a
            // CardView or creating the holder throws ClassCastException.
            cardView = (CardView) view.findViewById(R.id.click_id);
        }
    }
}
