/*
 * Acts as the home screen: it starts Mobile Ads, gives each card in the main grid a click action
 * by its position, and opens firstTime while the "isFirstRun" flag in EnPREFERENCE is still true.
 * The first card shows a dialog with a search string that can be copied to the clipboard, the
 * fourth opens Main4Activity with "ans" set to "T", and every other card opens papsel with its
 * position as the "pap" extra.
 */
package com.j.net_set_english;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Every child of this grid must be a CardView, because setSingleEvent casts each one.
     */
    GridLayout gridLayout;
    Intent nextIntent;
    ListViewCustomAdapter adapter;
    ListView albumList;
    ArrayList<String> albums;
    ArrayList<String> photos;
    private static final String TAG = "CardListActivity";
    private ListView listView;
    private CardArrayAdapter cardArrayAdapter;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridLayout=findViewById(R.id.mainGrid);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Card listeners are attached before the first-run check, so the home screen is ready
        // under firstTime.
        setSingleEvent(gridLayout);
        // The flag defaults to true, so firstTime opens on every launch
        // until firstTime stores false.
        SharedPreferences settings = getSharedPreferences("EnPREFERENCE", MODE_PRIVATE);
        boolean isFirstRun=settings.getBoolean("isFirstRun", true);
        if(isFirstRun){
            // MainActivity stays below firstTime, which returns here when it finishes.
            startActivity(new Intent(MainActivity.this,firstTime.class));
        }
    }
    private void setSingleEvent( GridLayout grid) {
        int i=0;
        while(i<grid.getChildCount()) {
            CardView cardView = (CardView) grid.getChildAt(i);
            // The counter moves up before it is captured, so positions are 1-based: the first card
            // gets 1 and the fourth gets 4.
            i=i+1;
            // A fresh local per pass gives each listener its own position instead of the shared
            // loop counter.
            int childPosition=i;
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(childPosition==1){
                        AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Search Following String in Google play for Download CBSE / UGC Paper I. Press Copy for copying String.\n\n\n String : sam demo store01 \n \n \n  \u0928\u0940\u091a\u0947 \u093f\u0926\u092f\u0947 \u0917\u092f\u0947 \u0935\u093e\u0915\u094d\u092f \u0915\u094b CBSE / UGC Paper I \u0917\u0941\u0917\u0932 \u092a\u094d\u0932\u0947 \u092a\u0930 \u0916\u094b\u091c\u0947\u0964 \u0915\u093e\u0945\u092a\u0940 \u092c\u091f\u0928 \u0926\u092c\u093e\u0930 \u0935\u093e\u0915\u094d\u092f \u0915\u0940 \u0915\u093e\u0945\u092a\u0940 \u0915\u0930\u0947\u0964\n\n\n \u0935\u093e\u0915\u094d\u092f \u0903 sam demo store01 ")
                                .setPositiveButton("Copy", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ClipboardManager clipboard = (ClipboardManager)
                                                getSystemService(Context.CLIPBOARD_SERVICE);
                                        // The text copied to the clipboard is "Sam Demo Store01"
                                        // under the clip label "UGCNET".
                                        ClipData clip = ClipData.newPlainText("UGCNET", "Sam Demo Store01");
                                        clipboard.setPrimaryClip(clip);
                                        // After copying, the home activity closes as well.
                                        finish();
                                    }
                                });
                        builder.create().show(); }
                    else if(childPosition==4){
                        nextIntent=new Intent(MainActivity.this,Main4Activity.class);
                        nextIntent.putExtra("ans","T");
                        startActivity(nextIntent);
                    }
                    else {
                        // The position goes out as text; papsel shows its longer list only for
                        // "2", so the third card sends "3" and gets the shorter list.
                        startActivity(new Intent(MainActivity.this,papsel.class).putExtra("pap", String.valueOf(childPosition)));
                    }
                }
            });
        }

    }

}
