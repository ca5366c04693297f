/*
 * Hosts the gate-question screens in one frame. main shows GateCategoryFragment first, without a
 * back-stack entry, and the favorite button pushes GateMcqFragment onto the back stack with an
 * animation. Back, from either the previous button or the system, pops one entry and restores the
 * "Categories" title and the favorite button, or finishes the activity when nothing is stacked.
 * OPEN_FAVORITE is true only while the pushed MCQ screen is open.
 */
package com.quarovik.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarovik.Fragment.GateCategoryFragment;
import com.quarovik.Fragment.GateMcqFragment;
import com.quarovik.R;

public class GateQuestionsActivity extends AppCompatActivity {
    private ImageView previousBtn, favoriteBtn;
    private TextView titleTv;
    /**
     * Public, so code outside this class can read it; it is set when the favorites MCQ screen is
     * pushed and cleared on every pop.
     */
    public boolean OPEN_FAVORITE = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_questions);
        init();
        main();
    }

    private void init() {
        previousBtn = findViewById(R.id.gate_img_previous);
        favoriteBtn = findViewById(R.id.gate_img_btnOpenFavorite);
        titleTv = findViewById(R.id.gate_tv_title);
    }

    /**
     * Public, so the hosted fragments can change the title; both back handlers reset it to
     * "Categories".
     */
    public void setTitleTv(String title) {
        titleTv.setText(title);
    }

    private void main() {
        setTitleTv("Categories");
        // Repeats the steps in onBackPressed, so both back paths leave the title, the flag and the
        // button in the same state.
        previousBtn.setOnClickListener(view -> {
            FragmentManager manager = getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
                if (OPEN_FAVORITE) OPEN_FAVORITE = false;
                setTitleTv("Categories");
                setFavoriteVisibility(true);
            } else {
                finish();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Not added to the back stack, so a back press on this screen finishes the activity
        // instead of emptying the frame.
        ft.replace(R.id.gate_fragment_frameContainer, new GateCategoryFragment());
        ft.commit();

        favoriteBtn.setOnClickListener(view -> {
            OPEN_FAVORITE = true;
            // Hidden at once, so a second tap before the MCQ screen shows stacks no second entry.
            setFavoriteVisibility(false);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
                    .replace(R.id.gate_fragment_frameContainer, new GateMcqFragment())
                    .addToBackStack(null)
                    .commit();
        });
    }

    public void setFavoriteVisibility(boolean isVisible) {
        if (isVisible) {
            favoriteBtn.setVisibility(View.VISIBLE);
        } else {
            favoriteBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            if (OPEN_FAVORITE) OPEN_FAVORITE = false;
            setTitleTv("Categories");
            setFavoriteVisibility(true);
        } else {
            finish();
        }
    }
}
