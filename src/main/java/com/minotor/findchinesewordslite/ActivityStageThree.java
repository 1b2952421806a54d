/*
 * Runs an untimed odd-one-out round on 9 buttons. Pressing the start image button picks a random
 * answer position and one of two hard-coded character pairs, puts one character of the pair on the
 * answer button and the other on the remaining eight. Button clicks go to judgeAnswer, which only
 * shows correct or wrong feedback; there is no score, and the same question stays until start is
 * pressed again.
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
关卡3，9个按钮，有一个字不一样：大和太，木和本。时间没有限制，按开始按钮显示下一题。
 */
public class ActivityStageThree extends BaseStageActivity implements View.OnClickListener{
    /**
     * Holds 10 slots with slot 0 left null, so button_n sits at index n, matching answerIndex.
     */
    public Button[] buttons;
    public ImageButton startButton;
    /**
     * Position 1..9 of the odd character; it is 0 until start is first pressed, so every earlier
     * click gets wrong feedback.
     */
    public int answerIndex;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_three);
        setupDrawer();

        startButton = findViewById(R.id.imageButton_start);
        startButton.setOnClickListener(this);

        //初始化button，数组是索引从1开始
        Integer[] buttonNum = {R.id.button_1, R.id.button_1, R.id.button_2,R.id.button_3,R.id.button_4,R.id.button_5,R.id.button_6,R.id.button_7,R.id.button_8, R.id.button_9};
        buttons = new Button[] {null,null,null,null,null,null,null,null,null,null};
        for (int i =1 ;i<=9;i++) {
            buttons[i] = findViewById(buttonNum[i]);
            buttons[i].setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_1:
                judgeAnswer(1,answerIndex);
                break;
            case R.id.button_2:
                judgeAnswer(2,answerIndex);
                break;
            case R.id.button_3:
                judgeAnswer(3,answerIndex);
                break;
            case R.id.button_4:
                judgeAnswer(4,answerIndex);
                break;
            case R.id.button_5:
                judgeAnswer(5,answerIndex);
                break;
            case R.id.button_6:
                judgeAnswer(6,answerIndex);
                break;
            case R.id.button_7:
                judgeAnswer(7,answerIndex);
                break;
            case R.id.button_8:
                judgeAnswer(8,answerIndex);
                break;
            case R.id.button_9:
                judgeAnswer(9,answerIndex);
                break;

            case R.id.imageButton_start:

                // 生成答案button
                Random rand = new Random();
                // nextInt(9) yields 0..8, and adding 1 maps it onto positions 1..9.
                answerIndex = rand.nextInt(9) + 1;
                Log.d("finds", "Choose button" + answerIndex);

                //从2组汉字中随机取出一组作为标准答案和干扰答案
                String answer;
                String shiftAnswer;
                String[] sunFlower = new String[] {"大,太","木,本"};
                String line = sunFlower[rand.nextInt(2)];
                String s[] = line.split(",");

                //随机选出答案
                int num = rand.nextInt(s.length);
                answer = s[num];
                //取另一个汉字作为干扰答案，每组只有两个汉字
                shiftAnswer = s[s.length-num-1];

                //随机给其他的button安排干扰字
                for (int i = 1; i <= 9; i++) {
                    if (i ==answerIndex){
                        buttons[i].setText(answer);
                    } else {
                        buttons[i].setText(shiftAnswer);

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void judgeAnswer(int v,int i) {
        if (v == i) {
            CorrectFeedback.getInstance().show(this, null, " ");
        } else {
            WrongFeedback.getInstance().show(this, null, " ");
        }
    }
}
