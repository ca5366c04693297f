/*
 * Walks through the GATE screen, which switches within one activity between categories, the
 * questions of a topic and the bookmarked questions. Taps post work to the main looper, so the
 * helpers and tests idle it before looking up views. The field gate is set at the start of each
 * test, and openTopic and text both read it. Bookmarks are written through the screen and read
 * back through a new DB_Gate.
 */
package com.quarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Activity.GateQuestionsActivity;
import com.quarovik.DB.DB_Gate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GateQuestionsTest {

    /**
     * This must be assigned before openTopic or text is called.
     */
    private GateQuestionsActivity gate;

    private RecyclerView openTopic(int position) {
        Screens.row(gate.findViewById(R.id.gate_category_rv), position).performClick();
        // Runs the work the tap posted to the main looper, so the question list exists and is
        // filled before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return gate.findViewById(R.id.gate_mcq_rv);
    }

    private String text(int id) {
        // The id must name a TextView, or the cast throws.
        return ((TextView) gate.findViewById(id)).getText().toString();
    }

    @Test
    public void topicShowsItsQuestionsByMarkWithDetailsAndShare() {
        gate = Robolectric.buildActivity(GateQuestionsActivity.class).setup().get();
        // Before any topic is opened, the title reads "Categories".
        assertEquals("Categories", text(R.id.gate_tv_title));
        assertEquals(Arrays.asList("Data Link Layer", "Network Layer", "Transport Layer"),
                Screens.texts(gate.findViewById(R.id.gate_category_rv), R.id.gate_topicitem_tv_topic));

        RecyclerView questions = openTopic(0);
        assertEquals("MCQs", text(R.id.gate_tv_title));
        // The favourites button hides while questions are showing and comes back on the category
        // list.
        assertEquals(View.GONE, gate.findViewById(R.id.gate_img_btnOpenFavorite).getVisibility());
        assertEquals(Arrays.asList("In CSMA/CD, the minimum frame length depends on", "Which of the following is the role of the data link layer?"),
                Screens.texts(questions, R.id.mcq_item_tv_question));

        // The 2-mark button swaps the list to that question set. Its first row is then a different
        // question from the 1-mark list.
        gate.findViewById(R.id.gate_mcq_tv_btn2mark).performClick();
        View question = Screens.row(questions, 0);
        assertTrue(((TextView) question.findViewById(R.id.mcq_item_tv_question)).getText().toString().startsWith("A channel of 1 Mbps"));

        assertEquals(View.GONE, question.findViewById(R.id.mcq_item_details_container).getVisibility());
        // Show more unfolds the details and relabels itself "Hide Details".
        question.findViewById(R.id.mcq_item_tv_btnShowMore).performClick();
        assertEquals(View.VISIBLE, question.findViewById(R.id.mcq_item_details_container).getVisibility());
        assertEquals("Hide Details", ((TextView) question.findViewById(R.id.mcq_item_tv_btnShowMore)).getText().toString());
        assertEquals("A", ((TextView) question.findViewById(R.id.mcq_item_tv_answer)).getText().toString());
        assertEquals("2016", ((TextView) question.findViewById(R.id.mcq_item_tv_year)).getText().toString());
        assertTrue(((TextView) question.findViewById(R.id.mcq_item_tv_explanation)).getText().toString().contains("1/41"));

        question.findViewById(R.id.mcq_btn_sharemcq).performClick();
        Intent share = shadowOf(gate).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is "Q) " and the question, then the options A to D one per line, and it
        // ends with "Answer: " and the letter.
        assertTrue(shared.contains("Q) A channel of 1 Mbps"));
        assertTrue(shared.contains("A. About 2.4%\nB. About 50%\nC. About 10%\nD. About 24%"));
        assertTrue(shared.endsWith("Answer: A"));

        // Back returns to the categories inside the same activity instead of finishing it. The
        // idle lets the switch run.
        gate.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Categories", text(R.id.gate_tv_title));
        assertEquals(View.VISIBLE, gate.findViewById(R.id.gate_img_btnOpenFavorite).getVisibility());

        // Transport Layer has 1-mark questions only: the 2-mark button is hidden.
        openTopic(2);
        // Only the mark buttons that the topic has questions for are shown.
        assertEquals(View.GONE, gate.findViewById(R.id.gate_mcq_tv_btn2mark).getVisibility());
        assertEquals(View.VISIBLE, gate.findViewById(R.id.gate_mcq_tv_btn1mark).getVisibility());
    }

    @Test
    public void bookmarkedQuestionIsListedInFavouritesUntilRemoved() {
        gate = Robolectric.buildActivity(GateQuestionsActivity.class).setup().get();
        // Position 1 is "Network Layer". Its first 1-mark question is the one being bookmarked.
        RecyclerView questions = openTopic(1);
        Screens.row(questions, 0).findViewById(R.id.mcq_btn_toggle_favorite).performClick();
        assertEquals("Added To Bookmark", ShadowToast.getTextOfLatestToast());
        // The stored bookmark's getSr value of 4 identifies that first question.
        assertEquals(Integer.valueOf(4), new DB_Gate(gate).getFavoriteQuestions().get(0).getSr());

        // Switching to 2 marks and back binds the row again: it still shows bookmarked, and the
        // next tap removes the bookmark.
        gate.findViewById(R.id.gate_mcq_tv_btn2mark).performClick();
        gate.findViewById(R.id.gate_mcq_tv_btn1mark).performClick();
        ImageView toggle = Screens.row(questions, 0).findViewById(R.id.mcq_btn_toggle_favorite);
        // After rebinding, the tint is still the bookmark colour, so the row reads its state from
        // the database again.
        assertEquals(gate.getColor(R.color.bookmark), toggle.getImageTintList().getDefaultColor());
        toggle.performClick();
        assertEquals("Removed From Bookmark", ShadowToast.getTextOfLatestToast());
        assertTrue(new DB_Gate(gate).getFavoriteQuestions().isEmpty());
        // The third tap marks the question again, so the favourites view below has exactly one
        // entry.
        toggle.performClick();
        assertEquals("Added To Bookmark", ShadowToast.getTextOfLatestToast());

        // The previous button returns to the categories, which is where the favourites button
        // shows.
        gate.findViewById(R.id.gate_img_previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gate.findViewById(R.id.gate_img_btnOpenFavorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        questions = gate.findViewById(R.id.gate_mcq_rv);
        // Only the question bookmarked in Network Layer is listed.
        assertEquals(Arrays.asList("How many usable host addresses does a /26 IPv4 subnet have?"),
                Screens.texts(questions, R.id.mcq_item_tv_question));

        // Removing the bookmark from this view also drops the row. The list then becomes empty, so
        // the not-found label replaces it.
        Screens.row(questions, 0).findViewById(R.id.mcq_btn_toggle_favorite).performClick();
        assertEquals("Removed From Bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, gate.findViewById(R.id.gate_tv_notFound).getVisibility());
        assertEquals(View.GONE, gate.findViewById(R.id.gate_mcq_rv).getVisibility());
        assertTrue(new DB_Gate(gate).getFavoriteQuestions().isEmpty());
    }
}
