/*
 * Holds the one feedback whose toast shows the wrong-answer image; judgeAnswer in the stage base
 * shows it for a miss.
 */
package game.words.base.feedback;

import com.minotor.findchinesewordslite.R;

/**
 * Feedback for a wrong answer.
 */
public final class WrongFeedback extends Feedback {

    private static final WrongFeedback INSTANCE = new WrongFeedback();

    private WrongFeedback() {
        super(R.drawable.ic_wrong);
    }

    public static WrongFeedback getInstance() {
        return INSTANCE;
    }
}
