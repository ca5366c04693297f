/*
 * Shows a RecyclerView of videos from a list of VideoModel items, each as a view_row_videos row
 * with a thumbnail, title and description. onBindViewHolder builds the thumbnail address from the
 * item's YouTube ID and hands it to Picasso, which loads the image asynchronously into the row's
 * ImageView. It then sets a tap handler that calls watchYoutubeVideo. That method tries the
 * YouTube app first and falls back to a browser page for the same ID.
 */
package com.quarovik.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Bean.VideoModel;
import com.quarovik.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    Context context;
    ArrayList<VideoModel> videoList;

    public VideoAdapter(ArrayList<VideoModel> videoList, Context context) {
        this.context = context;
        this.videoList = videoList;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // The video ID is placed between the image host path and /hqdefault.jpg. place_holder
        // shows while the image loads and stays if the request fails.
        Picasso.get().
                load("https://img.youtube.com/vi/" + this.videoList.get(position).getYoutubeID() + "/hqdefault.jpg")
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .into(holder.thumbnail);
        // Title and description are passed to setText as they are, without the "" prefix the other
        // adapters use.
        holder.title.setText(this.videoList.get(position).getVideoTitle());
        holder.description.setText(this.videoList.get(position).getVideoDescription());

        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                watchYoutubeVideo(context,videoList.get(position).getYoutubeID());
            }
        });
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.view_row_videos, null));
    }

    /**
     * Two intents are built for the same ID. One uses a vnd.youtube: URI meant for an installed
     * YouTube app, and the other opens the watch page, which any browser can handle.
     */
    public void watchYoutubeVideo(Context context, String id){
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            // If no activity handles the vnd.youtube scheme, startActivity throws
            // ActivityNotFoundException and the web intent is started instead. If nothing handles
            // that either, the second exception propagates out of the click.
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing
     * VideoAdapter.
     */
    public class VideoHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        TextView title,description;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            // The views are found once here, and onBindViewHolder reuses them for every item this
            // holder shows.
            this.thumbnail = itemView.findViewById(R.id.ivVideoThumb);
            this.title=itemView.findViewById(R.id.tvVideoTitle);
            this.description=itemView.findViewById(R.id.tvVideoDesc);
        }
    }
}
