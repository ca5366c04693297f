/*
 * Checks that every dashboard card and every menu entry of MainActivity starts the expected screen
 * or intent. For each tap it reads the intent that Robolectric records, without starting the
 * target.
 */
package com.quarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.quarovik.Activity.ChaptersActivity;
import com.quarovik.Activity.DeveloperActivity;
import com.quarovik.Activity.DictionaryActivity;
import com.quarovik.Activity.FavoriteTopicsActivity;
import com.quarovik.Activity.GateQuestionsActivity;
import com.quarovik.Activity.InterviewQuestionsActivity;
import com.quarovik.Activity.ReferenceBooksActivity;
import com.quarovik.Activity.SearchTopicsActivity;
import com.quarovik.Activity.ToolsActivity;
import com.quarovik.Activity.VideosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachCardOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cards and screens arrays are paired by index, so a new card needs its screen added
        // at the same position.
        int[] cards = {R.id.main_card_chapters, R.id.main_card_videos, R.id.main_card_gate, R.id.main_card_search,
                R.id.main_card_dictionary, R.id.main_card_reference, R.id.main_card_interview, R.id.main_card_tools,
                R.id.main_card_favorite};
        Class<?>[] screens = {ChaptersActivity.class, VideosActivity.class, GateQuestionsActivity.class, SearchTopicsActivity.class,
                DictionaryActivity.class, ReferenceBooksActivity.class, InterviewQuestionsActivity.class, ToolsActivity.class,
                FavoriteTopicsActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            // getNextStartedActivity takes one intent off the queue per tap, so each loop pass
            // reads only its own card's intent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuOpensDeveloperSharesAndRates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(DeveloperActivity.class.getName(), clickMenu(main, R.id.dashboard_menu_developer).getComponent().getClassName());

        Intent share = clickMenu(main, R.id.dashboard_menu_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the start of the message is checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download Computer Networks App"));

        Intent rate = clickMenu(main, R.id.dashboard_menu_rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate Us opens the store page for the package com.quarovik.
        assertEquals("market://details?id=com.quarovik", rate.getDataString());
    }

    /**
     * Opens the popup again on each call and takes the latest one that ShadowPopupMenu recorded.
     * It then calls the menu's click listener directly with the item, which runs MainActivity's
     * handler.
     */
    private Intent clickMenu(MainActivity main, int itemId) {
        main.findViewById(R.id.main_btn_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        return shadowOf(main).getNextStartedActivity();
    }
}
