/*
 * Lists topic names from GateModel entries and, on a tap, opens a GateMcqFragment for that topic
 * inside gate_fragment_frameContainer. The topic text reaches the fragment as the "topic" string
 * argument. The FragmentManager given to the constructor performs the swap, so the hosting
 * screen's layout must contain that container for the transaction to find it.
 */
package com.quarovik.Adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Fragment.GateMcqFragment;
import com.quarovik.Model.GateModel;
import com.quarovik.R;

import java.util.List;

public class GateCategoryAdapter extends RecyclerView.Adapter<GateCategoryAdapter.ViewHolder> {

    List<GateModel> gateModelList;
    FragmentManager fragmentManager;

    public GateCategoryAdapter(List<GateModel> gateModelList, FragmentManager fragmentManager) {
        this.gateModelList = gateModelList;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gate_topic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position) {

        holder.setData(gateModelList.get(position).getTopics());
    }

    @Override
    public int getItemCount() {
        return gateModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView topicTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            topicTv = itemView.findViewById(R.id.gate_topicitem_tv_topic);
        }

        private void setData(String topic)
        {
            topicTv.setText(topic);
            // A new fragment and a new Bundle are built on every tap, with the topic captured from
            // this row's latest bind.
            itemView.setOnClickListener(v -> {
                GateMcqFragment gateMcqFragment = new GateMcqFragment();

                // Passing Data to Next Fragment
                Bundle b = new Bundle();
                b.putString("topic", topic);

                // Arguments are attached before the transaction is built, so the fragment can read
                // "topic" as soon as it is created.
                gateMcqFragment.setArguments(b);

                // replace swaps out whatever fragment is in the container, and
                // addToBackStack(null) lets Back reverse the swap. The two-argument
                // setCustomAnimations sets only the enter and exit animations, so no animation is
                // defined for popping back.
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.enter_anim,R.anim.exit_anim)
                        .replace(R.id.gate_fragment_frameContainer,gateMcqFragment)
                        .addToBackStack(null)
                        .commit();
            });
        }
    }
}
