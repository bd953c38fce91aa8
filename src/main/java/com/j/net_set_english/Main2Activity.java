/*
 * Shows a multiple-choice quiz for one subject, one question at a time, using rows from the qst
 * table picked by a key built from the launching intent. onCreate loads those rows into res and,
 * when there is at least one, fills the question, the four options and any linked passage from the
 * pf table. It then wires Next, Previous, End and the four options. Every handler reads whichever
 * row res points to at tap time, so moving res is what changes the question shown. Tapping an
 * option reveals the stored answer and description and marks the tapped option, and the Next
 * counter paces interstitial ads.
 */
package com.j.net_set_english;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;

public class Main2Activity extends AppCompatActivity {
    /**
     * res stays open for the life of the screen; Next and Previous move it and the other handlers
     * read its current row; it is closed when the screen is destroyed. res1 is replaced on each
     * passage lookup and closed once read.
     */
    public Cursor res,res1;
    /**
     * Checked on each Next and Previous tap; when it reports no network a toast is shown and the
     * screen is finished.
     */
    getconn connection;
    private int count;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private StartAppAd startapad = new StartAppAd(this);
    private String appid="YOUR_STARTAPP_APP_ID";

    private StartAppNativeAd startAppNativeAd;
    /**
     * Text read from the qst table goes through dataBack.decryptIt before display, while passage
     * text and image names from pf are used as stored.
     */
    getdataback dataBack ;
    /**
     * Shows column 10 of the current row only on request, and is cleared on every Next and
     * Previous tap so it never shows text from another question.
     */
    TextView InHindi;
    /**
     * Paces ads: it starts at 1 and rises on every Next tap, even at the last row, so the first ad
     * attempt comes on the ninth tap, when it reaches 10.
     */
    int xcount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // StartApp is set up with appid before super.onCreate and before any StartApp ad below is
        // loaded or shown.
        StartAppSDK.init(this, appid);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Intent ii = getIntent();
        // The splash is turned off, then one ad is loaded in automatic mode and shown as soon as
        // the screen opens.
        StartAppAd.disableSplash();
        startAppNativeAd = new StartAppNativeAd(this);

        startapad.loadAd(StartAppAd.AdMode.AUTOMATIC);
        StartAppAd.showAd(this);


        xcount=1;
        String ans;
        DatabaseHelper myDb =new DatabaseHelper(this);
        connection = new getconn();
        InHindi=(TextView)findViewById(R.id.hinditext);
        // The launching intent must carry an "ans" string extra; getStringExtra gives null without
        // it and toString() would then throw.
        ans=ii.getStringExtra("ans").toString();
        dataBack = new getdataback();
        // subject key: first character followed by the text after the first space
        char  firstLetter=ans.charAt(0);
        // For "Part 3", spaceIndex is 4 and the key is "P" plus "3", giving "P3". With no space
        // indexOf returns -1 and substring(0) is the whole text, so "Grammar" gives "GGrammar".
        int spaceIndex=ans.indexOf(" ");
        String afterSpace =ans.substring(spaceIndex+1);
        String subjectKey=firstLetter+afterSpace;
        myDb.deleteData("qst");

        // An IOException from copydatabase is only printed, so the screen still goes on to query
        // the database.
        try {
            myDb.copydatabase(getApplicationInfo().dataDir+"/databases/data.sqlite","banner.png");
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.i("Main2Activity", "onCreate: "+ subjectKey);

        // sqlEscapeString quotes the key and doubles any quote inside it, so it is compared as one
        // literal value; res is then put on its first row.
        res= myDb.getAllData("sub="+DatabaseUtils.sqlEscapeString(subjectKey),"qst");res.moveToFirst();
// With no matching rows none of the views below are filled and Next, Previous, End and the options
// get no handlers.
if(res.getCount()>0){

    final TextView QstPara=(TextView)findViewById(R.id.Qstpara);
    QstPara.setText("");
    final ImageView qstimg=(ImageView)findViewById(R.id.qstimg);
    qstimg.setImageResource(0);
    final TextView QstTxt=(TextView)findViewById(R.id.Qst);
    final RadioButton optA=(RadioButton) findViewById(R.id.OptA);
    final RadioButton optB=(RadioButton) findViewById(R.id.OptB);
    final RadioButton optC=(RadioButton) findViewById(R.id.OptC);
    final RadioButton optD=(RadioButton) findViewById(R.id.OptD);
    Button Pre=(Button) findViewById(R.id.PreBnt);
    Button Nxt=(Button) findViewById(R.id.NxtBnt);
    Button Ent=(Button) findViewById(R.id.EndBnt);
    // Column layout of a qst row as used on this screen: 0 question, 1 to 4 options A to D, 5
    // description, 6 correct letter, 9 passage number, 10 Hindi text.
    QstTxt.setText(dataBack.decryptIt(res.getString(0).toString()));
    optA.setText(dataBack.decryptIt(res.getString(1).toString()));
    optB.setText(dataBack.decryptIt(res.getString(2).toString()));
    optC.setText(dataBack.decryptIt(res.getString(3).toString()));
    optD.setText(dataBack.decryptIt(res.getString(4).toString()));
    // "." as option text means the options are shown as images
    if(dataBack.decryptIt(res.getString(2)).toString().trim().equals(".")){
        // setCompoundDrawables draws a drawable only within bounds already set, so each image is
        // sized to its intrinsic width and height first. Only option B's text is tested, yet all
        // four options get an image.
        Drawable abc= getResources().getDrawable( R.drawable.img1);
        abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
        optA.setCompoundDrawables(abc,null,null,null);

        Drawable abc1= getResources().getDrawable( R.drawable.img2);
        abc1.setBounds(0, 0, abc1.getIntrinsicWidth(), abc1.getIntrinsicHeight());
        optB.setCompoundDrawables(abc1,null,null,null);

        Drawable abc2= getResources().getDrawable( R.drawable.img3);
        abc2.setBounds(0, 0, abc2.getIntrinsicWidth(), abc2.getIntrinsicHeight());
        optC.setCompoundDrawables(abc2,null,null,null);

        Drawable abc3= getResources().getDrawable( R.drawable.img4);
        abc3.setBounds(0, 0, abc3.getIntrinsicWidth(), abc3.getIntrinsicHeight());
        optD.setCompoundDrawables(abc3,null,null,null);
    }

    // column 9 holds the passage number; "1" means no passage
    if(res.getString(9).toString().trim().compareTo("1")!=0) {
        // The passage row is matched on sno. Column 1 of a pf row is the passage text and column 2
        // the name of a drawable.
        res1= myDb.getAllData("sno='"+res.getString(9).toString().trim()+"'","pf");
       if(res1.getCount()>0) {
           res1.moveToFirst();

           QstPara.setText(res1.getString(1).toString());
           // The image is set only when the trimmed name sorts after "1" by character codes:
           // "img5" passes because 'i' follows '1', while "1" or "05" leave the image cleared.
           // getIdentifier looks the name up among this package's drawables.
           if(res1.getString(2).toString().trim().compareTo("1")>0){
               qstimg.setImageResource(getResources().getIdentifier(res1.getString(2).toString(), "drawable", getApplicationInfo().packageName));

           }

       }
       res1.close();
    }
    Nxt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(!connection.isNetworkAvailable(Main2Activity.this)){
                Toast.makeText(getApplicationContext(),"Check Internet Connection",Toast.LENGTH_LONG).show();
                finish();
            }
            // Rises before the ad check, so taps two to nine only count and the ninth tap makes
            // xcount 10.
            xcount++;
            InHindi.setText("");

            if(xcount%10==0){

                // A new interstitial is made on each tenth count, replacing the field that
                // showInterstitial reads. If it reports not loaded right after loadAd, a StartApp
                // ad is loaded and shown at once. The listener set below still shows the
                // interstitial if it finishes loading later, so both may appear on the same tap.
                mInterstitialAd = new InterstitialAd(Main2Activity.this);
                mInterstitialAd.setAdUnitId("");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                if (!mInterstitialAd.isLoaded()) {
                    startapad.loadAd();
                    startAppNativeAd.loadAd(new NativeAdPreferences());
                    StartAppAd.showAd(Main2Activity.this);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            }
            // At the last row no move happens, so the question stays and only the Hindi text is
            // cleared.
            if(!res.isLast()) {

                res.moveToNext();
                final TextView QstPara=(TextView)findViewById(R.id.Qstpara);
                QstPara.setText("");
                final ImageView qstimg=(ImageView)findViewById(R.id.qstimg);

                qstimg.setImageResource(0);
                final TextView QstTxt=(TextView)findViewById(R.id.Qst);
                final RadioButton optA=(RadioButton) findViewById(R.id.OptA);
                final RadioButton optB=(RadioButton) findViewById(R.id.OptB);
                final RadioButton optC=(RadioButton) findViewById(R.id.OptC);
                final RadioButton optD=(RadioButton) findViewById(R.id.OptD);
                // Removing all compound drawables clears both the left option images of an image
                // question and the right-hand tick or cross from an earlier answer. The new row
                // then decides whether the images come back.
                optA.setCompoundDrawables(null,null,null,null);
                optB.setCompoundDrawables(null,null,null,null);
                optC.setCompoundDrawables(null,null,null,null);
                optD.setCompoundDrawables(null,null,null,null);
                RadioGroup rg = (RadioGroup)findViewById(R.id.ansGroup);
                // The selection and the answer text are reset so nothing from the previous
                // question stays on screen.
                rg.clearCheck();

                TextView des=(TextView)findViewById(R.id.qstDes);
                des.setText("");
                QstTxt.setText(dataBack.decryptIt(res.getString(0).toString()));
                optA.setText(dataBack.decryptIt(res.getString(1).toString()));
                optB.setText(dataBack.decryptIt(res.getString(2).toString()));
                optC.setText(dataBack.decryptIt(res.getString(3).toString()));
                optD.setText(dataBack.decryptIt(res.getString(4).toString()));
                // "." as option text means the options are shown as images
                if(dataBack.decryptIt(res.getString(2)).toString().trim().equals(".")){

                    Drawable abc= getResources().getDrawable( R.drawable.img1);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    optA.setCompoundDrawables(abc,null,null,null);

                    Drawable abc1= getResources().getDrawable( R.drawable.img2);
                    abc1.setBounds(0, 0, abc1.getIntrinsicWidth(), abc1.getIntrinsicHeight());
                    optB.setCompoundDrawables(abc1,null,null,null);

                    Drawable abc2= getResources().getDrawable( R.drawable.img3);
                    abc2.setBounds(0, 0, abc2.getIntrinsicWidth(), abc2.getIntrinsicHeight());
                    optC.setCompoundDrawables(abc2,null,null,null);

                    Drawable abc3= getResources().getDrawable( R.drawable.img4);
                    abc3.setBounds(0, 0, abc3.getIntrinsicWidth(), abc3.getIntrinsicHeight());
                    optD.setCompoundDrawables(abc3,null,null,null);


                }

                // Same passage lookup as in onCreate: a passage number of "1" shows no passage,
                // and a pf row that isn't found leaves text and image cleared.
                if(res.getString(9).toString().trim().compareTo("1")!=0) {
                    res1= myDb.getAllData("sno='"+res.getString(9).toString().trim()+"'","pf");
                    if(res1.getCount()>0) {
                        res1.moveToFirst();

                        QstPara.setText(res1.getString(1).toString());
                        if(res1.getString(2).toString().trim().compareTo("1")>0){
                            qstimg.setImageResource(getResources().getIdentifier(res1.getString(2).toString(), "drawable", getApplicationInfo().packageName));

                        }

                    }
                    res1.close();
                }
            }
        }
    });
    Pre.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Cleared before the network check, so the Hindi text goes even when the screen is
            // then finished.
            InHindi.setText("");
            if(!connection.isNetworkAvailable(Main2Activity.this)){
                Toast.makeText(getApplicationContext(),"Check Internet Connection",Toast.LENGTH_LONG).show();finish();
            }

            // Mirrors the Next handler one row back, without the counter or ads. At the first row
            // nothing moves and the question stays.
            if(!res.isFirst()) {
                res.moveToPrevious();
                final TextView QstPara=(TextView)findViewById(R.id.Qstpara);
                QstPara.setText("");
                final ImageView qstimg=(ImageView)findViewById(R.id.qstimg);
                qstimg.setImageResource(0);
                final TextView QstTxt=(TextView)findViewById(R.id.Qst);
                final RadioButton optA=(RadioButton) findViewById(R.id.OptA);
                final RadioButton optB=(RadioButton) findViewById(R.id.OptB);
                final RadioButton optC=(RadioButton) findViewById(R.id.OptC);
                final RadioButton optD=(RadioButton) findViewById(R.id.OptD);

                // As in Next, this clears image options and any tick or cross before the row is
                // redrawn.
                optA.setCompoundDrawables(null,null,null,null);
                optB.setCompoundDrawables(null,null,null,null);
                optC.setCompoundDrawables(null,null,null,null);
                optD.setCompoundDrawables(null,null,null,null);
                RadioGroup rg = (RadioGroup)findViewById(R.id.ansGroup);
                rg.clearCheck();

                TextView des=(TextView)findViewById(R.id.qstDes);
                des.setText("");
                QstTxt.setText(dataBack.decryptIt(res.getString(0).toString()));
                optA.setText(dataBack.decryptIt(res.getString(1).toString()));
                optB.setText(dataBack.decryptIt(res.getString(2).toString()));
                optC.setText(dataBack.decryptIt(res.getString(3).toString()));
                optD.setText(dataBack.decryptIt(res.getString(4).toString()));

                if(dataBack.decryptIt(res.getString(2)).toString().trim().equals(".")){

                    Drawable abc= getResources().getDrawable( R.drawable.img1);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    optA.setCompoundDrawables(abc,null,null,null);

                    Drawable abc1= getResources().getDrawable( R.drawable.img2);
                    abc1.setBounds(0, 0, abc1.getIntrinsicWidth(), abc1.getIntrinsicHeight());
                    optB.setCompoundDrawables(abc1,null,null,null);

                    Drawable abc2= getResources().getDrawable( R.drawable.img3);
                    abc2.setBounds(0, 0, abc2.getIntrinsicWidth(), abc2.getIntrinsicHeight());
                    optC.setCompoundDrawables(abc2,null,null,null);

                    Drawable abc3= getResources().getDrawable( R.drawable.img4);
                    abc3.setBounds(0, 0, abc3.getIntrinsicWidth(), abc3.getIntrinsicHeight());
                    optD.setCompoundDrawables(abc3,null,null,null);

                }

                if(res.getString(9).toString().trim().compareTo("1")!=0) {
                    // The passage for the earlier row is looked up again each time rather than
                    // kept from before.
                    res1= myDb.getAllData("sno='"+res.getString(9).toString().trim()+"'","pf");
                    if(res1.getCount()>0) {
                        res1.moveToFirst();

                        QstPara.setText(res1.getString(1).toString());
                        if(res1.getString(2).toString().trim().compareTo("1")>0){
                            qstimg.setImageResource(getResources().getIdentifier(res1.getString(2).toString(), "drawable", getApplicationInfo().packageName));

                        }

                    }
                    res1.close();
                }
            }
        }
    });
    // Closing the screen leads to onDestroy, which closes res.
    Ent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {finish();}
    });
    RadioGroup rg = (RadioGroup)findViewById(R.id.ansGroup);
    // No option starts selected on the first question.
    rg.clearCheck();
    // Each option handler reads the row under res when tapped, so it follows Next and Previous
    // without being set up again. The answer and description appear whichever option is tapped,
    // including on image questions.
    optA.setOnClickListener(new View.OnClickListener()
   {
        @Override
        public void onClick(View view) {
            final TextView des=(TextView)findViewById(R.id.qstDes);
            des.setText("Correct Answer : "+dataBack.decryptIt(res.getString(6))+"\nDescription : "+dataBack.decryptIt(res.getString(5)));

            RadioButton ch=(RadioButton) findViewById(R.id.OptA);
            // Questions whose options are images get no tick or cross. The marker is trimmed as in
            // the image check, so " . " counts as images too.
            if(!dataBack.decryptIt(res.getString(2)).trim().equals(".")) {
                // matches treats its argument as a regular expression over the whole string, so
                // only an answer that trims to exactly "A" gets the tick; "a" or "A)" gets the
                // cross. The mark goes in the right-hand slot, apart from the left-hand option
                // image slot.
                if(dataBack.decryptIt(res.getString(6)).trim().matches("A")){
                    Drawable abc= getResources().getDrawable( R.drawable.ic_done_black_24dp);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    ch.setCompoundDrawables(null,null,abc,null);}
                else{
                    Drawable abc= getResources().getDrawable( R.drawable.ic_clear_black_24dp);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    ch.setCompoundDrawables(null,null,abc,null);}
            }
        }});
    // Same as option A but checks for "B". Marks stay on earlier tapped options until Next or
    // Previous clears them, so several options can show marks at once.
    optB.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final TextView des=(TextView)findViewById(R.id.qstDes);
            des.setText("Correct Answer : "+dataBack.decryptIt(res.getString(6))+"\nDescription : "+dataBack.decryptIt(res.getString(5)));

            RadioButton ch=(RadioButton) findViewById(R.id.OptB);
            if(!dataBack.decryptIt(res.getString(2)).trim().equals(".")) {
                if(dataBack.decryptIt(res.getString(6)).trim().matches("B")){
                    Drawable abc= getResources().getDrawable( R.drawable.ic_done_black_24dp);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    ch.setCompoundDrawables(null,null,abc,null);}
                else{
                    Drawable abc= getResources().getDrawable( R.drawable.ic_clear_black_24dp);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    ch.setCompoundDrawables(null,null,abc,null);}
            }
        }});
    // Same as option A but checks for "C".
    optC.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final TextView des=(TextView)findViewById(R.id.qstDes);
            des.setText("Correct Answer : "+dataBack.decryptIt(res.getString(6))+"\nDescription : "+dataBack.decryptIt(res.getString(5)));

            RadioButton ch=(RadioButton) findViewById(R.id.OptC);
            if(!dataBack.decryptIt(res.getString(2)).trim().equals(".")) {
                if(dataBack.decryptIt(res.getString(6)).trim().matches("C")){
                    Drawable abc= getResources().getDrawable( R.drawable.ic_done_black_24dp);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    ch.setCompoundDrawables(null,null,abc,null);}
                else{
                    Drawable abc= getResources().getDrawable( R.drawable.ic_clear_black_24dp);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    ch.setCompoundDrawables(null,null,abc,null);}
            }
        }});
    // Same as option A but checks for "D".
    optD.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final TextView des=(TextView)findViewById(R.id.qstDes);
            des.setText("Correct Answer : "+dataBack.decryptIt(res.getString(6))+"\nDescription : "+dataBack.decryptIt(res.getString(5)));

            RadioButton ch=(RadioButton) findViewById(R.id.OptD);
            if(!dataBack.decryptIt(res.getString(2)).trim().equals(".")) {
                if(dataBack.decryptIt(res.getString(6)).trim().matches("D")){
                    Drawable abc= getResources().getDrawable( R.drawable.ic_done_black_24dp);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    ch.setCompoundDrawables(null,null,abc,null);}
                else{
                    Drawable abc= getResources().getDrawable( R.drawable.ic_clear_black_24dp);
                    abc.setBounds(0, 0, abc.getIntrinsicWidth(), abc.getIntrinsicHeight());
                    ch.setCompoundDrawables(null,null,abc,null);}
            }
        }});

}

        // Passes the decoded answer and question of the row on screen when the button is tapped.
        // With no question rows there is no row on screen, and the report and Hindi buttons do
        // nothing.
        final Button button = (Button) findViewById(R.id.ReportQ);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(res.getCount()==0) return;

                // Main3Activity gets the current row's answer under "ans" and its question under
                // "qst". The "ans" key has a different meaning here from the "ans" extra this
                // screen reads.
                Intent ii = new Intent(Main2Activity.this,Main3Activity.class);
                ii.putExtra("ans",dataBack.decryptIt(res.getString(6).toString()));
                ii.putExtra("qst",dataBack.decryptIt(res.getString(0).toString()));

                startActivity(ii);
            }
        });
        final Button button1 = (Button) findViewById(R.id.BuntHindi);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(res.getCount()==0) return;
                // Column 10 of the current row is shown until the next Next or Previous tap clears
                // it.
                InHindi.setText(dataBack.decryptIt(res.getString(10).toString()));
            }
        });



    }
    @Override
    protected void onDestroy() {
        // Closes the question cursor opened in onCreate. res1 needs no closing here because each
        // passage lookup closes its own cursor.
        res.close();
        super.onDestroy();
    }

    /**
     * Reached from the listener once a load finishes. It shows whichever interstitial the field
     * holds, only if that one reports loaded; a newer request made on a later tenth count may have
     * replaced the one that loaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}
