/*
 * Backs a RecyclerView of commands, where each BeanCommands in the list becomes one
 * activity_commands row with its ID, name and detail text. onCreateViewHolder inflates a row and
 * MyViewHolder caches its views. onBindViewHolder fills them, colours the row by ID parity, loads
 * the arrow font and sets a tap handler that opens ActivityToolsDetail. The tap sends the command
 * ID under "CHID" and its name under "ToolsName", both as strings. Adapter_Tools uses the same
 * keys for the same screen.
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

import com.quarovik.Bean.BeanCommands;
import com.quarovik.Design.ActivityToolsDetail;
import com.quarovik.R;

import java.util.ArrayList;

public class Adapter_Commands extends RecyclerView.Adapter<Adapter_Commands.MyViewHolder> {
    Typeface typeface;
    Context context;
    ArrayList<BeanCommands> commandsList;

    public Adapter_Commands(ArrayList<BeanCommands> commandsList, Activity context) {
        this.commandsList = commandsList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return commandsList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BeanCommands commands = commandsList.get(position);

        // Each value is prefixed with "" so numbers become text for setText. A null name or detail
        // is shown as the word null instead of failing.
        holder.tvCommandsID.setText("" + commands.getCommandsID());
        holder.tvCommandsName.setText("" + commands.getCommmandsName());
        holder.tvCommandsDetail.setText("" + commands.getCommandsDetail());
        // Colour comes from the command's ID, not its position. ID 4 gets seashell and ID 7 gets
        // OrangeLight wherever they sit in the list.
        if (commandsList.get(position).getCommandsID() % 2 == 0) {
            holder.linearLayout.setBackgroundResource(R.color.seashell);
        } else {
            holder.linearLayout.setBackgroundResource(R.color.OrangeLight);
        }
        // The font is read from the app's assets on each bind. Every row's arrow gets the same
        // typeface object stored in the shared field.
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fontawesome-webfont.ttf");

        holder.topicArrow.setTypeface(typeface);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // `commands` is the final item captured at bind time. Rebinding the holder
                // replaces this listener, so a tap sends the data of the command the row currently
                // shows.
                String commandsID = "" + commands.getCommandsID();

                Intent intent = new Intent(context, ActivityToolsDetail.class);
                intent.putExtra("CHID", commandsID);
                // Concatenating with "" makes the extra a String even when the name is null, in
                // which case it carries the text null.
                intent.putExtra("ToolsName", "" + commands.getCommmandsName());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.activity_commands, parent, false);
        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        /**
         * This row's arrow, styled on each bind.
         */
        TextView topicArrow;
        public TextView tvCommandsID, tvCommandsName, tvCommandsDetail;

        public MyViewHolder(View view) {
            super(view);
            init(view);
            topicArrow = (TextView) view.findViewById(R.id.lst_commands_topicname_arrow);
            view.setTag(view);
        }

        public void init(View view) {
            tvCommandsID = (TextView) view.findViewById(R.id.lst_commands_tv_id);
            tvCommandsName = (TextView) view.findViewById(R.id.lst_commands_tv_name);
            tvCommandsDetail = (TextView) view.findViewById(R.id.lst_commands_tv_detail);
            // Each view is looked up on the row passed in. If the layout lacks one of these IDs,
            // the field stays null and the first setText on it in onBindViewHolder throws.
            linearLayout = (LinearLayout) view.findViewById(R.id.click_id);
        }
    }
}
