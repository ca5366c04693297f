/*
 * Drives the chapter, topic, favourite and search screens under Robolectric, using the app's
 * bundled content. Screens.next follows the intent that a tap started, and Screens.texts and
 * Screens.row lay a list out before reading it. The expected titles are the rows in the data that
 * ships with the app, so changing that data means changing these lists. Favourites are written
 * through the screens or DB_Chapters and read back through a new DB_Chapters.
 */
package com.quarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Activity.ChaptersActivity;
import com.quarovik.Activity.FavoriteTopicsActivity;
import com.quarovik.Activity.SearchTopicsActivity;
import com.quarovik.Activity.TopicDetailsActivity;
import com.quarovik.Activity.TopicsActivity;
import com.quarovik.DB.DB_Chapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChaptersAndTopicsTest {

    @Test
    public void chapterOpensItsTopicsAndATopicItsDetailsWithFavouriteToggle() {
        // setup() runs the lifecycle through to resumed, so the adapter is filled before the list
        // is read.
        ChaptersActivity chapters = Robolectric.buildActivity(ChaptersActivity.class).setup().get();
        RecyclerView chapterList = chapters.findViewById(R.id.chapter_recyclerview);
        assertEquals(Arrays.asList("Introduction to Computer Networks", "Data Link Layer", "Network Layer", "Transport Layer"),
                Screens.texts(chapterList, R.id.chapter_item_tv));

        // Position 1 is "Data Link Layer". Screens.next fails if another activity was started;
        // otherwise it starts TopicsActivity with that intent, so whatever the intent carries
        // reaches the topics screen.
        Screens.row(chapterList, 1).findViewById(R.id.card_item_container).performClick();
        TopicsActivity topics = Screens.next(chapters, TopicsActivity.class);
        RecyclerView topicList = topics.findViewById(R.id.topic_recyclerview);
        // Only the three topics of the tapped chapter are expected, which shows the intent
        // selected the chapter.
        assertEquals(Arrays.asList("Error Detection with CRC", "Sliding Window Protocols", "Ethernet and CSMA/CD"),
                Screens.texts(topicList, R.id.chapter_item_tv));

        Screens.row(topicList, 0).performClick();
        TopicDetailsActivity details = Screens.next(topics, TopicDetailsActivity.class);
        WebView webView = details.findViewById(R.id.details_wv);
        // The shadow records the last loadDataWithBaseURL call, so checking for one phrase of the
        // CRC body is enough to show which topic loaded.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Cyclic Redundancy Check"));

        ImageView toggle = details.findViewById(R.id.btn_toggle_favorite);
        // The first tap marks the topic. The toast, the bookmark tint and the database row are
        // each checked, so the screen and the database must agree.
        toggle.performClick();
        assertEquals("Added To Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(ContextCompat.getColor(details, R.color.bookmark), toggle.getImageTintList().getDefaultColor());
        assertEquals("Error Detection with CRC", new DB_Chapters(details).getFavoriteTopics().get(0).getSubChapterName());

        // The second tap undoes the first: the tint returns to the toolbar colour and the
        // favourite list is empty again.
        toggle.performClick();
        assertEquals("Removed From Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(ContextCompat.getColor(details, R.color.toolbar_nonbookmark), toggle.getImageTintList().getDefaultColor());
        assertTrue(new DB_Chapters(details).getFavoriteTopics().isEmpty());
    }

    @Test
    public void topicSearchFiltersAndShowsNotFound() {
        ChaptersActivity chapters = Robolectric.buildActivity(ChaptersActivity.class).setup().get();
        Screens.row(chapters.findViewById(R.id.chapter_recyclerview), 1).findViewById(R.id.card_item_container).performClick();
        TopicsActivity topics = Screens.next(chapters, TopicsActivity.class);
        EditText search = topics.findViewById(R.id.topic_edt_search);
        RecyclerView topicList = topics.findViewById(R.id.topic_recyclerview);

        // The lowercase "window" still matches "Window", so filtering ignores case. It runs on
        // each text change, without a separate submit step.
        search.setText("window");
        assertEquals(Arrays.asList("Sliding Window Protocols"), Screens.texts(topicList, R.id.chapter_item_tv));

        // A topic of another chapter is not found from this one.
        search.setText("Subnetting");
        // When nothing matches, the list is hidden and the not-found label is shown instead of an
        // empty list.
        assertEquals(View.GONE, topicList.getVisibility());
        assertEquals(View.VISIBLE, topics.findViewById(R.id.topic_tv_notfound).getVisibility());

        // Clearing the box shows the list again with all three topics of the chapter.
        search.setText("");
        assertEquals(View.VISIBLE, topicList.getVisibility());
        assertEquals(3, Screens.texts(topicList, R.id.chapter_item_tv).size());
    }

    @Test
    public void favouritesListWhatWasMarkedAndReloadOnResume() {
        ChaptersActivity chapters = Robolectric.buildActivity(ChaptersActivity.class).setup().get();
        chapters.findViewById(R.id.btn_favorite_list).performClick();
        // A controller is kept here instead of calling Screens.next, so the test can pause and
        // resume the same activity later.
        ActivityController<FavoriteTopicsActivity> controller = Robolectric.buildActivity(FavoriteTopicsActivity.class,
                shadowOf(chapters).getNextStartedActivity()).setup();
        FavoriteTopicsActivity favourites = controller.get();
        // A fresh database has no favourites, so the empty label is visible.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.favorite_tv_notfound).getVisibility());

        // Writes a favourite straight to the database, so the open screen does not know about it
        // yet. The title expected below ties the arguments 7 and 1 to that topic.
        new DB_Chapters(favourites).updateFavorite(7, 1);
        // The list must reload when the activity resumes; without that reload the not-found label
        // would stay visible and the list would stay empty.
        controller.pause().resume();
        RecyclerView list = favourites.findViewById(R.id.favorite_recyclerview);
        assertEquals(View.GONE, favourites.findViewById(R.id.favorite_tv_notfound).getVisibility());
        assertEquals(Arrays.asList("IPv4 Addressing and Subnetting"), Screens.texts(list, R.id.chapter_item_tv));
    }

    @Test
    public void searchFindsTopicsAcrossChapters() {
        SearchTopicsActivity search = Robolectric.buildActivity(SearchTopicsActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.search_rv_topic);
        // With an empty box, the search screen lists all ten topics from every chapter.
        assertEquals(10, Screens.texts(list, R.id.chapter_item_tv).size());

        EditText box = search.findViewById(R.id.search_edt_topic);
        box.setText("protocol");
        // The matches come from different chapters and appear in list order.
        assertEquals(Arrays.asList("Sliding Window Protocols", "User Datagram Protocol"), Screens.texts(list, R.id.chapter_item_tv));

        box.setText("token bus");
        // A phrase found in no title shows the not-found label.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_tv_notfound).getVisibility());

        // Narrowing the search to one match puts it at row 0, so tapping that row opens that
        // topic's details.
        box.setText("Datagram");
        Screens.row(list, 0).performClick();
        TopicDetailsActivity details = Screens.next(search, TopicDetailsActivity.class);
        assertTrue(shadowOf((WebView) details.findViewById(R.id.details_wv)).getLastLoadDataWithBaseURL().data.contains("8 bytes"));
    }
}
