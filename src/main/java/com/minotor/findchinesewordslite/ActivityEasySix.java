/*
 * Runs a matching round on a grid of 36 buttons. nextQuestion chooses the answer button, takes one
 * comma-separated entry from chinese_array, puts one item on that button and fills the others from
 * the remaining items. onClick maps each tap to a 1-based choice for checkAnswer, which adjusts
 * the score, stores a new best, may show a download dialog or an interstitial, and either keeps
 * the question or draws the next one. Until the start button has been pressed correctIndex is 0,
 * so every grid tap counts as a miss.
 */
package com.minotor.findchinesewordslite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import game.words.base.BaseStageActivity;
import game.words.base.feedback.CorrectFeedback;
import game.words.base.feedback.WrongFeedback;

import java.util.Arrays;
import java.util.Random;

public class ActivityEasySix extends BaseStageActivity implements View.OnClickListener{

    /**
     * Running score, raised or lowered by 10 per answer and never clamped, so it can turn
     * negative.
     */
    public int score = 0;
    public int bestScore;

    public TextView scoreView;
    public ImageButton startButton;
    /**
     * Button number 1 to 36 that holds the answer, or 0 before the first question.
     */
    public int correctIndex;
    public Button buttons[];

    /**
     * Misses charged since the last reset; correct answers do not clear it, so it counts across
     * questions.
     */
    public int missCount = 0;
    // 用来记录作答次数，以弹出广告
    public int roundCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_six);
        setupDrawer();

        startButton = findViewById(R.id.imageButton_start);
        startButton.setOnClickListener(this);

        // The leading duplicate of button_1 fills slot 0, so buttonIds[i] holds button_i's id for
        // i from 1 to 36.
        Integer buttonIds[] = {
                R.id.button_1, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9,
                R.id.button_10, R.id.button_11, R.id.button_12, R.id.button_13, R.id.button_14,
                R.id.button_15, R.id.button_16, R.id.button_17, R.id.button_18, R.id.button_19,
                R.id.button_20, R.id.button_21, R.id.button_22, R.id.button_23, R.id.button_24,
                R.id.button_25, R.id.button_26, R.id.button_27, R.id.button_28, R.id.button_29,
                R.id.button_30, R.id.button_31, R.id.button_32, R.id.button_33, R.id.button_34,
                R.id.button_35, R.id.button_36
        };

        // Thirty-seven slots, indexed 1 to 36 by button number; slot 0 stays null.
        buttons= new Button[]{null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null,null,
                null, null, null, null,null,
                null, null, null, null,null,
                null, null, null, null,null,
                null,null,null,null,null,null,null,
        };

        for (int i = 1; i <= 36; i++) {
            buttons[i] = findViewById(buttonIds[i]);
            buttons[i].setOnClickListener(this);
        }

        scoreView = findViewById(R.id.score);
        bestScore = loadBestScore();
        // A missing key reads as -1; 0 is written and read back so the best starts at 0, and apply
        // makes the new value visible in memory right away.
        if(bestScore == -1){
            getSharedPreferences("userdata",Context.MODE_PRIVATE).edit().putInt("easySixScore",0).apply();
            bestScore = loadBestScore();
        }

        // Change the text size of buttons according to the size of the screen
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels < 1080) {
            // Scales the 40 sp base size by screen width; for example, 720 px gives round(720 /
            // 1080 * 40) = round(26.67) = 27. Wider screens keep the layout's size.
            int fontSize = Math.round(dm.widthPixels / 1080.0F * 40);
            for (int i = 1; i <= 36; i++) {
                buttons[i].setTextSize(fontSize);
            }
        }

        loadInterstitialAd();
    }

    /**
     * Returns the stored best for this mode, or -1 if none was ever saved.
     */
    public int loadBestScore() {
        SharedPreferences value = getSharedPreferences("userdata",Context.MODE_PRIVATE);
        int best = value.getInt("easySixScore",-1);
        Log.d("finds","easySixScore = " + best);
        return best;
    }


    public void checkAnswer(int userChoice, int correctIndex) {
        // Points added for each correct answer and taken off for each charged miss.
        int numOfChoo = 10;

        if (userChoice == correctIndex) {

            // 答对的效果
            CorrectFeedback.getInstance().show(this,null," ");

            // 设置分数
            score += numOfChoo;
            roundCount ++;
            scoreView.setText(String.valueOf(score));

            // 记录最高得分
            if (score > 0 && score % 100 == 0 && score > bestScore) {
                Log.d("finds", "新纪录");
                SharedPreferences.Editor spEdit = getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
                spEdit.putInt("easySixScore", score);
                spEdit.apply();
                bestScore = score;
            }

            // Get into the full version
            if (score > 150) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.message);
                builder.setMessage(R.string.dialogue_download);
                builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                    String url = "https://play.google.com/store/apps/details?id=com.example.fullgame";
                    openUrl(url);
                });
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> finish());
                builder.show();
            }

            // 每过 n 轮弹出广告
            if(roundCount % 6 == 0){
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else {
                    Log.d("finds", "[ActivityEasySix]The interstitial wasn't loaded yet.");
                }
            }

        } else {
            // 每过 n 轮弹出广告
            roundCount++;
            if(roundCount % 6 == 0){
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else {
                    Log.d("finds", "[ActivityEasySix]The interstitial wasn't loaded yet.");
                }
            }
            // 如果选择错误，减去10分；选错超过六次后不再扣分，重置次数并换下一题。
            if (missCount < 6) {
                missCount++;
                // 答错的效果
                WrongFeedback.getInstance().show(this,null," ");
                score -= numOfChoo;
                scoreView.setText(String.valueOf(score));
                return; //Return to avoid rendering new word
            } else {
                missCount = 0;
            }
        }
        // fetch and show the next character
        nextQuestion();
    }

    @Override
    public void onClick(View v) {
        int userChoice = 0;
        switch (v.getId()) {
            // The start button draws a question without scoring and without touching missCount or
            // roundCount.
            case R.id.imageButton_start:
                nextQuestion();
                return;
            case R.id.button_1:
                userChoice = 1;
                break;
            case R.id.button_2:
                userChoice = 2;
                break;
            case R.id.button_3:
                userChoice = 3;
                break;
            case R.id.button_4:
                userChoice = 4;
                break;
            case R.id.button_5:
                userChoice = 5;
                break;
            case R.id.button_6:
                userChoice = 6;
                break;
            case R.id.button_7:
                userChoice = 7;
                break;
            case R.id.button_8:
                userChoice = 8;
                break;
            case R.id.button_9:
                userChoice = 9;
                break;
            case R.id.button_10:
                userChoice = 10;
                break;
            case R.id.button_11:
                userChoice = 11;
                break;
            case R.id.button_12:
                userChoice = 12;
                break;
            case R.id.button_13:
                userChoice = 13;
                break;
            case R.id.button_14:
                userChoice = 14;
                break;
            case R.id.button_15:
                userChoice = 15;
                break;
            case R.id.button_16:
                userChoice = 16;
                break;
            case R.id.button_17:
                userChoice = 17;
                break;
            case R.id.button_18:
                userChoice = 18;
                break;
            case R.id.button_19:
                userChoice = 19;
                break;
            case R.id.button_20:
                userChoice = 20;
                break;
            case R.id.button_21:
                userChoice = 21;
                break;
            case R.id.button_22:
                userChoice = 22;
                break;
            case R.id.button_23:
                userChoice = 23;
                break;
            case R.id.button_24:
                userChoice = 24;
                break;
            case R.id.button_25:
                userChoice = 25;
                break;
            case R.id.button_26:
                userChoice = 26;
                break;
            case R.id.button_27:
                userChoice = 27;
                break;
            case R.id.button_28:
                userChoice = 28;
                break;
            case R.id.button_29:
                userChoice = 29;
                break;
            case R.id.button_30:
                userChoice = 30;
                break;
            case R.id.button_31:
                userChoice = 31;
                break;
            case R.id.button_32:
                userChoice = 32;
                break;
            case R.id.button_33:
                userChoice = 33;
                break;
            case R.id.button_34:
                userChoice = 34;
                break;
            case R.id.button_35:
                userChoice = 35;
                break;
            case R.id.button_36:
                userChoice = 36;
                break;
            // Taps on any other view return without scoring.
            default:
                return;
        }
        checkAnswer(userChoice,correctIndex);
    }

    public void nextQuestion() {
        // nextInt(36) yields 0 to 35, and the + 1 turns that into a button number from 1 to 36.
        int ranNum = new Random().nextInt(36) + 1;
        correctIndex = ranNum;
        Log.d("finds", "Choose button" + correctIndex);
        String[] chinese = getResources().getStringArray(R.array.chinese_array);
        String curChinese = chinese[new Random().nextInt(chinese.length)];
        // The chosen entry is split on commas, and each item is a candidate label for the grid.
        String[] pinyin = curChinese.split(",");
        int index = new Random().nextInt(pinyin.length);
        String answer = pinyin[index];
        Log.d("finds", "答案:" + answer);
        // The answer's position is passed to removeAt, and its result supplies the labels for
        // every other button.
        String rest[] = removeAt(index, pinyin);
        Log.d("finds", "剩余数组" + Arrays.toString(rest));

        for (int i = 1; i <= 36; i++) {
            if (i == correctIndex) {
                buttons[i].setText(answer);
            } else {
                // Labels are drawn with replacement, so repeats are expected; rest must not be
                // empty, since nextInt(0) throws IllegalArgumentException.
                int restIndex = new Random().nextInt(rest.length);
                buttons[i].setText(rest[restIndex]);
            }
        }
    }
}
