/*
 * Lists exam sessions for the chosen paper and opens one when tapped. A "pap" extra of "2" loads
 * the long list, December 2004 through June 2020; any other value loads the short list, June 2012
 * through November 2017. Both lists end with a "--" row that opens nothing. With a network
 * connection, tapping any other row opens Main2Activity, with "ans" set to that row's label
 * followed by the "pap" value. A banner ad is also requested.
 */
package com.j.net_set_english;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class papsel extends AppCompatActivity {
    /**
     * This is kept as a field because the item listener reads "pap" again on each tap.
     */
    Intent incomingIntent;
    Intent nextIntent;
    ListViewCustomAdapter adapter;
    ListView albumList;
    /**
     * albums and photos are filled together by fillData or fillData1 and passed side by side to
     * the adapter.
     */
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
        setContentView(R.layout.activity_papsel);
        incomingIntent = getIntent();
        listView=findViewById(R.id.card_listView);
        albumList = findViewById(R.id.lvAlbum);
        // getStringExtra returns null when "pap" is absent, and compareTo on that null throws.
        if(incomingIntent.getStringExtra("pap").compareTo("2")==0){
            fillData();
        }
        else
            fillData1();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The adapter is built only after a fill method has run, so both lists are non-null here.
        adapter = new ListViewCustomAdapter(papsel.this,albums ,photos);
        albumList.setAdapter(adapter);
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The network is checked on every tap; without it only a toast appears.
                if(!new getconn().isNetworkAvailable(papsel.this)){
                    Toast.makeText(getApplicationContext(),"Check Internet Connection",Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(getApplicationContext(),albums.get(position),Toast.LENGTH_LONG).show();
                    if (albums.get(position) != "--") {
                        nextIntent = new Intent(papsel.this, Main2Activity.class);
                        // For example, "June 2012" with pap "3" gives "June 20123".
                        nextIntent.putExtra("ans", albums.get(position) + incomingIntent.getStringExtra("pap"));
                        startActivity(nextIntent);
                    }
                }
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested after the list is ready, so an ad failure does not stop the
        // list.
        mAdView.loadAd(adRequest);
    }
    /**
     * Adds 32 sessions plus the "--" row, 33 in all, to each list in the same order.
     */
    private void fillData() {
        albums = new ArrayList<String>();
        photos = new ArrayList<String>();
        albums.add("December 2004");
        albums.add("December 2005");
        albums.add("June 2006");
        albums.add("December 2006");
        albums.add("June 2007");
        albums.add("December 2007");
        albums.add("June 2008");
        albums.add("December 2008");
        albums.add("June 2009");
        albums.add("December 2009");
        albums.add("June 2010");
        albums.add("December 2010");
        albums.add("June 2011");
        albums.add("December 2011");
        albums.add("June 2012");
        albums.add("December 2012");
        albums.add("June 2013");
        albums.add("Sptember 2013");
        albums.add("December 2013");
        albums.add("June 2014");
        albums.add("December 2014");
        albums.add("June 2015");
        albums.add("December 2015");
        albums.add("July 2016");
        albums.add("August 2016");
        albums.add("January 2017");
        albums.add("November 2017");
        albums.add("July 2018");
        albums.add("December 2018");
        albums.add("June 2019");
        albums.add("December 2019");
        albums.add("June 2020");
        // The "--" row closes the list and is skipped on tap.
        albums.add("--");

        // photos repeats albums entry for entry, keeping both lists the same length.
        photos.add("December 2004");
        photos.add("December 2005");
        photos.add("June 2006");
        photos.add("December 2006");
        photos.add("June 2007");
        photos.add("December 2007");
        photos.add("June 2008");
        photos.add("December 2008");
        photos.add("June 2009");
        photos.add("December 2009");
        photos.add("June 2010");
        photos.add("December 2010");
        photos.add("June 2011");
        photos.add("December 2011");
        photos.add("June 2012");
        photos.add("December 2012");
        photos.add("June 2013");
        photos.add("Sptember 2013");
        photos.add("December 2013");
        photos.add("June 2014");
        photos.add("December 2014");
        photos.add("June 2015");
        photos.add("December 2015");
        photos.add("July 2016");
        photos.add("August 2016");
        photos.add("January 2017");
        photos.add("November 2017");
        photos.add("July 2018");
        photos.add("December 2018");
        photos.add("June 2019");
        photos.add("December 2019");
        photos.add("June 2020");
        photos.add("--");
    }
    /**
     * Adds 13 sessions plus "--", 14 rows, matching the June 2012 to November 2017 span of the
     * long list.
     */
    private void fillData1() {
        albums = new ArrayList<String>();
        photos = new ArrayList<String>();
        albums.add("June 2012");
        albums.add("December 2012");
        albums.add("June 2013");
        albums.add("Sptember 2013");
        albums.add("December 2013");
        albums.add("June 2014");
        albums.add("December 2014");
        albums.add("June 2015");
        albums.add("December 2015");
        albums.add("July 2016");
        albums.add("August 2016");
        albums.add("January 2017");
        albums.add("November 2017");
        albums.add("--");
        // photos again mirrors albums one for one.
        photos.add("June 2012");
        photos.add("December 2012");
        photos.add("June 2013");
        photos.add("Sptember 2013");
        photos.add("December 2013");
        photos.add("June 2014");
        photos.add("December 2014");
        photos.add("June 2015");
        photos.add("December 2015");
        photos.add("July 2016");
        photos.add("August 2016");
        photos.add("January 2017");
        photos.add("November 2017");
        photos.add("--");
    }

    }
