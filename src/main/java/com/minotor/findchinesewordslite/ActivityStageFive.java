/*
 * Runs a 5×5 round of spotting the one different character. Pressing the start button picks one of
 * 25 grid cells at random and a random two-character pair from a fixed list. That cell gets one
 * character of the pair, and the other 24 cells get the other character. Each grid button then
 * reports its own number and the stored target number to the inherited judgeAnswer. The target is
 * kept in a field, so a later start press replaces the round and every later click is checked
 * against the new target.
 */
package com.minotor.findchinesewordslite;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import game.words.base.BaseStageActivity;

import java.util.Random;

public class ActivityStageFive extends BaseStageActivity implements View.OnClickListener {
    /**
     * Uses 1-based indexing: slot i holds the view for button_i for i from 1 to 25. Slot 0 stays
     * null.
     */
    public Button[] buttons;
    public ImageButton startButton;
    /**
     * Holds 0 until start is first pressed. A grid click before that passes 0, which equals no
     * button number from 1 to 25.
     */
    public int answerPosition;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_five);
        setupDrawer();
        startButton = findViewById(R.id.imageButton_start);
        startButton.setOnClickListener(this);
        // The first entry repeats button_1 only to fill index 0, so that buttonIds[i] is the id of
        // button_i. Removing it would shift every button one place.
        Integer[] buttonIds = {R.id.button_1, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_10, R.id.button_11,
                R.id.button_12, R.id.button_13, R.id.button_14, R.id.button_15, R.id.button_16, R.id.button_17,
                R.id.button_18, R.id.button_19, R.id.button_20, R.id.button_21, R.id.button_22, R.id.button_23,
                R.id.button_24, R.id.button_25};
        // Makes 26 slots, so that index 25 is valid. The loop below never reads or fills slot 0.
        buttons = new Button[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null};
        // Binds each of the 25 cells and sends its clicks to this activity's onClick. findViewById
        // returns null for an id missing from the layout, and the setOnClickListener call here
        // would then throw.
        for (int i = 1; i <= 25; i++) {
            buttons[i] = findViewById(buttonIds[i]);
            buttons[i].setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_start:
                Random customerRandom = new Random();
                // nextInt(25) gives 0 to 24, so adding 1 maps the target onto button numbers 1 to
                // 25.
                answerPosition = customerRandom.nextInt(25) + 1;
                Log.d("finds", "Choose button" + answerPosition);
                // Each entry must split on the comma into exactly two characters. The index
                // arithmetic below takes the answer from one side and the wrong character from the
                // other.
                String[] wordsPairGroups = new String[]{"大,太", "木,本", "旯,旮", "休,体", "买,卖"};
                Random stringRandom = new Random();
                int i = stringRandom.nextInt(wordsPairGroups.length);
                String[] wordsPair = wordsPairGroups[i].split(",");
                Random wordRandom = new Random();
                // With two characters, j is 0 or 1.
                int j = wordRandom.nextInt(wordsPair.length);
                String answer = wordsPair[j];
                // length - j - 1 picks the other element of the pair: j = 0 gives index 1, and j =
                // 1 gives index 0. An entry with one element would make both strings the same.
                String wrongAnswer = wordsPair[(wordsPair.length - j - 1)];
                // Rewrites all 25 labels on every start press, so nothing from the previous round
                // is left on the grid.
                for (int m = 1; m <= 25; m++) {
                    if(m==answerPosition){
                        buttons[m].setText(answer);
                    }else{
                        buttons[m].setText(wrongAnswer);
                    }
                }
                break;
            // Each grid case passes its fixed number together with the current target. The answer
            // is judged by number, not by the label shown on the button.
            case R.id.button_1:
                judgeAnswer(1, answerPosition);
                break;
            case R.id.button_2:
                judgeAnswer(2, answerPosition);
                break;
            case R.id.button_3:
                judgeAnswer(3, answerPosition);
                break;
            case R.id.button_4:
                judgeAnswer(4, answerPosition);
                break;
            case R.id.button_5:
                judgeAnswer(5, answerPosition);
                break;
            case R.id.button_6:
                judgeAnswer(6, answerPosition);
                break;
            case R.id.button_7:
                judgeAnswer(7, answerPosition);
                break;
            case R.id.button_8:
                judgeAnswer(8, answerPosition);
                break;
            case R.id.button_9:
                judgeAnswer(9, answerPosition);
                break;
            case R.id.button_10:
                judgeAnswer(10, answerPosition);
                break;
            case R.id.button_11:
                judgeAnswer(11, answerPosition);
                break;
            case R.id.button_12:
                judgeAnswer(12, answerPosition);
                break;
            case R.id.button_13:
                judgeAnswer(13, answerPosition);
                break;
            case R.id.button_14:
                judgeAnswer(14, answerPosition);
                break;
            case R.id.button_15:
                judgeAnswer(15, answerPosition);
                break;
            case R.id.button_16:
                judgeAnswer(16, answerPosition);
                break;
            case R.id.button_17:
                judgeAnswer(17, answerPosition);
                break;
            case R.id.button_18:
                judgeAnswer(18, answerPosition);
                break;
            case R.id.button_19:
                judgeAnswer(19, answerPosition);
                break;
            case R.id.button_20:
                judgeAnswer(20, answerPosition);
                break;
            case R.id.button_21:
                judgeAnswer(21, answerPosition);
                break;
            case R.id.button_22:
                judgeAnswer(22, answerPosition);
                break;
            case R.id.button_23:
                judgeAnswer(23, answerPosition);
                break;
            case R.id.button_24:
                judgeAnswer(24, answerPosition);
                break;
            case R.id.button_25:
                judgeAnswer(25, answerPosition);
                break;
        }
    }
}
