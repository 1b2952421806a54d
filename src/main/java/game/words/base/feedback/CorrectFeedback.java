/*
 * Holds the one feedback whose toast shows the correct-answer image; callers reach it through
 * getInstance.
 */
package game.words.base.feedback;

import com.minotor.findchinesewordslite.R;

/**
 * Feedback for a right answer.
 */
public final class CorrectFeedback extends Feedback {

    private static final CorrectFeedback INSTANCE = new CorrectFeedback();

    private CorrectFeedback() {
        super(R.drawable.ic_correct);
    }

    public static CorrectFeedback getInstance() {
        return INSTANCE;
    }
}
