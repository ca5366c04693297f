/*
 * Shows a menu of three network tools. Each card opens FragmentHandlerActivity with a FRAGMENT
 * extra naming the tool (PING, IP_INFORMATION or IP_CALCULATOR), and the back image closes the
 * screen. init must run before main, because main attaches listeners to the views that init looks
 * up.
 */
package com.quarovik.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.quarovik.R;

public class ToolsActivity extends AppCompatActivity {
    private CardView pingCard,ipInfoCard,ipCalCard;
    private ImageView previousBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        init();
        main();
    }
    private void init(){
        pingCard = findViewById(R.id.tools_card_ping);
        ipInfoCard = findViewById(R.id.tools_card_ipinfo);
        ipCalCard = findViewById(R.id.tools_card_calculator);
        previousBtn = findViewById(R.id.favorite_img_previous);
    }
    private void main(){
        pingCard.setOnClickListener(view -> openActivity("PING"));
        ipInfoCard.setOnClickListener(view -> openActivity("IP_INFORMATION"));
        ipCalCard.setOnClickListener(view -> openActivity("IP_CALCULATOR"));
        previousBtn.setOnClickListener(view -> finish());
    }
    /**
     * Each tap starts a new FragmentHandlerActivity; the FRAGMENT string is the only extra it
     * receives to choose the tool.
     */
    private void openActivity(String FRAGMENT){
        Intent intent = new Intent(this,FragmentHandlerActivity.class);
        intent.putExtra("FRAGMENT",FRAGMENT);
        startActivity(intent);
    }
}
