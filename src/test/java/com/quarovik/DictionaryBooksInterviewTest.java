/*
 * Checks the dictionary, reference book and interview screens against the bundled content, reading
 * rows through Screens. The dictionary test also pins down how a row's expanded state survives
 * recycling, and the books test checks that a cover image is decoded.
 */
package com.quarovik;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Activity.DictionaryActivity;
import com.quarovik.Activity.InterviewQuestionsActivity;
import com.quarovik.Activity.ReferenceBooksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DictionaryBooksInterviewTest {

    @Test
    public void dictionarySearchesAndExpandsADescription() {
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        RecyclerView list = dictionary.findViewById(R.id.dictinary_rv);
        // With the box empty, all seven terms show.
        assertEquals(7, Screens.texts(list, R.id.dictinary_item_tv_name).size());

        EditText search = dictionary.findViewById(R.id.dictinary_edt_search);
        // The lowercase fragment matches "Router", so this filter also ignores case.
        search.setText("rout");
        assertEquals(Arrays.asList("Router"), Screens.texts(list, R.id.dictinary_item_tv_name));

        search.setText("firewall");
        // With no match, the list is hidden and the not-found label is shown.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, dictionary.findViewById(R.id.dictinary_tv_notfound).getVisibility());

        search.setText("");
        assertEquals(View.VISIBLE, list.getVisibility());
        // Clearing the filter brings back the list and all seven terms.
        assertEquals(7, Screens.texts(list, R.id.dictinary_item_tv_name).size());

        View row = Screens.row(list, 0);
        View description = row.findViewById(R.id.dictinary_item_description_container);
        // Each row starts folded.
        assertEquals(View.GONE, description.getVisibility());
        // Tapping the row unfolds its description container.
        row.performClick();
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("The maximum rate at which data can be sent over a link, in bits per second.",
                ((TextView) row.findViewById(R.id.dictinary_item_tv_description)).getText().toString());
        // Recycled for another term, the row shows that term folded; back on its own, expanded.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        // The adapter's bindViewHolder is called directly to imitate recycling without scrolling.
        // The holder keeps the same views, so description still points at the live container.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, description.getVisibility());
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, description.getVisibility());
        // A second tap on the same row folds it, so the click toggles the state rather than only
        // opening it.
        row.performClick();
        assertEquals(View.GONE, description.getVisibility());
    }

    @Test
    public void referenceBooksShowTheirDetailsAndCoverFromAssets() {
        ReferenceBooksActivity books = Robolectric.buildActivity(ReferenceBooksActivity.class).setup().get();
        RecyclerView list = books.findViewById(R.id.reference_recyclerview);
        // Three books are bundled.
        assertEquals(3, Screens.texts(list, R.id.reference_item_tv_bookname).size());
        View row = Screens.row(list, 1);
        assertEquals("Data Communications and Networking", ((TextView) row.findViewById(R.id.reference_item_tv_bookname)).getText().toString());
        // The expected strings include the "-" and "Pub : " prefixes that the row displays.
        assertEquals("-Behrouz A. Forouzan", ((TextView) row.findViewById(R.id.reference_item_tv_author)).getText().toString());
        assertEquals("Pub : McGraw-Hill", ((TextView) row.findViewById(R.id.reference_item_tv_publication)).getText().toString());
        ImageView cover = row.findViewById(R.id.reference_img_book);
        // The cast requires a BitmapDrawable, and the height of 80 pixels checks the decoded cover
        // image itself.
        assertEquals(80, ((BitmapDrawable) cover.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void interviewTabsShowBasicAndIntermediateQuestions() {
        InterviewQuestionsActivity interview = Robolectric.buildActivity(InterviewQuestionsActivity.class).setup().get();
        RecyclerView list = interview.findViewById(R.id.interview_rv);
        // The basic tab is the one showing when the screen opens.
        assertEquals(Arrays.asList("What are the seven layers of the OSI model?", "What is the difference between a hub, a switch and a router?",
                "What is the difference between TCP and UDP?"), Screens.texts(list, R.id.interview_item_tv_question));

        // The intermediate selector replaces the contents of the same list; it does not start a
        // new screen.
        interview.findViewById(R.id.interview_tv_questionSelector_intermediate).performClick();
        assertEquals(Arrays.asList("How does the TCP three-way handshake work?", "What happens when you type a URL into a browser and press Enter?",
                "How does ARP find the MAC address for an IP address?"), Screens.texts(list, R.id.interview_item_tv_question));
    }
}
