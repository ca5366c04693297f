/*
 * Shows ping output lines from PingModel entries, one TextView per entry. The text of each row
 * depends on the entry's number: zero shows the ping text alone, and any other number adds a "#n :
 * " prefix.
 */
package com.quarovik.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Model.PingModel;
import com.quarovik.R;

import java.util.List;

public class PingAdapter extends RecyclerView.Adapter<PingAdapter.ViewHolder> {

    List<PingModel> pingModelList;

    public PingAdapter(List<PingModel> pingModelList) {
        this.pingModelList = pingModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ip_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position) {
        // Number and text are read from the entry at this position; setData decides the format
        // from the number.
        int number = pingModelList.get(position).getNumber();
        String ping = pingModelList.get(position).getPing();

        holder.setData(number, ping);
    }

    @Override
    public int getItemCount() {
        return pingModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView pingTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pingTv = itemView.findViewById(R.id.ip_ping_tv);
        }

        private void setData(Integer number, String ping)
        {
            // number is boxed from an int getter, so the comparison unboxes a non-null value. For
            // example, number 0 with text "reply" shows "reply", while number 3 shows "#3 :
            // reply".
            if(number == 0)
            {
                pingTv.setText(ping);
            }
            else {
                pingTv.setText("#" + number + " : " + ping);
            }
        }
    }
}
