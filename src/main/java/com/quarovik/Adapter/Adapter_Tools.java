/*
 * Backs a RecyclerView of tools, where each BeanTools in the list becomes one activity_tools row
 * showing the tool's ID, name and detail. onCreateViewHolder inflates the row and MyViewHolder
 * finds its views once. onBindViewHolder fills them, colours the row by ID parity, styles the
 * arrow with the asset font and sets a tap handler. A tap opens ActivityToolsDetail with the tool
 * ID under "CHID" and the tool name under "ToolsName", both as strings. These match the extras
 * Adapter_Commands sends to that screen.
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

import com.quarovik.Bean.BeanTools;
import com.quarovik.Design.ActivityToolsDetail;
import com.quarovik.R;

import java.util.ArrayList;

public class Adapter_Tools extends RecyclerView.Adapter<Adapter_Tools.MyViewHolder> {
    Typeface typeface;
    Context context;
    ArrayList<BeanTools> toolsList;

    public Adapter_Tools(ArrayList<BeanTools> toolsList, Activity context) {
        this.toolsList = toolsList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return toolsList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BeanTools tools = toolsList.get(position);

        // The "" prefix converts the numeric ID to text; a null name or detail would display as
        // null.
        holder.tvToolsID.setText("" + tools.getToolsID());
        holder.tvToolsName.setText("" + tools.getToolsName());
        holder.tvToolsDetail.setText("" + tools.getToolsDetail());
        // Colour is chosen by tool ID, not position. ID 2 is seashell and ID 3 is OrangeLight, so
        // a missing ID can leave two neighbouring rows the same colour.
        if (toolsList.get(position).getToolsID() % 2 == 0) {
            holder.linearLayout.setBackgroundResource(R.color.seashell);
        } else {
            holder.linearLayout.setBackgroundResource(R.color.OrangeLight);
        }
        // The asset font is loaded anew on each bind, and the arrow's glyph depends on it.
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fontawesome-webfont.ttf");

        holder.topicArrow.setTypeface(typeface);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ID becomes a String here, so ActivityToolsDetail receives CHID as text, not
                // as an int extra.
                String toolsID = "" + tools.getToolsID();

                Intent intent = new Intent(context, ActivityToolsDetail.class);
                intent.putExtra("CHID", toolsID);
                // Concatenation guarantees a String extra, carrying the text null if the tool has
                // no name.
                intent.putExtra("ToolsName", "" + tools.getToolsName());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.activity_tools, parent, false);
        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        /**
         * This row's arrow, styled on each bind.
         */
        TextView topicArrow;
        public TextView tvToolsID, tvToolsName, tvToolsDetail;

        public MyViewHolder(View view) {
            super(view);
            init(view);
            topicArrow = (TextView) view.findViewById(R.id.lst_topicname_arrow);
            view.setTag(view);
        }

        public void init(View view) {
            tvToolsID = (TextView) view.findViewById(R.id.lst_tools_tv_id);
            tvToolsName = (TextView) view.findViewById(R.id.lst_tools_tv_name);
            tvToolsDetail = (TextView) view.findViewById(R.id.lst_tools_tv_detail);
            // This is cast to LinearLayout, so the click_id view in activity_tools must be one, or
            // creating the holder throws ClassCastException.
            linearLayout = (LinearLayout) view.findViewById(R.id.click_id);
        }
    }
}
