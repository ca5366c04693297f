/*
 * Shows the app's name and version, and turns four taps into actions: back closes the screen, and
 * the email, phone and share rows each start another app through an implicit intent. onCreate
 * inflates the layout, then init looks up the views, then main fills them and sets their
 * listeners.
 */
package com.quarovik.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarovik.BuildConfig;
import com.quarovik.Helpers.Constant;
import com.quarovik.R;

/**
 * The developer screen from the dashboard menu: the app's name and version, and rows to mail,
 * call and share.
 */
public class DeveloperActivity extends AppCompatActivity {
    private ImageView btnPrevious;
    private TextView appInfoTV;
    private LinearLayout emailRow, phoneRow, shareRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        // init must run after setContentView, because findViewById only searches the inflated
        // layout. It must also run before main, which uses every field it sets, so a missing id
        // fails there.
        init();
        main();
    }

    private void init() {
        btnPrevious = findViewById(R.id.developer_img_previous);
        appInfoTV = findViewById(R.id.dev_tv_appinfo);
        emailRow = findViewById(R.id.dev_email);
        phoneRow = findViewById(R.id.dev_phone);
        shareRow = findViewById(R.id.dev_share);
    }

    private void main() {
        // With app_name "Computer Networks" and version name "1.2", this reads "Computer Networks
        // 1.2", which is what DeveloperActivityTest checks.
        appInfoTV.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        btnPrevious.setOnClickListener(view -> finish());
        emailRow.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constant.ASWDCEmailAddress))));
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        phoneRow.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constant.AdminMobileNo))));
        shareRow.setOnClickListener(view -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.APP_SHARE_MESSAGE);
            // The plain-text MIME type limits the receivers the system offers to apps that accept
            // text.
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        });
    }
}
