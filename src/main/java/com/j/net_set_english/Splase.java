/*
 * Shows the splash layout, then after 3000 ms a Handler on the main thread starts MainActivity and
 * finishes the splash, so Back does not return to it.
 */
package com.j.net_set_english;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Splase extends AppCompatActivity {
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splase);
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent i = new Intent(Splase.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, 3000);
    }
}
