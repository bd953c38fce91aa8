/*
 * Runs a multiple-choice test one question at a time, using a cursor over all qst rows that share
 * the first distinct sub value. Next and Prev move that one cursor, res, and redraw the question,
 * the four options, any option pictures, and a shared passage and picture read from pf. Each
 * cursor position indexes a row of TestAs, which holds two values from the row and the letter the
 * user picked. The End button passes these columns to Main5Activity, and Report and the Hindi
 * button read the row under the cursor. Ads from two SDKs start in onCreate, and an interstitial
 * is requested on every tenth Next press.
 */
package com.j.net_set_english;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;

public class Main4Activity extends AppCompatActivity {
    /**
     * Built anew on each tenth Next press; showInterstitial reads whichever instance was built
     * last.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Main question cursor shared by every listener. Its position is the index into TestAs, so
     * moving it changes which TestAs row the radio listener writes.
     */
    public Cursor res ;
    /**
     * Short-lived cursor for one pf lookup, closed straight after each use.
     */
    public Cursor res1 ;
    getdataback decrypter;
    getconn connection;
    TextView InHindi ;
    DatabaseHelper myDb;
    private AdView mAdView;
    /**
     * Next-press counter set to 1 in onCreate and raised before the check, so the first ad request
     * comes on the 9th press (xcount 10), then the 19th, 29th and so on.
     */
    int xcount;
    private StartAppNativeAd startAppNativeAd;
    private String appid = "YOUR_STARTAPP_APP_ID";
    /**
     * Built with this at field setup, before onCreate has run.
     */
    private StartAppAd startapad = new StartAppAd(this);
    /**
     * Read from the "qs" extra and handed on unchanged as "qt" when the test ends.
     */
    String questionType;
    private int count;

    /**
     * One row per cursor position: [0] is column 15 of the row, [1] the trimmed decrypted column
     * 6, and [2] the picked letter A to D, or null until one is picked. onCreate gives it 100
     * rows.
     */
    public String[][] TestAs ;

    /**
     * One-based number of the first question, so 1 after moveToFirst.
     */
    int posno = 0;

    /**
     * Sets up the ads, the database and the first question, then wires every button. Most of the
     * wiring happens only when the question cursor has rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The StartApp SDK is set up before super.onCreate and before the StartAppAd calls below.
        StartAppSDK.init(this, appid);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        StartAppAd.disableSplash();

        startAppNativeAd = new StartAppNativeAd(this);
        startapad.loadAd(StartAppAd.AdMode.AUTOMATIC);

        // Shows a StartApp ad as soon as the screen opens, separate from the instance loaded just
        // above.
        StartAppAd.showAd(this);


        Intent intent = getIntent();

        TestAs = new String[100][3];
        xcount = 1;
        myDb = new DatabaseHelper(this);
        connection = new getconn();
        InHindi = (TextView) findViewById(R.id.hinditext);
        // The launching intent must carry an "ans" extra, because getStringExtra returns null when
        // it is absent and toString would then throw.
        final String ans = intent.getStringExtra("ans").toString();
        questionType = intent.getStringExtra("qs");
        decrypter = new getdataback();
        try {
            // Runs before the first query. An IOException is only printed, and the queries below
            // still run.
            myDb.copydatabase(getApplicationInfo().dataDir + "/databases/data.sqlite", "banner.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        res = myDb.getDistinctDatatest("sub", "qst");
        res.moveToFirst();
        // Takes the first distinct sub value and loads every qst row for it, then closes the
        // distinct result. getString(0) above needs at least one row in it.
        Cursor distinct = res;
        res = myDb.getAllDatatest("sub='"+res.getString(0).toString()+"'", "qst");
        distinct.close();
        // Fixed at the row count. End uses it as the copy bound and sends it as "tq".
        final int totalQuestions = res.getCount();
        // When there are no rows, none of the question, navigation, End or answer wiring is set
        // up. Only Report and the Hindi button below get listeners.
        if (res.getCount() > 0) {
            res.moveToFirst();
            posno = res.getPosition() + 1;
            final TextView qstPara = (TextView) findViewById(R.id.Qstpara);
            qstPara.setText("");
            final ImageView qstImage = (ImageView) findViewById(R.id.qstimg);
            // Resource id 0 clears any picture left in the view.
            qstImage.setImageResource(0);
            final TextView qstText = (TextView) findViewById(R.id.Qst);
            final RadioButton opta = (RadioButton) findViewById(R.id.OptA);
            final RadioButton optb = (RadioButton) findViewById(R.id.OptB);
            final RadioButton optc = (RadioButton) findViewById(R.id.OptC);
            final RadioButton optd = (RadioButton) findViewById(R.id.OptD);
            final Button pre = (Button) findViewById(R.id.PreBnt);
            final Button next = (Button) findViewById(R.id.NxtBnt);
            final Button End = (Button) findViewById(R.id.EndBnt);

            // Row columns used on this screen: 0 is the question, 1 to 4 are options A to D, 6 is
            // kept as the answer, 9 is the pf key, 10 is the Hindi text, 11 to 14 are picture
            // names for options A to D, and 15 is copied into TestAs.
            qstText.setText(decrypter.decryptIt(res.getString(0).toString()));
            opta.setText(decrypter.decryptIt(res.getString(1).toString()));
            optb.setText(decrypter.decryptIt(res.getString(2).toString()));
            optc.setText(decrypter.decryptIt(res.getString(3).toString()));
            optd.setText(decrypter.decryptIt(res.getString(4).toString()));
            // An option whose decrypted text is "." is drawn as a picture, as on Next and Prev.
            if(decrypter.decryptIt(res.getString(1)).toString().trim().equals("."))
            {
                // The picture asset is the column 11 name plus ".png". setCompoundDrawables draws
                // with the bounds already set on the drawable, so setBounds to the intrinsic size
                // must come first.
                BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(11).toString() + ".png"));
                bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                opta.setCompoundDrawables(bp,null,null,null);
            }
            if(decrypter.decryptIt(res.getString(2)).toString().trim().equals("."))
            {
                BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(12).toString() + ".png"));
                bp.setBounds(0, 0, bp.getIntrinsicWidth() ,bp.getIntrinsicHeight());
                optb.setCompoundDrawables(bp ,null,null,null);
            }
            if(decrypter.decryptIt(res.getString(3)).toString().trim().equals("."))
            {
                BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(13).toString() + ".png"));
                bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                optc.setCompoundDrawables(bp,null,null,null);
            }
            if(decrypter.decryptIt(res.getString(4)).toString().trim().equals("."))
            {
                BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(14).toString() + ".png"));
                bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                optd.setCompoundDrawables(bp,null,null,null);
            }

            // Fills row 0 of TestAs. Later rows are filled only when Next or Prev reaches them.
            TestAs[res.getPosition()][0] = res.getString(15).toString();
            TestAs[res.getPosition()][1] = decrypter.decryptIt(res.getString(6).toString()).trim();

            // Load the passage and picture shared by this question, if any
            if (!res.getString(9).toString().trim().equals("1")) {
                res1 = myDb.getAllData("sno='" + res.getString(9).toString().trim() + "'", "pf");
                if (res1.getCount() > 0) {
                    res1.moveToFirst();
                    qstPara.setText(res1.getString(1).toString());
                    // This is a string comparison: "2" and "10" sort after "1" and show a picture,
                    // while "1", "0" and "" do not.
                    if (res1.getString(2).toString().trim().compareTo("1") > 0) {
                        qstImage.setImageBitmap(getBitmapFromAssets(res1.getString(2).toString() + ".png"));
                    }
                }
                // Closed whether or not a pf row was found.
                res1.close();
            }

            // Moves to the next row and redraws it. At the last row the cursor stays, but the
            // counter still rises, the Hindi text is cleared, and the ad check still runs.
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() only asks the activity to close, so the rest of this handler still
                    // runs for this click.
                    if(!connection.isNetworkAvailable(Main4Activity.this))
                    {
                        Toast.makeText(getApplicationContext(), "Check Internet Connection", Toast.LENGTH_LONG).show();
                        finish();

                    }
                    xcount++;

                    InHindi.setText("");
                    // With xcount raised by one per press, this is true once in every ten presses.
                    if(xcount % 10 == 0){
                        mInterstitialAd = new InterstitialAd(Main4Activity.this);
                        // set the ad unit ID
                        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

                        AdRequest adRequest = new AdRequest.Builder()
                                .build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);

                        // loadAd returns before loading ends, so this tests the state at request
                        // time. When it is not loaded, the StartApp ads are loaded and shown at
                        // once.
                        if (!mInterstitialAd.isLoaded()) {
                            startapad.loadAd();
                            startAppNativeAd.loadAd(new NativeAdPreferences());
                            startapad.showAd(Main4Activity.this);
                        }

                        // Set after loadAd, and the interstitial is shown once the load completes.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                showInterstitial();
                            }
                        });
                    }
                    if (!res.isLast()) {
                        res.moveToNext();
                        final TextView qstPara = (TextView) findViewById(R.id.Qstpara);
                        qstPara.setText("");
                        final ImageView qstImage = (ImageView) findViewById(R.id.qstimg);
                        qstImage.setImageResource(0);

                        final TextView qstText = (TextView) findViewById(R.id.Qst);
                        final RadioButton opta = (RadioButton) findViewById(R.id.OptA);
                        final RadioButton optb = (RadioButton) findViewById(R.id.OptB);
                        final RadioButton optc = (RadioButton) findViewById(R.id.OptC);
                        final RadioButton optd = (RadioButton) findViewById(R.id.OptD);
                        // Pictures from the previous question are cleared first. Otherwise they
                        // would stay on options whose new text is not ".".
                        opta.setCompoundDrawables(null, null, null, null);
                        optb.setCompoundDrawables(null, null, null, null);
                        optc.setCompoundDrawables(null, null, null, null);
                        optd.setCompoundDrawables(null, null, null, null);
                        // clearCheck fires the change listener with nothing checked. None of its
                        // branches match then, so the stored answer for the new position is kept.
                        RadioGroup g = (RadioGroup)findViewById(R.id.ansGroup);
                        g.clearCheck();
                        TextView tv = (TextView)findViewById(R.id.qstDes);
                        tv.setText("");
                        qstText.setText(decrypter.decryptIt(res.getString(0).toString()));
                        opta.setText(decrypter.decryptIt(res.getString(1).toString()));
                        optb.setText(decrypter.decryptIt(res.getString(2).toString()));
                        optc.setText(decrypter.decryptIt(res.getString(3).toString()));
                        optd.setText(decrypter.decryptIt(res.getString(4).toString()));

                        // Rewritten on every visit, so a row reached by Next or Prev always has
                        // its first two slots set.
                        TestAs[res.getPosition()][0] = res.getString(15).toString();
                        TestAs[res.getPosition()][1] = decrypter.decryptIt(res.getString(6).toString()).trim();

                        // A letter saved on an earlier visit is restored. setChecked fires the
                        // listener, which writes the same letter back to the same row.
                        if(TestAs[res.getPosition()][2]!= null) {
                            switch (TestAs[res.getPosition()][2]) {
                                case "A":
                                    opta.setChecked(true);
                                    break;
                                case "B":
                                    optb.setChecked(true);
                                    break;
                                case "C":
                                    optc.setChecked(true);
                                    break;
                                case "D":
                                    optd.setChecked(true);
                                    break;
                            }
                        }

                        // Same "." test and picture drawing as in onCreate, now for the newly
                        // current row.
                        if(decrypter.decryptIt(res.getString(1)).toString().trim().equals("."))
                        {
                            BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(11).toString() + ".png"));
                            bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                            opta.setCompoundDrawables(bp,null,null,null);

                        }
                        if(decrypter.decryptIt(res.getString(2)).toString().trim().equals("."))
                        {
                            BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(12).toString() + ".png"));
                            bp.setBounds(0, 0, bp.getIntrinsicWidth() ,bp.getIntrinsicHeight());
                            optb.setCompoundDrawables(bp ,null,null,null);
                        }
                        if(decrypter.decryptIt(res.getString(3)).toString().trim().equals("."))
                        {
                            BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(13).toString() + ".png"));
                            bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                            optc.setCompoundDrawables(bp,null,null,null);
                        }
                        if(decrypter.decryptIt(res.getString(4)).toString().trim().equals("."))
                        {
                            BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(14).toString() + ".png"));
                            bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                            optd.setCompoundDrawables(bp,null,null,null);
                        }

                        // Same pf lookup as in onCreate. qstPara and qstImage were cleared above,
                        // so a question without a passage shows neither.
                        if (!res.getString(9).toString().trim().equals("1")) {

                            res1 = myDb.getAllData("sno='" + res.getString(9).toString().trim() + "'", "pf");
                            if (res1.getCount() > 0) {
                                res1.moveToFirst();
                                qstPara.setText(res1.getString(1).toString());
                                if (res1.getString(2).toString().trim().compareTo("1") > 0) {

                                    qstImage.setImageBitmap(getBitmapFromAssets(res1.getString(2).toString() + ".png"));
                                }
                            }
                            res1.close();
                        }
                    }
                }
            });
            // Mirrors Next, but stops at the first row and has no counter or ad logic.
            pre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InHindi.setText("");
                    // As in Next, the rest of this handler still runs after finish().
                    if(!connection.isNetworkAvailable(Main4Activity.this))
                    {
                        Toast.makeText(getApplicationContext(), "Check Internet Connection", Toast.LENGTH_LONG).show();
                        finish();

                    }
                    if (!res.isFirst()) {
                        res.moveToPrevious();
                        final TextView qstPara = (TextView) findViewById(R.id.Qstpara);
                        qstPara.setText("");
                        final ImageView qstImage = (ImageView) findViewById(R.id.qstimg);
                        qstImage.setImageResource(0);

                        final TextView qstText = (TextView) findViewById(R.id.Qst);
                        final RadioButton opta = (RadioButton) findViewById(R.id.OptA);
                        final RadioButton optb = (RadioButton) findViewById(R.id.OptB);
                        final RadioButton optc = (RadioButton) findViewById(R.id.OptC);
                        final RadioButton optd = (RadioButton) findViewById(R.id.OptD);

                        // Same reset as in Next, so no option picture or check from the row just
                        // left carries over.
                        opta.setCompoundDrawables(null, null, null, null);
                        optb.setCompoundDrawables(null, null, null, null);
                        optc.setCompoundDrawables(null, null, null, null);
                        optd.setCompoundDrawables(null, null, null, null);
                        RadioGroup g = (RadioGroup)findViewById(R.id.ansGroup);
                        g.clearCheck();
                        TextView tv = (TextView)findViewById(R.id.qstDes);
                        tv.setText("");

                        qstText.setText(decrypter.decryptIt(res.getString(0).toString()));
                        opta.setText(decrypter.decryptIt(res.getString(1).toString()));
                        optb.setText(decrypter.decryptIt(res.getString(2).toString()));
                        optc.setText(decrypter.decryptIt(res.getString(3).toString()));
                        optd.setText(decrypter.decryptIt(res.getString(4).toString()));

                        // Same TestAs refresh and answer restore as in Next, for the row now under
                        // the cursor.
                        TestAs[res.getPosition()][0] = res.getString(15).toString();
                        TestAs[res.getPosition()][1] = decrypter.decryptIt(res.getString(6).toString()).trim();

                        if(TestAs[res.getPosition()][2]!= null) {
                            switch (TestAs[res.getPosition()][2]) {
                                case "A":
                                    opta.setChecked(true);
                                    break;
                                case "B":
                                    optb.setChecked(true);
                                    break;
                                case "C":
                                    optc.setChecked(true);
                                    break;
                                case "D":
                                    optd.setChecked(true);
                                    break;
                            }
                        }

                        // Option pictures for the row reached by moving back, drawn as in
                        // onCreate.
                        if(decrypter.decryptIt(res.getString(1)).toString().trim().equals("."))
                        {
                            BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(11).toString() + ".png"));
                            bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                            opta.setCompoundDrawables(bp,null,null,null);

                        }
                        if(decrypter.decryptIt(res.getString(2)).toString().trim().equals("."))
                        {
                            BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(12).toString() + ".png"));
                            bp.setBounds(0, 0, bp.getIntrinsicWidth() ,bp.getIntrinsicHeight());
                            optb.setCompoundDrawables(bp ,null,null,null);
                        }
                        if(decrypter.decryptIt(res.getString(3)).toString().trim().equals("."))
                        {
                            BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(13).toString() + ".png"));
                            bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                            optc.setCompoundDrawables(bp,null,null,null);
                        }
                        if(decrypter.decryptIt(res.getString(4)).toString().trim().equals("."))
                        {
                            BitmapDrawable bp  = new BitmapDrawable(getResources(),getBitmapFromAssets(res.getString(14).toString() + ".png"));
                            bp.setBounds(0, 0, bp.getIntrinsicWidth(),bp.getIntrinsicHeight());
                            optd.setCompoundDrawables(bp,null,null,null);
                        }

                        // Same passage and picture lookup as in Next.
                        if (!res.getString(9).toString().trim().equals("1")) {

                            res1 = myDb.getAllData("sno='" + res.getString(9).toString().trim() + "'", "pf");
                            if (res1.getCount() > 0) {
                                res1.moveToFirst();
                                qstPara.setText(res1.getString(1).toString());
                                if (res1.getString(2).toString().trim().compareTo("1") > 0) {

                                    qstImage.setImageBitmap(getBitmapFromAssets(res1.getString(2).toString() + ".png"));
                                }
                            }
                            res1.close();
                        }
                    }
                }
            });
            // This listener is set on the same button as endandreport below, and that later
            // setOnClickListener replaces it.
            End.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  finish();
                }
            });

            // clearCheck runs before the listener is attached, so it writes nothing into TestAs.
            RadioGroup g = (RadioGroup)findViewById(R.id.ansGroup);
            g.clearCheck();
            // Stores the checked letter at the current cursor position. For example, checking OptC
            // on the third row sets TestAs[2][2] to "C". When nothing is checked, no branch runs
            // and the stored letter is kept.
            g.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton opta = (RadioButton) findViewById(R.id.OptA);
                    RadioButton optb = (RadioButton) findViewById(R.id.OptB);
                    RadioButton optc = (RadioButton) findViewById(R.id.OptC);
                    RadioButton optd = (RadioButton) findViewById(R.id.OptD);

                    if (opta.isChecked()) {
                        TestAs[res.getPosition()][2] = "A";
                    }
                    if (optb.isChecked()) {
                        TestAs[res.getPosition()][2] = "B";
                    }
                    if (optc.isChecked()) {
                        TestAs[res.getPosition()][2] = "C";
                    }
                    if (optd.isChecked()) {
                        TestAs[res.getPosition()][2] = "D";
                    }
                }
            });

            // This is the same view as End, so pressing End copies the answers and opens
            // Main5Activity.
            Button endandreport = (Button)findViewById(R.id.EndBnt);
            endandreport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Arrays of 100 whose first totalQuestions slots are filled, sent as "sno",
                    // "co" and "uo".
                    String[] qno = new String[100];
                    String[] co = new String[100];
                    String[] uo = new String[100];
                    // Copies only the first totalQuestions rows. Questions never shown or answered
                    // pass null in every slot, and the arrays stay 100 long whatever the count.
                    for(int i =0 ; i < totalQuestions;i++) {
                        qno[i] = TestAs[i][0];
                        co[i] = TestAs[i][1];
                        uo[i] = TestAs[i][2];
                    }
                    // Passes the three arrays, the question count as a string and the question
                    // type, then closes this screen.
                    Intent i = new Intent(Main4Activity.this , Main5Activity.class);
                    i.putExtra("sno", qno);
                    i.putExtra("co", co);
                    i.putExtra("uo", uo);
                    i.putExtra("tq", String.valueOf(totalQuestions));
                    i.putExtra("qt", questionType);
                    startActivity(i);
                    finish();
                }
            });

        }
        // Wired whether or not there are rows. It opens Main3Activity with the decrypted question
        // and column 6 of the row under the cursor.
        Button report = (Button) findViewById(R.id.ReportQ);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Main4Activity.this , Main3Activity.class);
                i.putExtra("ans", decrypter.decryptIt(res.getString(6).toString()));
                i.putExtra("qst", decrypter.decryptIt(res.getString(0).toString()));
                startActivity(i);
            }
        });
        // Shows the decrypted column 10 of the current row. Next and Prev clear this text on each
        // press.
        Button hindibnt = (Button) findViewById(R.id.BuntHindi);
        hindibnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InHindi.setText(decrypter.decryptIt(res.getString(10).toString()));
            }
        });
    }

    /**
     * Only res needs closing here, since res1 is closed after each pf lookup.
     */
    @Override
    protected void onDestroy() {
        res.close();
        super.onDestroy();
    }

    /**
     * Called from onAdLoaded. Checking isLoaded keeps show from running on an interstitial that
     * has not finished loading.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Closes the asset once decoded. If it cannot be opened, the result is null.
     */
    public Bitmap getBitmapFromAssets(String fileName) {
        AssetManager am = getAssets();
        try (InputStream is = am.open(fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
