/*
 * Lists videos as rows with a thumbnail and a title, and opens the tapped video through a view
 * intent. Both the row's image address and its watch address are built from the entry's YouTube
 * ID. Picasso loads the image asynchronously into the row's ImageView while RecyclerView reuses
 * rows as the list scrolls.
 */
package com.quarovik.Adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Model.VideoModel;
import com.quarovik.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    List<VideoModel> videoModelList;

    public VideosAdapter(List<VideoModel> videoModelList) {
        this.videoModelList = videoModelList;
    }

    @NonNull
    @Override
    public VideosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item_layout, viewGroup, false);
        return new VideosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(videoModelList.get(i).getVideoID(), videoModelList.get(i).getVideoTitle(), videoModelList.get(i).getVideoDescription(), videoModelList.get(i).getYoutubeID());
    }

    @Override
    public int getItemCount() {
        return videoModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumb;
        private TextView titleTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.video_img_thumb);
            titleTv = itemView.findViewById(R.id.item_video_tv_title);
        }

        private void setData(int videoID, String title, String description, String youtubeID) {
            // The thumbnail address comes from placing the YouTube ID inside a fixed image path,
            // so a wrong or empty ID yields an address that fails to load.
            String imgUrl = "https://img.youtube.com/vi/" + youtubeID + "/hqdefault.jpg";
            // The placeholder shows while the download runs, and Picasso cancels any earlier
            // request bound to the same ImageView, which keeps a recycled row from showing an
            // older thumbnail.
            Picasso.get().load(imgUrl).placeholder(R.drawable.placeholder).into(thumb);
            titleTv.setText(title);
            itemView.setOnClickListener(view -> {
                // ACTION_VIEW lets the system choose an app that handles the watch address; if no
                // app can handle it, startActivity throws ActivityNotFoundException.
                itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + youtubeID)));
            });
        }
    }
}
