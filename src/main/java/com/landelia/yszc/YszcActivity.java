package com.landelia.yszc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import shifangyishou.client.R;

/**
 * The user agreement and privacy policy page; leaving it goes back to the consent screen, which
 * finished itself when it opened this page.
 */
public class YszcActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yszc);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen button leaves the same way as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The consent screen is no longer beneath this page, so it is started anew; finish then
        // drops this page.
        startActivity(new Intent(this, YszcFirstActivity.class));
        finish();
    }
}
