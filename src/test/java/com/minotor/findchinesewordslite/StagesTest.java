/*
 * Plays each stage through Start's menu and checks its rules by reading public fields with
 * reflection, since the stages name the answer field differently. New questions are counted from
 * log lines, feedback from the latest toast's image, and time by idling the main looper. Pair
 * stages show one odd character among copies of another. Group stages take every character from
 * one line of chinese_array, and they score, time out, save best scores, offer the full version
 * and show an interstitial.
 */
package com.minotor.findchinesewordslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class StagesTest {

    /** The scoring stages, by menu item, with the key of their best score. */
    private static final Object[][] SCORING = {{R.id.select_stage_6, "maxSixScore"},
            {R.id.select_stage_7, "maxSevenScore"}, {R.id.easy_6, "easySixScore"}, {R.id.easy_7, "easySevenScore"}};

    /** Opens a stage from Start's menu, with no logs or dialogs of earlier stages. */
    private static <T extends Activity> T open(int menuItem) throws Exception {
        // Resetting logs and dialogs keeps question counts and latest-dialog checks from seeing a
        // stage opened earlier in the same test.
        ShadowLog.reset();
        ShadowDialog.reset();
        Activity start = Launcher.launch();
        start.findViewById(menuItem).performClick();
        return Launcher.start(shadowOf(start).getNextStartedActivity());
    }

    private static int field(Activity stage, String... names) throws Exception {
        for (String name : names) {
            try {
                // The first name that is a public int field wins; a missing name falls through to
                // the next, and if none exists, the error lists all the names.
                return stage.getClass().getField(name).getInt(stage);
            } catch (NoSuchFieldException e) {
                // the stages name it differently
            }
        }
        throw new NoSuchFieldException(Arrays.toString(names));
    }

    private static int answer(Activity stage) throws Exception {
        return field(stage, "answerIndex", "answerPosition", "correctIndex");
    }

    private static Button[] buttons(Activity stage) throws Exception {
        return (Button[]) stage.getClass().getField("buttons").get(stage);
    }

    private static void press(Activity stage, boolean right) throws Exception {
        Button[] buttons = buttons(stage);
        // A wrong press picks answer % (n-1) + 1 with n = buttons.length, which is never the
        // answer and stays within 1..n-1; with five buttons, answer 4 gives 1 and answer 3 gives
        // 4.
        buttons[right ? answer(stage) : answer(stage) % (buttons.length - 1) + 1].performClick();
    }

    private static String text(Activity stage, int id) {
        return ((TextView) stage.findViewById(id)).getText().toString();
    }

    /** The image of the latest feedback toast. */
    private static int feedback() {
        ImageView image = ShadowToast.getLatestToast().getView().findViewById(R.id.feedback_image);
        // Reads back the drawable resource the toast's image was created from, so ic_correct and
        // ic_wrong can be told apart.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** How many questions were put so far. */
    private static long questions() {
        // Each question logs a line starting with Choose button under tag finds, so the count
        // rises by one for each question, the first one included.
        return ShadowLog.getLogsForTag("finds").stream().filter(log -> log.msg.startsWith("Choose button")).count();
    }

    /** Starts; one button shows the answer and all others one other character; right and wrong are told apart. */
    private static Button[] playsAPair(Activity stage, int count) throws Exception {
        Button[] buttons = buttons(stage);
        assertEquals(count + 1, buttons.length);
        stage.findViewById(R.id.imageButton_start).performClick();
        int right = answer(stage);
        // other is a non-answer button chosen the same way as a wrong press; every non-answer
        // button must show other's text, and the answer button must differ from it.
        int other = right % count + 1;
        for (int i = 1; i <= count; i++) {
            assertEquals(i == right, !buttons[i].getText().equals(buttons[other].getText()));
        }
        press(stage, true);
        assertEquals(R.drawable.ic_correct, feedback());
        press(stage, false);
        assertEquals(R.drawable.ic_wrong, feedback());
        return buttons;
    }

    /** Starts; the answer and every other character come from one group of chinese_array. */
    private static void startsAGroupQuestion(Activity stage, int count, float textSize) throws Exception {
        Button[] buttons = buttons(stage);
        assertEquals(count + 1, buttons.length);
        // getTextSize is in pixels, so the expected size is already scaled for the test screen.
        assertEquals(textSize, buttons[1].getTextSize(), 0f);
        stage.findViewById(R.id.imageButton_start).performClick();
        String answer = buttons[answer(stage)].getText().toString();
        for (String line : stage.getResources().getStringArray(R.array.chinese_array)) {
            List<String> group = Arrays.asList(line.split(","));
            // The first group line that holds the answer decides: every button must be in that
            // group, and only the answer button may show the answer text.
            if (group.contains(answer)) {
                for (int i = 1; i <= count; i++) {
                    assertTrue(group.contains(buttons[i].getText().toString()));
                    assertEquals(i == answer(stage), buttons[i].getText().toString().equals(answer));
                }
                return;
            }
        }
        throw new AssertionError("no group holds " + answer);
    }

    @Test
    public void stageTwoPutsTaiAmongDa() throws Exception {
        ActivityStageTwo stage = open(R.id.select_stage_2);
        Button[] buttons = playsAPair(stage, 4);
        assertEquals("太", buttons[stage.answerIndex].getText().toString());
        assertEquals("大", buttons[stage.answerIndex % 4 + 1].getText().toString());
    }

    @Test
    public void stageThreeToFiveFindTheOddCharacterOfAPair() throws Exception {
        ActivityStageThree three = open(R.id.select_stage_3);
        // Stage three's first button shows one of these four characters, so its pair comes from
        // among them.
        assertTrue("大太木本".contains(playsAPair(three, 9)[1].getText()));
        playsAPair(open(R.id.select_stage_4), 16);
        playsAPair(open(R.id.select_stage_5), 25);
    }

    /** Right +10 and a new question, wrong -10, a time-out -10 and a new question, and no more once left. */
    private static void scoresRightWrongAndTimeOut(int menuItem, int count, float textSize, int seconds)
            throws Exception {
        Activity stage = open(menuItem);
        startsAGroupQuestion(stage, count, textSize);
        // One second of looper time lowers the shown countdown by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.valueOf(seconds - 1), text(stage, R.id.timmer));

        press(stage, true);
        assertEquals("10", text(stage, R.id.score));
        // A right answer adds 10 and puts a new question at once; a wrong one takes 10 off and
        // keeps the same question.
        assertEquals(2, questions());
        press(stage, false);
        assertEquals("0", text(stage, R.id.score));
        // The timer restarts with each question: seconds minus one after the right answer is not
        // yet a time-out, but one more second is, and it takes 10 off and puts the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        assertEquals(2, questions());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("-10", text(stage, R.id.score));
        assertEquals(3, questions());
        // After the stage is destroyed, a whole period passes with no new question, so the timer
        // stops with the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(stage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertEquals(3, questions());
    }

    @Test
    public void stageSixHasThirtySixButtonsAndTwentyFiveSeconds() throws Exception {
        // Thirty-six choices, 12-pixel text and a 25-second limit per question.
        scoresRightWrongAndTimeOut(R.id.select_stage_6, 36, 12f, 25); // text 40 * 320 px / 1080
    }

    @Test
    public void stageSevenHasFortyNineButtonsAndThirtySeconds() throws Exception {
        scoresRightWrongAndTimeOut(R.id.select_stage_7, 49, 9f, 30); // text 30 * 320 px / 1080
    }

    @Test
    public void easyStagesTakeTenOffForSixMissesThenMoveOn() throws Exception {
        Object[][] stages = {{R.id.easy_6, 36, 12f}, {R.id.easy_7, 49, 9f}};
        for (Object[] easy : stages) {
            Activity stage = open((Integer) easy[0]);
            // Easy stages have no countdown view at all.
            assertNull(stage.findViewById(R.id.timmer));
            startsAGroupQuestion(stage, (Integer) easy[1], (Float) easy[2]);
            press(stage, true);
            assertEquals(R.drawable.ic_correct, feedback());
            assertEquals(2, questions());
            // Six misses take 60 off the 10 just won, leaving -50, and keep the same question.
            for (int miss = 1; miss <= 6; miss++) {
                press(stage, false);
                assertEquals(R.drawable.ic_wrong, feedback());
            }
            assertEquals("-50", text(stage, R.id.score));
            assertEquals(2, questions());
            // The seventh miss costs nothing, moves to a new question and sets missCount back to
            // 0.
            press(stage, false);
            assertEquals("-50", text(stage, R.id.score));
            assertEquals(3, questions());
            assertEquals(0, field(stage, "missCount"));
        }
    }

    @Test
    public void bestScoreIsSavedAtEachNewHundred() throws Exception {
        for (Object[] scoring : SCORING) {
            Activity stage = open((Integer) scoring[0]);
            IntSupplier best = () -> stage.getSharedPreferences("userdata", Context.MODE_PRIVATE)
                    .getInt((String) scoring[1], -1);
            // The key already holds 0 when the stage opens, since a missing key would read -1.
            assertEquals(0, best.getAsInt());
            stage.findViewById(R.id.imageButton_start).performClick();
            // Setting score to 90 means one right answer reaches 100, which is saved; 110 after
            // the next answer leaves the saved value at 100.
            stage.getClass().getField("score").setInt(stage, 90);
            press(stage, true);
            assertEquals(100, best.getAsInt());
            press(stage, true);
            assertEquals(100, best.getAsInt());
        }
    }

    @Test
    public void pastOneHundredFiftyADialogOffersTheFullVersion() throws Exception {
        for (Object[] scoring : SCORING) {
            Activity stage = open((Integer) scoring[0]);
            stage.findViewById(R.id.imageButton_start).performClick();
            // From 140, the first right answer reaches 150 with no dialog; the second reaches 160
            // and brings up the offer.
            stage.getClass().getField("score").setInt(stage, 140);
            press(stage, true);
            assertNull(ShadowDialog.getLatestDialog());
            press(stage, true);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            // The positive button opens a view intent on the store's app-details address; the
            // negative one, after another answer shows the offer again, finishes the stage.
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(stage).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

            press(stage, true);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(stage.isFinishing());
        }
    }

    @Test
    public void everySixthAnswerShowsTheInterstitial() throws Exception {
        for (Object[] scoring : SCORING) {
            Activity stage = open((Integer) scoring[0]);
            stage.findViewById(R.id.imageButton_start).performClick();
            press(stage, true);
            // One right and four wrong answers make five with no dialog; the sixth brings up a
            // framework AlertDialog, not the appcompat kind the offer uses.
            for (int wrong = 1; wrong <= 4; wrong++) {
                press(stage, false);
            }
            assertNull(ShadowDialog.getLatestDialog());
            press(stage, false);
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad instanceof android.app.AlertDialog && ad.isShowing());
        }
    }
}
