/*
 * Shows dictionary terms in a RecyclerView, each row with a name and a description that a tap on
 * the row expands or collapses. onBindViewHolder passes each term's Sr, name and description to
 * the holder's setData, which restores the row's state from the adapter-wide expandedSr set. A tap
 * flips the holder flag and the set entry together, so the arrow icon and the description
 * container match the stored state after rows are recycled.
 */
package com.quarovik.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Model.DictionaryModel;
import com.quarovik.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.ViewHolder> {

    List<DictionaryModel> dictionaryModelList;
    /** The Sr of each expanded term, so the expand state follows the term, not the holder. */
    private final Set<Integer> expandedSr = new HashSet<>();

    public DictionaryAdapter(List<DictionaryModel> dictionaryModelList) {
        this.dictionaryModelList = dictionaryModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,int position) {
        // Sr is the key for the expand state, so two terms that share an Sr value expand and
        // collapse together.
        holder.setData(dictionaryModelList.get(position).getSr(),
                dictionaryModelList.get(position).getName(),
                dictionaryModelList.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return dictionaryModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private TextView dictionaryName;
        private TextView dictionaryDescription;
        private ImageView imgToggle;

        /**
         * Whether the bound term is expanded; setData reads it from expandedSr, so a holder
         * rebound to another position shows that term's state.
         */
        private boolean TOGGLE_DESCRIPTION = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dictionaryName = itemView.findViewById(R.id.dictinary_item_tv_name);
            dictionaryDescription = itemView.findViewById(R.id.dictinary_item_tv_description);
            container = itemView.findViewById(R.id.dictinary_item_description_container);
            imgToggle = itemView.findViewById(R.id.dictinary_item_img_toggle);
        }

        private void setData(int sr, String name, String description)
        {
            dictionaryName.setText(name);
            dictionaryDescription.setText(description);
            // The state is read from the set on every bind instead of being kept from the previous
            // binding; a holder that showed expanded Sr 3 and is rebound to Sr 9, never tapped,
            // starts collapsed.
            TOGGLE_DESCRIPTION = expandedSr.contains(sr);
            imgToggle.setImageResource(TOGGLE_DESCRIPTION ? R.drawable.ic_up_arrow : R.drawable.ic_down_arrow);
            container.setVisibility(TOGGLE_DESCRIPTION ? View.VISIBLE : View.GONE);

            // The listener captures this bind's sr, so a tap updates the set entry of the term the
            // row currently shows. The flag and the set change in the same branch, so the next
            // bind reads back the state the user left.
            itemView.setOnClickListener(v -> {
                if(!TOGGLE_DESCRIPTION)
                {
                    TOGGLE_DESCRIPTION = true;
                    expandedSr.add(sr);
                    imgToggle.setImageResource(R.drawable.ic_up_arrow);
                    container.setVisibility(View.VISIBLE);
                }
                else {
                    TOGGLE_DESCRIPTION = false;
                    expandedSr.remove(sr);
                    imgToggle.setImageResource(R.drawable.ic_down_arrow);
                    container.setVisibility(View.GONE);
                }
            });
        }

    }
}
