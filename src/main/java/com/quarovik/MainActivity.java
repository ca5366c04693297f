/*
 * The app's dashboard screen: it inflates activity_main, looks up a menu button and nine cards,
 * then attaches click handlers to them. Each card tap hands this activity and one target activity
 * class to Helper.changeActivity. The menu button opens a popup with three actions: open the
 * developer screen, share a text message, or open the app's store page. The fields are filled by
 * init and only then used by main, so that call order must hold.
 */
package com.quarovik;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import com.quarovik.Helpers.Helper;

public class MainActivity extends AppCompatActivity {
    private ImageView menuBtn;
    /**
     * Nine dashboard cards; init fills each one and main gives each a single click handler that
     * opens one activity.
     */
    private CardView
            cardChapter,
            cardVideos,
            cardGate,
            cardSearch,
            cardDictionary,
            cardReference,
            cardInterview,
            cardTools,
            cardFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setContentView must come first so the lookups in init resolve against activity_main, and
        // init must run before main, since main calls setOnClickListener on the fields init fills.
        init();
        main();
    }

    /**
     * Looks up views by id in the inflated layout; an id missing from activity_main leaves its
     * field null, and main would then throw when it sets that field's listener.
     */
    private void init() {
        menuBtn = findViewById(R.id.main_btn_menu);

        cardChapter = findViewById(R.id.main_card_chapters);
        cardVideos = findViewById(R.id.main_card_videos);
        cardGate = findViewById(R.id.main_card_gate);
        cardSearch = findViewById(R.id.main_card_search);
        cardDictionary = findViewById(R.id.main_card_dictionary);
        cardReference = findViewById(R.id.main_card_reference);
        cardInterview = findViewById(R.id.main_card_interview);
        cardTools = findViewById(R.id.main_card_tools);
        cardFavorite = findViewById(R.id.main_card_favorite);
    }

    private void main() {
        menuBtn.setOnClickListener(view -> {
            // A new PopupMenu is built on every tap, anchored to the tapped view and inflated from
            // dashboard_menu.
            PopupMenu popupMenu = new PopupMenu(MainActivity.this, view);
            popupMenu.getMenuInflater().inflate(R.menu.dashboard_menu, popupMenu.getMenu());
            // setForceShowIcon exists only from API 29 (Q); on older versions the call is skipped
            // and icon display is left to the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popupMenu.setForceShowIcon(true);
            }
            popupMenu.show();
            // The item listener is attached right after show; taps reach it on the main thread
            // only after this click handler returns, so none is missed.
            popupMenu.setOnMenuItemClickListener(item -> {

                if (item.getItemId() == R.id.dashboard_menu_developer) {

                    Helper.changeActivity(MainActivity.this, DeveloperActivity.class);

                } else if (item.getItemId() == R.id.dashboard_menu_share) {

                    // Implicit ACTION_SEND carrying plain text, started without a chooser, so the
                    // system picks or asks which app receives the share text.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,"Download Computer Networks App For Preparing Gate, Interview, GTU And Other Competitive Exams.\n\nDownload Platforms:\n\nAndroid: http://apps.example/a_acn\nIOS: http://apps.example/a_icn");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);

                } else if (item.getItemId() == R.id.dashboard_menu_rateus) {

                    // The market scheme needs a store app to handle it; with none installed,
                    // startActivity throws ActivityNotFoundException, and a toast says so.
                    Intent rateus = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    try {
                        startActivity(rateus);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.this, "No app store found", Toast.LENGTH_SHORT).show();
                    }
                }

                // Returns true for every item, including ids that no branch matches, which marks
                // each menu click as handled.
                return true;
            });
        });

        // Each card maps to exactly one target class; Helper.changeActivity receives this activity
        // as context plus the class to open.
        cardGate.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, GateQuestionsActivity.class));
        cardChapter.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, ChaptersActivity.class));
        cardVideos.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, VideosActivity.class));
        cardSearch.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, SearchTopicsActivity.class));
        cardFavorite.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, FavoriteTopicsActivity.class));
        cardReference.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, ReferenceBooksActivity.class));
        cardTools.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, ToolsActivity.class));
        cardInterview.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, InterviewQuestionsActivity.class));
        cardDictionary.setOnClickListener(view -> Helper.changeActivity(MainActivity.this, DictionaryActivity.class));
    }
}
