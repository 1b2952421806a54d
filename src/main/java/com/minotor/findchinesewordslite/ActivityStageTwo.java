/*
 * Runs an untimed round on 4 buttons. Pressing the start image button picks a random position for
 * "太" and puts "大" on the other three. Each button click compares its own position with
 * answerIndex inline and shows correct or wrong feedback, with no score.
 */
package com.minotor.findchinesewordslite;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import game.words.base.BaseStageActivity;
import game.words.base.feedback.CorrectFeedback;
import game.words.base.feedback.WrongFeedback;

import java.util.Random;

/*
    关卡2，4个button中随机一个显示“太”，其余显示“大”，按开始按钮显示下一题。
 */
public class ActivityStageTwo extends BaseStageActivity implements View.OnClickListener {
    public ImageButton startButton;
    /**
     * Holds 5 slots with slot 0 left null, so button_n sits at index n, matching answerIndex.
     */
    public Button[] buttons;
    /**
     * Position 1..4 of "太"; it is 0 until start is first pressed, so every earlier click gets
     * wrong feedback.
     */
    public int answerIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_two);

        setupDrawer();

        startButton = findViewById(R.id.imageButton_start);
        startButton.setOnClickListener(this);

        //初始化button，数组是索引从1开始
        Integer[] buttonNum = {R.id.button_1, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4};
        buttons = new Button[]{null, null, null, null, null};
        for (int i = 1; i <= 4; i++) {
            buttons[i] = findViewById(buttonNum[i]);
            buttons[i].setOnClickListener(this);
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_1:
                if (answerIndex == 1) {
                    CorrectFeedback.getInstance().show(this, null, " ");
                } else {
                    WrongFeedback.getInstance().show(this, null, " ");
                }
                break;
            case R.id.button_2:
                if (answerIndex == 2) {
                    CorrectFeedback.getInstance().show(this, null, " ");
                } else {
                    WrongFeedback.getInstance().show(this, null, " ");
                }
                break;
            case R.id.button_3:
                if (answerIndex == 3) {
                    CorrectFeedback.getInstance().show(this, null, " ");
                } else {
                    WrongFeedback.getInstance().show(this, null, " ");
                }
                break;
            case R.id.button_4:
                if (answerIndex == 4) {
                    CorrectFeedback.getInstance().show(this, null, " ");
                } else {
                    WrongFeedback.getInstance().show(this, null, " ");
                }
                break;
            case R.id.imageButton_start:

                Random rand = new Random();

                //随机选出答案button
                answerIndex = rand.nextInt(4) + 1;
                Log.d("finds", "Choose button" + answerIndex);

                buttons[answerIndex].setText("太");
                for (int i = 1; i <= 4; i++) {
                    if (i == answerIndex) {
                        buttons[i].setText("太");
                    } else {
                        buttons[i].setText("大");

                    }
                }

                break;
            default:
                break;
        }
    }
}
