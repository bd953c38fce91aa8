/*
 * Drives Main2Activity, the paper viewer, through its "ans" extra: a session label followed by the
 * paper digit, as papsel builds it. It covers next, previous and end, passage text and image,
 * picture options, answer reveal with a tick or cross, the Hindi text, the report and Hindi
 * buttons on an empty session, and the offline Next. It also checks that every session papsel
 * lists opens on a matching first question. text and drawables are shared by static import with
 * ReportTest and TestScreenTest.
 */
package com.j.net_set_english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaperTest {
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Drawable[] drawables(Activity screen, int id) {
        // Compound drawables come in the order left, top, right, bottom: index 0 holds an option's
        // picture and index 2 its tick or cross.
        return ((TextView) screen.findViewById(id)).getCompoundDrawables();
    }

    /** Options A to D show img1 to img4. */
    private static void assertPictureOptions(Activity paper) {
        int[] images = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4};
        int[] options = {R.id.OptA, R.id.OptB, R.id.OptC, R.id.OptD};
        for (int i = 0; i < 4; i++) {
            // getCreatedFromResId names the resource a drawable was loaded from, so pictures are
            // compared by id, not by pixels.
            assertEquals(images[i], shadowOf(drawables(paper, options[i])[0]).getCreatedFromResId());
        }
    }

    private static Main2Activity open(String ans) {
        return Robolectric.buildActivity(Main2Activity.class, new Intent().putExtra("ans", ans)).setup().get();
    }

    @Test
    public void browseAPaperForwardAndBack() {
        Main2Activity paper = open("December 20042");
        assertEquals("December 2004, Paper II, question 1: Which figure of speech does the passage use?", text(paper, R.id.Qst));
        assertEquals("Simile", text(paper, R.id.OptB));
        assertTrue(text(paper, R.id.Qstpara).startsWith("Passage for December 2004, Paper II"));
        ImageView passageImage = paper.findViewById(R.id.qstimg);
        assertEquals(R.drawable.img1, shadowOf(passageImage.getDrawable()).getCreatedFromResId());

        paper.findViewById(R.id.NxtBnt).performClick();
        assertTrue(text(paper, R.id.Qst).endsWith("question 2: Which shape stands for the rhyme scheme ABAB?"));
        // Moving to a question without a passage clears the passage text and removes the image.
        assertEquals("", text(paper, R.id.Qstpara));
        assertNull(passageImage.getDrawable());
        assertPictureOptions(paper);

        // Nine presses in all pass the tenth count, which tries the (stand-in) interstitial.
        for (int i = 0; i < 8; i++) {
            // The paper has three questions; presses past question 3 leave it showing.
            paper.findViewById(R.id.NxtBnt).performClick();
        }
        assertTrue(text(paper, R.id.Qst).endsWith("question 3: Who wrote Paradise Lost?"));
        // A question without picture options has no left drawable.
        assertNull(drawables(paper, R.id.OptA)[0]);

        for (int i = 0; i < 3; i++) {
            // Three presses from question 3 end on question 1, so Previous also stops at the first
            // question.
            paper.findViewById(R.id.PreBnt).performClick();
        }
        assertTrue(text(paper, R.id.Qst).endsWith("question 1: Which figure of speech does the passage use?"));
        // The passage image returns with question 1.
        assertNotNull(passageImage.getDrawable());

        paper.findViewById(R.id.EndBnt).performClick();
        assertTrue(paper.isFinishing());
    }

    @Test
    public void aFirstQuestionWithPictureOptionsDrawsThem() {
        Main2Activity paper = open("November 20173");
        assertTrue(text(paper, R.id.Qst).endsWith("question 1: Which shape does the passage's picture show?"));
        assertPictureOptions(paper);
        // A tapped picture option shows the answer and keeps its picture.
        paper.findViewById(R.id.OptA).performClick();
        // Tapping an option fills qstDes, beginning with the correct letter.
        assertTrue(text(paper, R.id.qstDes).startsWith("Correct Answer : A"));
        assertEquals(R.drawable.img1, shadowOf(drawables(paper, R.id.OptA)[0]).getCreatedFromResId());
    }

    @Test
    public void aSessionWithNoQuestionsIgnoresReportAndHindi() {
        // This session has no questions, so the report and Hindi buttons must start nothing and
        // leave the Hindi text empty.
        Main2Activity paper = open("May 20212");
        paper.findViewById(R.id.ReportQ).performClick();
        paper.findViewById(R.id.BuntHindi).performClick();
        assertNull(shadowOf(paper).getNextStartedActivity());
        assertEquals("", text(paper, R.id.hinditext));
    }

    @Test
    public void everyListedSessionHasItsQuestions() {
        for (String pap : new String[]{"2", "3"}) {
            papsel sessions = Robolectric.buildActivity(papsel.class, new Intent().putExtra("pap", pap)).setup().get();
            ListView list = sessions.findViewById(R.id.lvAlbum);
            // Stops one short of the count to skip the final "--" row, which opens nothing.
            for (int row = 0; row < list.getCount() - 1; row++) {
                list.performItemClick(null, row, row);
                // The intent papsel started is fed straight into a new Main2Activity, so the real
                // hand-off is what gets tested.
                Main2Activity paper = Robolectric.buildActivity(Main2Activity.class, shadowOf(sessions).getNextStartedActivity()).setup().get();
                // For pap "2" a row's question must start with that row's label and ", Paper II,";
                // for "3" with ", Paper III,".
                assertTrue(text(paper, R.id.Qst).startsWith(list.getItemAtPosition(row) + ", Paper " + ("2".equals(pap) ? "II," : "III,")));
            }
        }
    }

    @Test
    public void aTappedOptionShowsTheAnswerWithATickOrACross() {
        Main2Activity paper = open("June 20123");
        paper.findViewById(R.id.OptB).performClick();
        // B is the correct option here, so the right-hand drawable is the tick.
        assertEquals("Correct Answer : B\nDescription : The line compares with \"like\", so it is a simile.", text(paper, R.id.qstDes));
        assertEquals(R.drawable.ic_done_black_24dp, shadowOf(drawables(paper, R.id.OptB)[2]).getCreatedFromResId());
        paper.findViewById(R.id.OptD).performClick();
        // A second tap, on a wrong option, is still marked, this time with the cross.
        assertEquals(R.drawable.ic_clear_black_24dp, shadowOf(drawables(paper, R.id.OptD)[2]).getCreatedFromResId());

        // The Hindi button fills hinditext with the question's Hindi text from the bank.
        paper.findViewById(R.id.BuntHindi).performClick();
        assertEquals("\u092a\u0902\u0915\u094d\u0924\u093f \u092e\u0947\u0902 \u0915\u094c\u0928-\u0938\u093e \u0905\u0932\u0902\u0915\u093e\u0930 \u0939\u0948?", text(paper, R.id.hinditext));

        paper.findViewById(R.id.NxtBnt).performClick();
        // Next clears the description, the Hindi text, the tick and the checked state, so nothing
        // carries over to the next question.
        assertEquals("", text(paper, R.id.qstDes));
        assertEquals("", text(paper, R.id.hinditext));
        assertNull(drawables(paper, R.id.OptB)[2]);
        assertFalse(((RadioButton) paper.findViewById(R.id.OptB)).isChecked());
    }

    @Test
    public void noNetworkOnNextClosesThePaperAndTheTest() {
        Activity paper = open("December 20042");
        Activity test = Robolectric.buildActivity(Main4Activity.class, new Intent().putExtra("ans", "T")).setup().get();
        // Network is switched off once through the paper's ConnectivityManager, and both screens
        // are expected to see it.
        shadowOf((ConnectivityManager) paper.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Activity screen : new Activity[]{paper, test}) {
            ShadowToast.reset();
            // Next checks the network first: offline it toasts and closes the screen instead of
            // moving on.
            screen.findViewById(R.id.NxtBnt).performClick();
            assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
        }
    }
}
