/*
 * Runs a letter puzzle. Four consecutive capital letters appear in the upper row with one blanked
 * out, and the lower row offers four letters, one of them the missing one. Tapping the right
 * letter returns RESULT_OK with CHECK_RESULT set to true and closes the screen; a wrong tap builds
 * a new puzzle. Letters are stored as offsets from 'A', testChar holds the answer, and the views
 * array is reused, first for the upper row and then for the lower one. The screen also closes on
 * the close button or a countdown-finished event.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.navigation.PlayTipHelper;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.databinding.LayoutCheckParentBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;

public class ParentCheckActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    private Random random = new Random();

    private Set<Integer> decoys;
    /**
     * Scratch array reused by setUpperText and then setDownText; after a full setup it holds the
     * lower-row views.
     */
    private TextView[] views = new TextView[4];
    public static final String CHECK_RESULT = "CHECK_RESULT";
    private final int aAscii = 65;
    private int testChar;
    private TextView blankView;
    /**
     * Slot the right answer took in the lower row last time; starting at 0 means the first puzzle
     * never puts the answer in the first slot.
     */
    private int lastDownRightPosition = 0;
    private LayoutCheckParentBinding binding;

    public static void startActivity(Activity activity) {
        Intent i = new Intent(activity, ParentCheckActivity.class);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);

    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent i = new Intent(activity, ParentCheckActivity.class);
        // Only this variant lets the caller receive CHECK_RESULT in onActivityResult; closing
        // without a correct answer yields RESULT_CANCELED.
        activity.startActivityForResult(i, requestCode);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutCheckParentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        setText();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        PlayTipHelper.showParentCheckTip();
        binding.close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            String text = textView.getText().toString();
            this.blankView.setText(text);
            // Compares the tapped letter with the answer letter; for example, testChar 6 is 'G'.
            if (String.valueOf((char) (this.testChar + aAscii)).equals(text)) {
                Intent intent = new Intent();
                intent.putExtra(CHECK_RESULT, true);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                resetText();
            }
        } else if (v == binding.close) {
            finish();
        }
    }

    private void resetText() {
        setUpperText();
        // Decoys are cleared so setDownText draws three new ones against the new answer; listeners
        // are already attached, so they are not set again.
        decoys.clear();
        setDownText(false);
    }

    private void setText() {
        setUpperText();
        decoys = new HashSet<>();
        setDownText(true);
    }

    private void setDownText(boolean setClickListener) {
        // nextInt(25) gives offsets 0 to 24, letters A to Y; the set keeps the three decoys
        // distinct and never equal to the answer.
        while (this.decoys.size() < 3) {
            int rand = random.nextInt(25);
            if (rand != this.testChar) {
                this.decoys.add(rand);
            }
        }
        this.views[0] = binding.down1;
        this.views[1] = binding.down2;
        this.views[2] = binding.down3;
        this.views[3] = binding.down4;
        List<Integer> choices = new ArrayList<>(this.decoys);

        // Picks a slot from 0 to 3 for the answer, different from last time; with three decoys in
        // the list, slot 3 appends and lower slots insert before the decoy already there.
        int rand = random.nextInt(4);
        while (rand == this.lastDownRightPosition) {
            rand = random.nextInt(4);
        }
        this.lastDownRightPosition = rand;
        if (rand >= choices.size()) {
            choices.add(this.testChar);
        } else {
            choices.add(rand, this.testChar);
        }
        for (int i = 0; i < choices.size(); i++) {
            char c = (char) (choices.get(i) + aAscii);
            this.views[i].setText(String.valueOf(c));
            if (setClickListener) {
                this.views[i].setOnClickListener(this);
            }
        }
    }

    private void setUpperText() {
        this.views[0] = binding.upper1;
        this.views[1] = binding.upper2;
        this.views[2] = binding.upper3;
        this.views[3] = binding.upper4;
        // rand from 0 to 21 and indexOfTest from 0 to 2 keep the answer within 0 to 23 and the row
        // within 0 to 24. For example, rand 5 and indexOfTest 1 show F, blank, H, I, with answer
        // G.
        int rand = random.nextInt(22);
        int indexOfTest = random.nextInt(3);
        this.testChar = rand + indexOfTest;
        for (int i = 0; i < this.views.length; i++) {
            char c = (char) (rand + i + aAscii);
            this.views[i].setText(String.valueOf(c));
            this.setTextView(this.views[i], i == indexOfTest);
        }
    }

    private void setTextView(TextView textView, boolean isTest) {
        if (isTest) {
            // The blank is remembered so onClick can show the tapped letter in it.
            this.blankView = textView;
            textView.setText("");
            textView.setTextColor(this.getResources().getColor(R.color.my_primary));   //设置字体颜色
            textView.setBackgroundResource(R.drawable.bg_character_test);//设置背景
        } else {
            textView.setTextColor(this.getResources().getColor(R.color.white));   //设置字体颜色
            textView.setBackgroundResource(R.drawable.bg_character_order);//设置背景
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design width in dp for width-based scaling: 719 in landscape, 360 otherwise.
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return 719;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return 360;
        }
        return 360;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage() == MessageEvent.Message.PARENT_CHECK_COUNT_DOWN_FINISH) {
            finish();
        }
    }
}
