/*
 * Hosts one of three tool fragments, chosen by the "FRAGMENT" string extra of the starting Intent.
 * The chosen fragment is placed in the frame container with a single replace and commit.
 */
package com.quarovik.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quarovik.Fragment.IPCalculatorFragment;
import com.quarovik.Fragment.IPInformationFragment;
import com.quarovik.Fragment.PingFragment;
import com.quarovik.R;

public class FragmentHandlerActivity extends AppCompatActivity {
    private String fragmentName;
    private FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_handler);

        fragmentName = getIntent().getStringExtra("FRAGMENT");
        ft = getSupportFragmentManager().beginTransaction();
        main();
    }

    private void main() {
        // Only "IP_INFORMATION", "IP_CALCULATOR" and "PING" match. Any other name adds nothing and
        // leaves the transaction uncommitted. A missing extra gives null, and a switch on a null
        // String throws a NullPointerException.
        switch (fragmentName) {
            case "IP_INFORMATION":
                ft.replace(R.id.fragment_frame_container, new IPInformationFragment());
                ft.commit();
                break;
            case "IP_CALCULATOR":
                ft.replace(R.id.fragment_frame_container, new IPCalculatorFragment());
                ft.commit();
                break;
            case "PING":
                ft.replace(R.id.fragment_frame_container, new PingFragment());
                ft.commit();
                break;
        }
    }
}
