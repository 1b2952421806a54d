/*
 * Runs a 4×4 round of spotting the one different character. A start press picks a target cell from
 * 1 to 16 and a random two-character pair. The target cell shows one character, and the other 15
 * cells show the other. Clicks on grid buttons forward the clicked number and the stored target to
 * the inherited judgeAnswer.
 */
package com.minotor.findchinesewordslite;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import game.words.base.BaseStageActivity;

import java.util.Random;

public class ActivityStageFour extends BaseStageActivity implements View.OnClickListener {
    /**
     * Uses 1-based indexing: slot i holds button_i for i from 1 to 16, and slot 0 stays null.
     */
    public Button[] buttons;
    public ImageButton startButton;
    /**
     * Stays 0 until start is pressed. An earlier grid click passes 0, which equals no button
     * number.
     */
    public int answerPosition;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_four);
        setupDrawer();
        startButton = findViewById(R.id.imageButton_start);
        startButton.setOnClickListener(this);
        // The repeated button_1 at index 0 only fills that slot, so that buttonIds[i] matches
        // button_i.
        Integer[] buttonIds = {R.id.button_1, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_10, R.id.button_11,
                R.id.button_12, R.id.button_13, R.id.button_14, R.id.button_15, R.id.button_16};
        // Makes 17 slots, so that index 16 is valid.
        buttons = new Button[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null};
        for (int i = 1; i <= 16; i++) {
            buttons[i] = findViewById(buttonIds[i]);
            buttons[i].setOnClickListener(this);
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_start:
                Random customerRandom = new Random();
                // nextInt(16) + 1 yields button numbers 1 to 16.
                answerPosition = customerRandom.nextInt(16) + 1;
                Log.d("finds", "Choose button" + answerPosition);
                // Each entry must hold exactly two comma-separated characters for the other-index
                // arithmetic below.
                String[] wordsPairGroups = new String[]{"大,太", "木,本", "旯,旮", "休,体"};
                Random stringRandom = new Random();
                int i = stringRandom.nextInt(wordsPairGroups.length);
                String[] wordsPair = wordsPairGroups[i].split(",");
                Random wordRandom = new Random();
                int j = wordRandom.nextInt(wordsPair.length);
                String answer = wordsPair[j];
                // Picks the other character of the pair: j = 0 gives index 1, and j = 1 gives
                // index 0.
                String wrongAnswer = wordsPair[(wordsPair.length - j - 1)];
                // Relabels all 16 cells on each start press, replacing the previous round.
                for (int m = 1; m <= 16; m++) {
                    if(m==answerPosition){
                        buttons[m].setText(answer);
                    }else{
                        buttons[m].setText(wrongAnswer);
                    }
                }
                break;
            // Each grid case passes its own fixed number. The result depends on the number, not on
            // the label shown.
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
        }
    }
}
