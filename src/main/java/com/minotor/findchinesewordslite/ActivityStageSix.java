/*
 * Runs a timed quiz on 36 buttons. nextQuestion takes a random comma-separated group from the
 * chinese_array resource, puts one randomly chosen character of it on one random button and fills
 * every other button with characters drawn from the rest of the group, then starts a 25-second
 * countdown. Clicks go through onClick to checkAnswer, which adds or subtracts 10 points; a
 * correct click or an expired timer moves on to a fresh question, while a wrong click leaves the
 * current one running. The best score is kept in the "userdata" preferences, and every sixth
 * answer click tries to show the interstitial ad.
 */
package com.minotor.findchinesewordslite;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import game.words.base.BaseStageActivity;
import game.words.base.feedback.CorrectFeedback;
import game.words.base.feedback.WrongFeedback;

import java.util.Arrays;
import java.util.Random;

/*
关卡6，36个button中随机一个显示答案汉字，其余显示同一组里的干扰汉字，每题限时25秒。
选择正确则自动跳到下一个题目，超时扣分并跳到下一个题目。
 */
public class ActivityStageSix extends BaseStageActivity implements View.OnClickListener {
    /**
     * Running score, changed by plus or minus 10 per answer or timeout; nothing stops it from
     * going below zero.
     */
    public int score = 0;
    public TextView scoreView;
    /**
     * In-memory copy of the stored best score, read in onCreate; checkAnswer compares against it
     * to decide when to write a new record.
     */
    public int maxScore;
    /**
     * Counts answer clicks, right or wrong, but not timeouts; it is only used to show an ad on
     * every multiple of 6.
     */
    public int clickCount = 0;
    public TextView timerView;
    /**
     * Holds 37 slots with slot 0 left null, so button_n sits at index n and matches the 1-based
     * numbering of answerIndex.
     */
    public Button[] buttons;
    public ImageButton startButton;
    /**
     * Position 1..36 of the correct button; it stays 0 until the start button is pressed, so every
     * click before that is scored as wrong.
     */
    public int answerIndex;
    /**
     * Timer of the current question; nextQuestion cancels the old one before creating a new one so
     * only one timer counts down at a time.
     */
    public CountDownTimer countDownTimer;
    private final static String KEY_MAX_SIXSCORE = "maxSixScore";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_six);
        setupDrawer();

        startButton = findViewById(R.id.imageButton_start);
        startButton.setOnClickListener(this);

        //数组索引从1开始，索引0不使用
        Integer[] buttonNum = {R.id.button_1, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9,
                R.id.button_10, R.id.button_11, R.id.button_12, R.id.button_13, R.id.button_14, R.id.button_15, R.id.button_16, R.id.button_17, R.id.button_18,
                R.id.button_19, R.id.button_20, R.id.button_21, R.id.button_22, R.id.button_23, R.id.button_24, R.id.button_25, R.id.button_26, R.id.button_27,
                R.id.button_28, R.id.button_29, R.id.button_30, R.id.button_31, R.id.button_32, R.id.button_33, R.id.button_34, R.id.button_35, R.id.button_36};
        // The array is indexed 0..36; buttonNum repeats button_1 at index 0 only to keep the two
        // arrays aligned, and the loop never reads index 0.
        buttons = new Button[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
        for (int i = 1; i <= 36; i++) {
            buttons[i] = findViewById(buttonNum[i]);
            buttons[i].setOnClickListener(this);
        }

        scoreView = findViewById(R.id.score);
        timerView = findViewById(R.id.timmer);

        // getMaxScore returns -1 when the key is missing; on first run the branch stores 0 and
        // reads it back, so maxScore starts at 0 rather than -1.
        maxScore = getMaxScore();
        //数据不存在，新建
        if(maxScore ==-1){
            SharedPreferences pref =  getSharedPreferences("userdata", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(KEY_MAX_SIXSCORE,0);
            editor.apply();
            maxScore = getMaxScore();
        }

        //屏幕宽度小于1080时按比例缩小button文字

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float w = dm.widthPixels;

        // Scales the text size linearly on narrow screens, e.g. a width of 720 px gives round(720
        // / 1080 * 40) = round(26.67) = 27; at 1080 px or more the layout's own size is kept.
        if (w<1080){
            int s = Math.round(w/1080*40);
            for (int i =1;i<=36;i++){
                buttons[i].setTextSize(s);
            }
        }

        // Preloads the interstitial that checkAnswer shows on every sixth click.
        loadInterstitialAd();

    }

    //生成下一个关卡
    public void nextQuestion() {

        //取消上一题的计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        //生成答案button
        Random rand = new Random();
        // nextInt(36) yields 0..35, and adding 1 maps it onto the button numbering 1..36.
        answerIndex = rand.nextInt(36) + 1;
        Log.d("finds", "Choose button" + answerIndex);

        //从字符串数组资源中随机取出一组汉字作为答案和干扰汉字

        int chineseCount;
        int index;
        String answerCharacter;

        Resources resources = getResources();
        String[] chineseWords = resources.getStringArray(R.array.chinese_array);
        chineseCount = chineseWords.length;
        // Each array entry is one group of characters joined by commas; the answer and all
        // distractors of a question come from the same group.
        String line = chineseWords[rand.nextInt(chineseCount)];
        //把汉字从sentence里分割出来
        String s[] = line.split(",");
        //生成0到s.length-1的随机整数
        int num = rand.nextInt(s.length);
        // This index is the position of the answer inside the group; removeAt builds the
        // distractor pool from it.
        index = num;
        //取出标准答案
        answerCharacter = s[num];
        Log.d("finds", "答案:" + answerCharacter);

        //取出答案以外的剩余汉字作为干扰字
        String[] sentence1 = removeAt(index, s);
        Log.d("finds", "剩余数组" + Arrays.toString(sentence1));

        //随机给其他的button安排干扰字
        for (int i = 1; i <= 36; i++) {
            if (i == answerIndex) {
                buttons[i].setText(answerCharacter);
            } else {
                // Each non-answer button draws independently with replacement, so the same
                // distractor usually appears on many buttons; nextInt throws
                // IllegalArgumentException if the pool is empty.
                int num2 = rand.nextInt(sentence1.length);
                buttons[i].setText(sentence1[num2]);

            }
        }

        //生成限时25秒的Count Timer,参数是总时长，间隔时间
        countDownTimer = new CountDownTimer(25000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds, e.g. 24600 ms remaining displays 24.
                timerView.setText(String.valueOf(millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {

                // A timeout costs the same 10 points as a wrong click, but it does not increase
                // clickCount.
                score -= 10;
                scoreView.setText(String.valueOf(score));

                //跳到下一个题目
                nextQuestion();
            }
        }.start();
    }

    /**
     * v is the clicked position and i the answer position, both counted from 1.
     */
    public void checkAnswer(int v, int i) {
        if (v == i) {
            CorrectFeedback.getInstance().show(this, null, " ");

            score += 10;
            clickCount++;
            scoreView.setText(String.valueOf(score));

            //save the new record when the score reaches a new hundred above the max score
            if (score > 0 && score % 100 == 0 && score > maxScore) {
                Log.d("finds","新纪录");
                SharedPreferences pref = getSharedPreferences("userdata",MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt(KEY_MAX_SIXSCORE,score);
                editor.apply();
                maxScore = score;
            }

            //remind to download the full app
            if (score > 150){
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStageSix.this);
                builder.setTitle(R.string.message);
                builder.setMessage(R.string.dialogue_download);
                builder.setPositiveButton(R.string.ok, (dialogInterface, i1) -> openUrl("https://play.google.com/store/apps/details?id=com.example.fullapp"));
                builder.setNegativeButton(R.string.cancel, (dialogInterface, i1) -> finish());
                builder.show();
            }

            // The timer must stop before the ad shows, otherwise it could expire behind the ad and
            // cost 10 points; nextQuestion would also cancel it.
            countDownTimer.cancel();

            // The ad check runs before nextQuestion, so the new question and timer start while the
            // ad is on screen.
            if (clickCount % 6 ==0 ) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("finds","[ActivityStageSix]The interstitial wasn't loaded yet.");
                }
            }

            nextQuestion();
        } else {

            WrongFeedback.getInstance().show(this, null, " ");
            // A wrong click keeps the same question and its timer, so the player can try again
            // until time runs out.
            score -= 10;
            clickCount++;
            scoreView.setText(String.valueOf(score));

            if (clickCount % 6 == 0) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("finds","[ActivityStageSix]The interstitial wasn't loaded yet.");
                }
            }
        }
    }

    //离开关卡时停止计时，超时不再出新题
    @Override
    protected void onDestroy() {
        // Without this cancel, onFinish would keep subtracting points and calling nextQuestion
        // after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public int getMaxScore() {
        //从SharedPreferences读取最高分，不存在时返回-1
        SharedPreferences pref = getSharedPreferences("userdata",MODE_PRIVATE);
        int maxSixScore = pref.getInt(KEY_MAX_SIXSCORE,-1);
        Log.d("finds","maxSixScore=" + maxSixScore);
        return maxSixScore;
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to its position 1..36; the start button begins a question at any
        // time, and pressing it mid-question replaces the timer without a penalty.
        switch (v.getId()) {
            case R.id.button_1:
                checkAnswer(1, answerIndex);
                break;
            case R.id.button_2:
                checkAnswer(2, answerIndex);
                break;
            case R.id.button_3:
                checkAnswer(3, answerIndex);
                break;
            case R.id.button_4:
                checkAnswer(4, answerIndex);
                break;
            case R.id.button_5:
                checkAnswer(5, answerIndex);
                break;
            case R.id.button_6:
                checkAnswer(6, answerIndex);
                break;
            case R.id.button_7:
                checkAnswer(7, answerIndex);
                break;
            case R.id.button_8:
                checkAnswer(8, answerIndex);
                break;
            case R.id.button_9:
                checkAnswer(9, answerIndex);
                break;
            case R.id.button_10:
                checkAnswer(10, answerIndex);
                break;
            case R.id.button_11:
                checkAnswer(11, answerIndex);
                break;
            case R.id.button_12:
                checkAnswer(12, answerIndex);
                break;
            case R.id.button_13:
                checkAnswer(13, answerIndex);
                break;
            case R.id.button_14:
                checkAnswer(14, answerIndex);
                break;
            case R.id.button_15:
                checkAnswer(15, answerIndex);
                break;
            case R.id.button_16:
                checkAnswer(16, answerIndex);
                break;
            case R.id.button_17:
                checkAnswer(17, answerIndex);
                break;
            case R.id.button_18:
                checkAnswer(18, answerIndex);
                break;
            case R.id.button_19:
                checkAnswer(19, answerIndex);
                break;
            case R.id.button_20:
                checkAnswer(20, answerIndex);
                break;
            case R.id.button_21:
                checkAnswer(21, answerIndex);
                break;
            case R.id.button_22:
                checkAnswer(22, answerIndex);
                break;
            case R.id.button_23:
                checkAnswer(23, answerIndex);
                break;
            case R.id.button_24:
                checkAnswer(24, answerIndex);
                break;
            case R.id.button_25:
                checkAnswer(25, answerIndex);
                break;
            case R.id.button_26:
                checkAnswer(26, answerIndex);
                break;
            case R.id.button_27:
                checkAnswer(27, answerIndex);
                break;
            case R.id.button_28:
                checkAnswer(28, answerIndex);
                break;
            case R.id.button_29:
                checkAnswer(29, answerIndex);
                break;
            case R.id.button_30:
                checkAnswer(30, answerIndex);
                break;
            case R.id.button_31:
                checkAnswer(31, answerIndex);
                break;
            case R.id.button_32:
                checkAnswer(32, answerIndex);
                break;
            case R.id.button_33:
                checkAnswer(33, answerIndex);
                break;
            case R.id.button_34:
                checkAnswer(34, answerIndex);
                break;
            case R.id.button_35:
                checkAnswer(35, answerIndex);
                break;
            case R.id.button_36:
                checkAnswer(36, answerIndex);
                break;
            case R.id.imageButton_start:
                nextQuestion();
                break;
            default:
                break;
        }

    }
}
