/*
 * Turns a finished test into a review screen: the intent's "tq", "qt", "sno", "co" and "uo" extras
 * are packed into TestAs rows, then a grid gets one numbered button per question, coloured by
 * right, wrong or unanswered, and a pie chart shows the right and wrong counts. Tapping an
 * answered question's button finds its TestAs row, reads that serial's row from the "qst" data
 * through myDb, decrypts each column with getdataback and shows them in a dialog. The listener
 * relies on TestAs and myDb, which onCreate fills before any button exists.
 */
package com.j.net_set_english;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class Main5Activity extends AppCompatActivity {
     DatabaseHelper myDb;
     public Cursor res;
    Button lastButton;
    getdataback decrypter;
    /**
     * Each row holds serial, correct answer and user answer, in that column order; there is one
     * more row than there are serials.
     */
    public String[][] TestAs;
    String questionType;
    int totalQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        Intent incomingIntent = getIntent();
        // Integer.parseInt throws NumberFormatException if "tq" is missing or not a number.
        totalQuestions = Integer.parseInt(incomingIntent.getStringExtra("tq"));
        questionType=incomingIntent.getStringExtra("qt");
        String[] serials =incomingIntent.getStringArrayExtra("sno");
        String[] correctAnswers =incomingIntent.getStringArrayExtra("co");
        String[] userAnswers =incomingIntent.getStringArrayExtra("uo");
        TestAs=new String[serials.length+1][3];
        // Rows 0 through 99 are copied, so each of the three arrays needs at least 100 entries.
        for(int i=0;i<=99;i++) {
            TestAs[i][0] = serials[i];
            TestAs[i][1] = correctAnswers[i];
            TestAs[i][2]=userAnswers[i];
        }
        myDb=new DatabaseHelper(this);
        GridLayout gridLayout= findViewById(R.id.totqst);
        // These counts become the two pie slices; unanswered questions add to neither.
        int rightAnswers=0,wrongAnswers=0;
        // Only the first totalQuestions rows get a button, labelled with its 1-based position, so
        // row 0 shows "1".
        for(int i=0;i<totalQuestions;i++) {
            if(TestAs[i][2]!=null) {
                // The comparison ignores case, so "B" against "b" counts as right.
                if ((TestAs[i][1].equalsIgnoreCase(TestAs[i][2]))) {
                    lastButton = new Button(this);
                    lastButton.setText(String.valueOf(i+1));
                    lastButton.setBackgroundColor(Color.parseColor("#BFF3C9"));
                    // The serial becomes the button id, so serials must parse as int; the listener
                    // turns this id back into the database lookup.
                    lastButton.setId(Integer.parseInt(TestAs[i][0]));
                    lastButton.setOnClickListener(mThisButtonListener);
                    gridLayout.addView(lastButton);
                    rightAnswers++;
                }
                else {
                    lastButton = new Button(this);
                    lastButton.setText(String.valueOf(i+1));
                    lastButton.setId(Integer.parseInt(TestAs[i][0]));
                    lastButton.setBackgroundColor(Color.parseColor("#F0A1A1"));
                    lastButton.setOnClickListener(mThisButtonListener);
                    gridLayout.addView(lastButton);
                    wrongAnswers++;
                }
            }
            else{
                // Unanswered questions get no id and no listener, so tapping them does nothing.
                lastButton = new Button(this);
                lastButton.setText(String.valueOf(i+1));
                lastButton.setBackgroundColor(Color.LTGRAY);
                gridLayout.addView(lastButton);
            }
        }
        gridLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
            });
        PieChartView pieChartView=findViewById(R.id.chart);
        List<SliceValue> pieData = new ArrayList<>();
        // Slices are sized by count: 7 right and 3 wrong give 70% and 30%.
        pieData.add(new SliceValue(rightAnswers, Color.parseColor("#BFF3C9")));
        pieData.add(new SliceValue(wrongAnswers, Color.parseColor("#F0A1A1")));

        PieChartData pieChartData = new PieChartData(pieData);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setHasLabels(true);

        pieChartView.setPieChartData(pieChartData);

    }

    private View.OnClickListener mThisButtonListener = new View.OnClickListener() {
        public void onClick(View v) {
            int i=0;
            while(true){
                if((v.getId()==Integer.parseInt(TestAs[i][0])) ){
                    break;
                }
                i++;
            }
            int bid=v.getId();
            decrypter =new getdataback();
            // moveToFirst is not checked, so a row for this serial must exist.
            res=myDb.getAllData("sno ='"+bid+"'","qst");
            res.moveToFirst();
            AlertDialog.Builder builder=new AlertDialog.Builder(Main5Activity.this);
            // Columns 0 to 4 are joined by newlines, then column 6 follows "Answer:" and column 5
            // follows "Explanation:".
            builder.setMessage(decrypter.decryptIt(res.getString(0))+"\n"+decrypter.decryptIt(res.getString(1))+"\n"+decrypter.decryptIt(res.getString(2))+"\n"+decrypter.decryptIt(res.getString(3))+"\n"+decrypter.decryptIt(res.getString(4))+"\nAnswer: "+decrypter.decryptIt(res.getString(6))+"\nExplanation: "+decrypter.decryptIt(res.getString(5)))
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            // The message is already built, so the cursor can close before the dialog shows.
            res.close();

            builder.create().show();
        }
    };
}
