package game.words.base;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.minotor.findchinesewordslite.Drawer;

import game.words.base.feedback.CorrectFeedback;
import game.words.base.feedback.WrongFeedback;

/**
 * Base of the stage screens: the drawer, the interstitial ad and the shared answer helpers.
 */
public abstract class BaseStageActivity extends Drawer {

    public InterstitialAd interstitialAd;

    public void loadInterstitialAd() {
        // Each call makes a new ad object and drops the earlier one, whether or not it has loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * v is the pressed button's number and i the answer's; shows the right or wrong feedback.
     */
    public void judgeAnswer(int v, int i) {
        if (v == i) {
            // The text is a single space, so the toast carries only the image.
            CorrectFeedback.getInstance().show(this, null, " ");
        } else {
            WrongFeedback.getInstance().show(this, null, " ");
        }
    }

    /**
     * The array without the item at index.
     */
    public String[] removeAt(int index, String[] array) {
        // The index must be in 0..length-1, and an empty array fails here with a negative size.
        // Example: index 1 of {a, b, c} copies a, then c, giving {a, c}.
        String[] rest = new String[array.length - 1];
        System.arraycopy(array, 0, rest, 0, index);
        System.arraycopy(array, index + 1, rest, index, array.length - index - 1);
        return rest;
    }
}
