/*
 * Runs a timed 7×7 round of spotting the odd character, with a score and a stored best score.
 * nextQuestion picks a target cell from 1 to 49 and a comma-separated group from a string-array
 * resource. It puts one group member on the target cell and random other members on the rest. It
 * then restarts a 30-second countdown whose expiry costs 10 points and asks a new question.
 * checkAnswer scores clicks and saves a new best score only at multiples of 100. It shows an
 * interstitial on every sixth answer and opens a dialog once the score passes 150. onDestroy
 * cancels the countdown, so expiries stop after the screen is left.
 */
package com.minotor.findchinesewordslite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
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

/**
 * 找出与其他字不同的那个字，答对+10，答错或超时-10
 */
public class ActivityStageSeven extends BaseStageActivity implements View.OnClickListener {
    /**
     * Can go negative, because wrong answers and timeouts each subtract 10 with no floor.
     */
    public int score = 0;
    /**
     * Counts answers, right or wrong, but not timeouts. It drives the interstitial every six
     * answers.
     */
    public int clickCount = 0;
    /**
     * Caches the stored best score, so checkAnswer can compare without reading preferences on each
     * click.
     */
    public int maxScore;
    public Button[] buttons;
    public ImageButton startButton;
    /**
     * Stays 0 until the first nextQuestion call. An earlier grid click goes to the wrong-answer
     * branch, because 0 equals no button number.
     */
    public int answerPosition;
    public TextView scoreView;
    public TextView timerView;
    /**
     * Null until the first question. Each nextQuestion replaces it after cancelling the previous
     * one.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_seven);
        setupDrawer();
        startButton = findViewById(R.id.imageButton_start);
        startButton.setOnClickListener(this);
        // Index 0 repeats button_1 only as filler, so that buttonIds[i] is button_i for i from 1
        // to 49.
        Integer[] buttonIds = {R.id.button_1, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
                R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_10, R.id.button_11, R.id.button_12,
                R.id.button_13, R.id.button_14, R.id.button_15, R.id.button_16, R.id.button_17, R.id.button_18,
                R.id.button_19, R.id.button_20, R.id.button_21, R.id.button_22, R.id.button_23, R.id.button_24,
                R.id.button_25, R.id.button_26, R.id.button_27, R.id.button_28, R.id.button_29, R.id.button_30,
                R.id.button_31, R.id.button_32, R.id.button_33, R.id.button_34, R.id.button_35, R.id.button_36,
                R.id.button_37, R.id.button_38, R.id.button_39, R.id.button_40, R.id.button_41, R.id.button_42,
                R.id.button_43, R.id.button_44, R.id.button_45, R.id.button_46, R.id.button_47, R.id.button_48,
                R.id.button_49};
        // Makes 50 slots: 1 to 49 are used, and slot 0 stays null.
        buttons = new Button[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
        for (int i = 1; i <= 49; i++) {
            buttons[i] = findViewById(buttonIds[i]);
            buttons[i].setOnClickListener(this);
        }
        scoreView = findViewById(R.id.score);
        timerView = findViewById(R.id.timmer);
        // getMaxScore returns -1 when nothing has been stored yet.
        int maxSevenScore = getMaxScore();
        // Seeds the stored best score with 0 on first run and reads it back, so maxScore starts at
        // 0 rather than -1.
        if (maxSevenScore == -1) {//还没有保存过最高分
            SharedPreferences.Editor editor = getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
            editor.putInt("maxSevenScore", 0);
            editor.apply();
            maxSevenScore = getMaxScore();
        }
        maxScore = maxSevenScore;
        /**修改字体大小，适用于手机宽度小于平板*/
        WindowManager manager = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        // Works in raw pixels. Screens 1080 wide or wider keep the layout's text size.
        float width = metrics.widthPixels;//屏幕总宽度
        int size;
        if (width < 1080) {
            // Scales a 30-unit text size in proportion to the width. For example, 720 / 1080 × 30
            // = 20. The int goes to TextView.setTextSize, which reads it as scaled pixels.
            size = Math.round(width / 1080 * 30);
            for (int i = 1; i <= 49; i++) {
                buttons[i].setTextSize(size);
            }
        }
        // Inherited call. The interstitialAd used in checkAnswer is only shown when it reports
        // loaded.
        loadInterstitialAd();
    }

    @Override
    public void onClick(View v) {
        int i;//按钮数字
        switch (v.getId()) {
            // Start asks a new question. Pressing it again mid-question replaces the grid and
            // restarts the countdown without changing the score.
            case R.id.imageButton_start:
                nextQuestion();
                break;
            // The case order does not matter. Each grid case passes its own button number and the
            // current target.
            case R.id.button_49:
                i = 49;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_1:
                i = 1;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_2:
                i = 2;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_3:
                i = 3;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_4:
                i = 4;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_5:
                i = 5;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_6:
                i = 6;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_7:
                i = 7;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_8:
                i = 8;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_9:
                i = 9;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_10:
                i = 10;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_11:
                i = 11;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_12:
                i = 12;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_13:
                i = 13;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_14:
                i = 14;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_15:
                i = 15;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_16:
                i = 16;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_17:
                i = 17;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_18:
                i = 18;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_19:
                i = 19;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_20:
                i = 20;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_21:
                i = 21;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_22:
                i = 22;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_23:
                i = 23;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_24:
                i = 24;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_25:
                i = 25;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_26:
                i = 26;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_27:
                i = 27;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_28:
                i = 28;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_29:
                i = 29;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_30:
                i = 30;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_31:
                i = 31;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_32:
                i = 32;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_33:
                i = 33;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_34:
                i = 34;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_35:
                i = 35;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_36:
                i = 36;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_37:
                i = 37;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_38:
                i = 38;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_39:
                i = 39;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_40:
                i = 40;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_41:
                i = 41;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_42:
                i = 42;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_43:
                i = 43;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_44:
                i = 44;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_45:
                i = 45;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_46:
                i = 46;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_47:
                i = 47;
                checkAnswer(i, answerPosition);
                break;
            case R.id.button_48:
                i = 48;
                checkAnswer(i, answerPosition);
                break;
        }
    }

    /**
     * 检查所选按钮是否为答案
     *
     * @param i 按钮数字
     * @param x 答案数字
     */
    public void checkAnswer(int i, int x) {
        // Compares numbers only. The labels play no part in the check.
        if (i == x) {
            CorrectFeedback.getInstance().show(this, null, " ");
            /**得分*/
            score += 10;
            ++clickCount;
            scoreView.setText(String.valueOf(score));
            /**保存新的最高分*/
            if (score > 0 && score % 100 == 0 && score > maxScore) {
                Log.d("finds", "新纪录");
                SharedPreferences.Editor editor = getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
                editor.putInt("maxSevenScore", score);
                editor.apply();
                maxScore = score;
            }
            /**弹窗*/
            if (score > 150) {
                AlertDialog.Builder dialogue = new AlertDialog.Builder(this);
                dialogue.setTitle(R.string.message).setMessage(R.string.dialogue_download);
                dialogue.setPositiveButton(R.string.ok, (dialog, which) -> openUrl("https://play.google.com/store/apps/details?id=com.example.findschinesewords"));
                dialogue.setNegativeButton(R.string.cancel, (dialog, which) -> finish());
                dialogue.show();
            }
            // Safe from null here: this branch needs answerPosition to match a button, which takes
            // a prior nextQuestion, and that call always creates the timer.
            countDownTimer.cancel();
            /*每点击6次展示一次插页广告*/
            if (clickCount % 6 == 0) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("finds", "[ActivityStageSeven]The interstitial wasn't loaded yet.");
                }
            }
            // Only correct answers advance. After a wrong answer the same grid and running
            // countdown stay.
            nextQuestion();
        } else {//选错扣除分数
            WrongFeedback.getInstance().show(this, null, " ");
            // A wrong answer neither cancels nor restarts the countdown, so the same question can
            // still time out for another 10 points.
            score -= 10;
            ++clickCount;
            scoreView.setText(String.valueOf(score));
            /*每点击6次展示一次插页广告*/
            if (clickCount % 6 == 0) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("finds", "[ActivityStageSeven]The interstitial wasn't loaded yet.");
                }
            }
        }
    }

    //离开关卡时停止计时，超时不再出新题
    @Override
    protected void onDestroy() {
        // Needed because the timer's onFinish would otherwise keep deducting points and starting
        // new questions after the activity is gone. The null check covers leaving before any
        // question was asked.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public int getMaxScore() {
        SharedPreferences memory = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Defaults to -1 when the key is absent, which tells onCreate that the key is missing and
        // needs seeding.
        int maxSevenScore = memory.getInt("maxSevenScore", -1);
        Log.d("finds", "maxSevenScore=" + maxSevenScore);
        return maxSevenScore;
    }

    public void nextQuestion() {
        Random customerRandom = new Random();
        // nextInt(49) + 1 maps the target onto button numbers 1 to 49.
        answerPosition = customerRandom.nextInt(49) + 1;
        Log.d("finds", "Choose button" + answerPosition);
        // Each resource entry is one comma-separated group. A group is chosen at random, then one
        // member of it becomes the answer.
        String[] groups = getResources().getStringArray(R.array.chinese_array);
        int len = groups.length;
        Random stringRandom = new Random();
        int i = stringRandom.nextInt(len);
        String[] array = groups[i].split(",");
        Random itemRandom = new Random();
        int j = itemRandom.nextInt(array.length);
        String answer = array[j];
        Log.d("finds", "答案:" + answer);
        // Builds the pool for the other 48 cells from the group minus the chosen index.
        String[] restArray = removeAt(j, array);
        Log.d("finds", "剩余数组" + Arrays.toString(restArray));
        for (int m = 1; m <= 49; m++) {
            if (m == answerPosition) {
                buttons[m].setText(answer);
            } else {
                Random wordRandom = new Random();
                // Each filler cell draws on its own, so fillers can repeat and need not all match.
                // nextInt also throws if restArray is empty.
                int k = wordRandom.nextInt(restArray.length);
                buttons[m].setText(restArray[k]);
            }
        }
        // 只保留一个计时器在运行
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        /*启动计时器*/
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left. For example, 29,400 ms shows 29.
                timerView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Timeouts do not touch clickCount or the best score.
                score -= 10;
                scoreView.setText(String.valueOf(score));
                nextQuestion();
            }
        }.start();
    }
}
