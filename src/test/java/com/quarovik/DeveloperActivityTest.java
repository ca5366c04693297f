/*
 * Taps each control on the developer screen and checks the intent that Robolectric records in
 * place of starting another app. It checks the version line first, then the mail, dial and share
 * intents, and finally that back finishes the activity.
 */
package com.quarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quarovik.Activity.DeveloperActivity;
import com.quarovik.Helpers.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {

    @Test
    public void rowsStartMailCallAndShare() {
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        // This depends on both app_name and the build's version name.
        assertEquals("Computer Networks 1.2", ((TextView) developer.findViewById(R.id.dev_tv_appinfo)).getText().toString());

        developer.findViewById(R.id.dev_email).performClick();
        // getNextStartedActivity takes the oldest recorded intent off the queue, so each tap's
        // intent is read straight after that tap.
        Intent mail = shadowOf(developer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + Constant.ASWDCEmailAddress, mail.getDataString());

        developer.findViewById(R.id.dev_phone).performClick();
        Intent call = shadowOf(developer).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + Constant.AdminMobileNo, call.getDataString());

        developer.findViewById(R.id.dev_share).performClick();
        Intent share = shadowOf(developer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Constant.APP_SHARE_MESSAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        developer.findViewById(R.id.developer_img_previous).performClick();
        // Under Robolectric, finish() only marks the activity as finishing, and isFinishing
        // reports that flag.
        assertTrue(developer.isFinishing());
    }
}
