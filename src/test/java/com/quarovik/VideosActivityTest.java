/*
 * Checks the videos screen: its three titles, a placeholder thumbnail on the first row, filtering
 * by the search field, and the not-found message when nothing matches. It also checks that
 * clicking a row starts an ACTION_VIEW intent with the video's YouTube link.
 */
package com.quarovik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Activity.VideosActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    @Test
    public void listsSearchesAndOpensAVideo() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.quarovik.com.squareup.picasso");
        VideosActivity videos = Robolectric.buildActivity(VideosActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.video_rv_videos);
        assertEquals(Arrays.asList("OSI Model Explained", "Subnetting Made Simple", "TCP Three-Way Handshake"),
                Screens.texts(list, R.id.item_video_tv_title));
        ImageView thumb = Screens.row(list, 0).findViewById(R.id.video_img_thumb);
        // getCreatedFromResId gives the drawable resource the ImageView holds, so this shows the
        // placeholder rather than a loaded image.
        assertEquals(R.drawable.placeholder, shadowOf(thumb.getDrawable()).getCreatedFromResId());

        EditText search = videos.findViewById(R.id.video_edt_search);
        // The lower-case query matches the title starting with Subnetting, so matching ignores
        // case.
        search.setText("subnet");
        assertEquals(Arrays.asList("Subnetting Made Simple"), Screens.texts(list, R.id.item_video_tv_title));

        search.setText("quantum");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.video_tv_notfound).getVisibility());

        search.setText("");
        assertEquals(3, Screens.texts(list, R.id.item_video_tv_title).size());

        // Row 2 of the full list is TCP Three-Way Handshake, whose link is expected below.
        Screens.row(list, 2).performClick();
        Intent watch = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("http://www.youtube.com/watch?v=LyDqA-dAPW4", watch.getDataString());
    }
}
