/*
 * Checks the report path from both question screens. ReportQ opens Main3Activity with the question
 * on screen as "qst" and an answer as "ans", which the report helper asserts. From there the send
 * button posts both to the form, closes the screen and toasts thanks.
 */
package com.j.net_set_english;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.j.net_set_english.PaperTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private static Intent report(Activity screen) {
        screen.findViewById(R.id.ReportQ).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(text(screen, R.id.Qst), intent.getStringExtra("qst"));
        return intent;
    }

    @Test
    public void aReportedQuestionIsSentToTheForm() throws Exception {
        Activity paper = Robolectric.buildActivity(Main2Activity.class, new Intent().putExtra("ans", "December 20042")).setup().get();
        // Moves to question 2, whose answer letter is C.
        paper.findViewById(R.id.NxtBnt).performClick();
        Intent intent = report(paper);
        assertEquals("C", intent.getStringExtra("ans"));

        Main3Activity screen = Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
        String question = "December 2004, Paper II, question 2: Which shape stands for the rhyme scheme ABAB?";
        assertEquals(question, text(screen, R.id.repQst));
        assertEquals("C", text(screen, R.id.repAns));
        try (FormServer server = new FormServer(200, "ok")) {
            // The queue is swapped after setup, because Main3Activity builds its own in onCreate.
            screen.queue = server.queue();
            screen.findViewById(R.id.repSend).performClick();
            // Finishing is checked before the reply arrives: the screen closes without waiting for
            // it.
            assertTrue(screen.isFinishing());
            assertEquals("Thanks for reporting", FormServer.awaitToast());
            Map<String, String> fields = server.fields();
            assertEquals(question, fields.get(Constants.nameField));
            assertEquals("C", fields.get(Constants.phoneField));
            // Unlike the first-run form, here the whole URL asked for must equal Constants.url.
            assertEquals(Constants.url, server.namedUrl);
        }
    }

    @Test
    public void theTestReportsTheQuestionOnScreen() {
        Main4Activity test = Robolectric.buildActivity(Main4Activity.class, new Intent().putExtra("ans", "T")).setup().get();
        test.findViewById(R.id.NxtBnt).performClick();
        // In the test screen the reported answer is column 6 of the current row held in res.
        assertEquals(test.res.getString(6), report(test).getStringExtra("ans"));
    }
}
