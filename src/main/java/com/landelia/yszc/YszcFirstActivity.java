/*
 * Gate screen that runs before SplashActivity. If the stored flag says the user has agreed, it
 * forwards at once; otherwise it shows agree and quit buttons and two links to YszcActivity.
 * Agreeing stores "1" under tongyi_yszc in the "myPrefs" preferences, so later launches skip the
 * screen.
 */
package com.landelia.yszc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.landelia.gromore.SplashActivity;

import shifangyishou.client.R;

public class YszcFirstActivity extends Activity {
    private Button yesButton ;
    private Button noButton ;
    private TextView ys1Button ;
    private TextView ys2Button ;
    /**
     * Destination after agreement, used both by the early skip and by the agree button.
     */
    private   Class next_activity = SplashActivity.class;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // The getter returns an empty string, never null, when the key is absent, so a first
        // launch falls through to the layout.
        String isYszc_tongyi =getStringFromLocalStorage("tongyi_yszc");
        if(isYszc_tongyi!=null && isYszc_tongyi.equals("1")){
            Intent intent = new Intent(YszcFirstActivity.this,next_activity);
            startActivity(intent);
            finish();
            // Returning here skips setContentView and the listener setup once this activity is
            // finishing.
            return;
        }
        setContentView(R.layout.activity_yszc_first);
         yesButton = findViewById(R.id.btn_tongyi);
         noButton = findViewById(R.id.btn_quit);
         ys1Button = findViewById(R.id.goto_yszc1);
         ys2Button = findViewById(R.id.goto_yszc2);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
                    // Ends the whole process after finishing this activity.
                    System.exit(0);
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes to disk asynchronously, but later reads in this process see the
                // value at once.
                saveStringToLocalStorage("tongyi_yszc","1");
                Intent intent = new Intent(YszcFirstActivity.this,next_activity);
                startActivity(intent);
                finish();
            }
        });

        ys1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YszcFirstActivity.this,YszcActivity.class);
                startActivity(intent);
                // This activity finishes when the policy screen opens, so it is no longer on the
                // back stack behind it.
                finish();
            }
        });
        ys2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YszcFirstActivity.this,YszcActivity.class);
                startActivity(intent);
                // Both links open the same YszcActivity.
                finish();
            }
        });
    }
    // 保存字符串到本地存储
    public void saveStringToLocalStorage(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // 从本地存储取出字符串
    public String getStringFromLocalStorage(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        // A missing key yields "".
        return sharedPreferences.getString(key, "");
    }
}
