/*
 * Checks Main4Activity, the test opened with ans "T", and Main5Activity, its result. The test
 * picks a subject at random, so takeTest reads the subject from res and compares the screen
 * against the same rows fetched from DatabaseHelper. takeTest answers question 1 right and
 * question 2 wrong, leaves question 3 blank and ends. The result is checked both as intent extras
 * and as a per-question grid and pie chart.
 */
package com.j.net_set_english;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import static com.j.net_set_english.PaperTest.drawables;
import static com.j.net_set_english.PaperTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    /**
     * Indexes 0 to 3 match letters A to D, so "ABCD".indexOf(letter) picks the option view.
     */
    private static final int[] OPTIONS = {R.id.OptA, R.id.OptB, R.id.OptC, R.id.OptD};

    /** Takes the test: the first question right, the second wrong, the third unanswered; then End. */
    private static Intent takeTest() {
        Main4Activity test = Robolectric.buildActivity(Main4Activity.class, new Intent().putExtra("ans", "T")).setup().get();
        // The subject is picked at random: read it off the row on screen and check against the bank.
        String subject = test.res.getString(7);
        Cursor rows = new DatabaseHelper(test).getAllData("sub='" + subject + "'", "qst");
        rows.moveToFirst();
        assertEquals(3, rows.getCount());
        assertEquals(rows.getString(0), text(test, R.id.Qst));
        assertEquals(rows.getString(2), text(test, R.id.OptB));
        assertTrue(text(test, R.id.Qstpara).startsWith("Passage for "));
        assertTrue(((ImageView) test.findViewById(R.id.qstimg)).getDrawable() instanceof BitmapDrawable);
        // Column 6 of a bank row holds the correct letter.
        String right = rows.getString(6);
        test.findViewById(OPTIONS["ABCD".indexOf(right)]).performClick();

        test.findViewById(R.id.NxtBnt).performClick();
        rows.moveToNext();
        assertEquals(rows.getString(0), text(test, R.id.Qst));
        for (int option : OPTIONS) {
            assertTrue(drawables(test, option)[0] instanceof BitmapDrawable);
        }
        // Adding one to the correct index modulo 4 always lands on another option: correct "D"
        // gives (3 + 1) % 4 = 0, option A.
        int wrong = ("ABCD".indexOf(rows.getString(6)) + 1) % 4;
        test.findViewById(OPTIONS[wrong]).performClick();
        test.findViewById(R.id.BuntHindi).performClick();
        // The Hindi text shown must equal column 10 of the row.
        assertEquals(rows.getString(10), text(test, R.id.hinditext));

        test.findViewById(R.id.NxtBnt).performClick();
        assertNull(drawables(test, R.id.OptA)[0]);
        test.findViewById(R.id.PreBnt).performClick();
        // Going back restores the option chosen on each earlier question.
        assertTrue(((RadioButton) test.findViewById(OPTIONS[wrong])).isChecked());
        test.findViewById(R.id.PreBnt).performClick();
        assertTrue(((RadioButton) test.findViewById(OPTIONS["ABCD".indexOf(right)])).isChecked());

        test.findViewById(R.id.EndBnt).performClick();
        assertTrue(test.isFinishing());
        return shadowOf(test).getNextStartedActivity();
    }

    @Test
    public void endHandsTheAnswersToTheResult() {
        Intent result = takeTest();
        assertEquals(Main5Activity.class.getName(), result.getComponent().getClassName());
        assertEquals("3", result.getStringExtra("tq"));
        String[] sno = result.getStringArrayExtra("sno");
        String[] co = result.getStringArrayExtra("co");
        String[] uo = result.getStringArrayExtra("uo");
        // The arrays have 100 entries for a three-question test; the entry for the skipped third
        // question is null.
        assertEquals(100, uo.length);
        assertEquals(co[0], uo[0]);
        assertNotEquals(co[1], uo[1]);
        assertNull(uo[2]);
        // The three rows have consecutive serial numbers, so the third is the first plus 2.
        assertEquals(Integer.parseInt(sno[0]) + 2, Integer.parseInt(sno[2]));
    }

    @Test
    public void aFirstQuestionWithPictureOptionsDrawsThemInTheTest() {
        // The subject is picked at random: open the test until it lands on the one whose first
        // question has picture options.
        Main4Activity test;
        int tries = 0;
        do {
            test = Robolectric.buildActivity(Main4Activity.class, new Intent().putExtra("ans", "T")).setup().get();
        } while (!"N20173".equals(test.res.getString(7)) && ++tries < 1000);
        assertEquals("N20173", test.res.getString(7));
        for (int option : OPTIONS) {
            assertTrue(drawables(test, option)[0] instanceof BitmapDrawable);
        }
    }

    @Test
    public void theResultColoursEachQuestionAndShowsATappedOne() {
        Intent intent = takeTest();
        Main5Activity result = Robolectric.buildActivity(Main5Activity.class, intent).setup().get();

        GridLayout grid = result.findViewById(R.id.totqst);
        assertEquals(3, grid.getChildCount());
        // Expected backgrounds in order are green for right, red for wrong and light grey for the
        // skipped question.
        int[] colours = {Color.parseColor("#BFF3C9"), Color.parseColor("#F0A1A1"), Color.LTGRAY};
        for (int i = 0; i < 3; i++) {
            Button button = (Button) grid.getChildAt(i);
            assertEquals(String.valueOf(i + 1), button.getText().toString());
            assertEquals(colours[i], ((ColorDrawable) button.getBackground()).getColor());
        }
        List<SliceValue> pie = ((PieChartView) result.findViewById(R.id.chart)).getPieChartData().getValues();
        // One right and one wrong answer give slices of 1 and 1; the skipped question is in
        // neither of these two.
        assertArrayEquals(new float[]{1, 1}, new float[]{pie.get(0).getValue(), pie.get(1).getValue()}, 0f);

        grid.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Tapping the second, wrongly answered question opens a dialog ending with its answer and
        // explanation.
        assertTrue(message.endsWith("question 2: Which shape stands for the rhyme scheme ABAB?\n.\n.\n.\n.\nAnswer: C\nExplanation: In this sample the triangle stands for ABAB."));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }
}
