/*
 * Shows one lesson's page. On every start it reads the unit and the user's lesson record for the
 * unique mark passed in the intent on an IO thread, then fills the name, pictures and play-count
 * badge on the main thread. Whether the lesson has been played decides if the free-puzzle and
 * report tiles are covered, and the click handler reads that cover flag back to choose between
 * opening the target screen and showing a lock tip. Playing the unit first needs the record-audio
 * permission, requested under code 1, which onRequestPermissionsResult matches.
 */
package com.evretec.playimageclient.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import app.click.ClickListener;
import app.db.entity.Unit;
import app.repository.Session;
import app.repository.UnitRepository;
import app.animation.path.PathUtils;
import app.media.PermissionUtils;
import app.media.ResourceUtils;
import app.media.StringUtils;
import app.ui.navigation.PlayTipHelper;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ItemLesson;
import com.evretec.playimageclient.databinding.ActivityLessonPageBinding;
import com.evretec.playimageclient.view.CircularImageCoverView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LessonPageActivity extends BaseActivity{

    public ActivityLessonPageBinding binding;

    // activity传值常量
    private static final String UNIQUE_MARK = "UNIQUE_MARK";

    /**
     * Only record-audio is asked for before the unit play screen opens; requestPermission and the
     * permission request both use this array.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
    };

    // 要显示内容的item id
    private String _uniqueMark;

    /**
     * Last lesson record delivered by loadData; it stays null until the first load finishes.
     */
    private ItemLesson _item;

    /**
     * Written on the IO thread inside the map step, then read on the main thread when the free
     * puzzle opens, for its picture and music paths.
     */
    private Unit _unit;

    /**
     * Kept so onStop can cancel a load still in flight; onStart replaces it on each start.
     */
    private Subscription _loadSubscription;

    /**
     * 开始play unit页面
     */
    private void goToUnitPlayActivity() {
        // Reached only once record-audio is held, either straight from requestPermission or after
        // the user grants it.
        PlayUnitActivity.startActivity(this,
                _uniqueMark, "");
    }

    private void loadData() {

        // Both repository reads run inside map so they happen on the io scheduler; only the
        // subscriber touches views, and it runs on the main thread.
        _loadSubscription = Observable.just(_uniqueMark)
                .map(new Func1<String, ItemLesson>() {
                    @Override
                    public ItemLesson call(String mark) {
                        // Reads the field rather than the mark parameter; both hold the same value
                        // here.
                        _unit = UnitRepository.getInstance().getUnitByUniqueMark(_uniqueMark);
                        return UnitRepository.getInstance().getItemLesson(Session.getUserId(), _uniqueMark);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ItemLesson>() {
                    @Override
                    public void call(ItemLesson item) {
                        _item = item;

                        binding.tvName.setText(item.name);
                        Glide.with(LessonPageActivity.this)
                                .load(item.showPictureFilePath)
                                .into(binding.ivUnitPuzzle);

                        // The background drawable is found by a name derived from the picture
                        // path; a non-positive id means no such resource, and the view keeps its
                        // current image.
                        int id = ResourceUtils.getDrawableIdByName(PathUtils.toBackgroundName(item.picturePath));
                        if (id > 0) {
                            binding.ivFreePuzzle.setImageResource(id);
                        }

                        // The badge shows the play count as text, e.g. 3 becomes "3".
                        binding.bgUnitPuzzle.showTextBadge(item.playTimes + "");

                        // 如果还没玩过
                        if (item.playTimes <= 0) {

                            // 锁上免费拼图
                            binding.bgFreePuzzle.setImageResource(R.drawable.ic_lock);

                            // 锁上评估报告
                            binding.bgReport.setImageResource(R.drawable.ic_lock);

                        }
                        // 如果玩过
                        else {

                            // 解锁免费拼图
                            binding.ivFreePuzzle.setNeedCover(false);

                            // 解锁评估报告
                            binding.ivReport.setNeedCover(false);

                            // Hiding the lock backgrounds completes the unlock; the cover flags
                            // set above are what onViewClick checks.
                            binding.bgFreePuzzle.setVisibility(View.GONE);
                            binding.bgReport.setVisibility(View.GONE);

                        }

                    }
                });

    }

    private void requestPermission() {
        try {
            // With the permission held, the play screen opens at once; otherwise the answer
            // arrives in onRequestPermissionsResult under request code 1.
            if (!PermissionUtils.hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS,
                        1);
            } else {
                goToUnitPlayActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        binding.ivUnitPuzzle.setOnClickListener(viewClickListenerAdapter);
        binding.ivFreePuzzle.setOnClickListener(viewClickListenerAdapter);
        binding.ivReport.setOnClickListener(viewClickListenerAdapter);

        binding.back.setOnClickListener(viewClickListenerAdapter);
    }

    /**
     * Callers pass the unit's unique mark; onCreate reads it back under the same extra key.
     */
    public static void startActivity(Activity activity, String uniqueMark) {
        Intent intent = new Intent(activity, LessonPageActivity.class);
        intent.putExtra(UNIQUE_MARK, uniqueMark);

        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLessonPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        _uniqueMark = getIntent().getStringExtra(UNIQUE_MARK);

        setListeners();

        // Fullscreen is set after the content view is in place and stays for the page's life.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

        switch (requestCode) {
            case 1:
                // An empty result array, as after a cancelled request, counts as a denial and
                // shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goToUnitPlayActivity();
                } else {
                    StringUtils.showToast(R.string.can_not_use_function);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The tip and the load both run on every start, so coming back from a game refreshes the
        // play count and the lock state.
        PlayTipHelper.showUnitNameTip(_uniqueMark);
        loadData();
    }

    @Override
    public void onStop() {
        // Unsubscribing stops a pending delivery from touching views of a stopped page; nulling
        // makes a later stop skip this block.
        if (_loadSubscription != null) {
            _loadSubscription.unsubscribe();
            _loadSubscription = null;
        }
        super.onStop();
    }


    /**
     * Views are told apart by identity against the binding, so a new clickable view needs a branch
     * here and a listener in setListeners.
     */
    public void onViewClick(View view){

        if(view == binding.ivUnitPuzzle){

            requestPermission();

        }
        else if(view == binding.ivFreePuzzle){

            // 没锁
            if(!binding.ivFreePuzzle.getNeedCover()) {

                // Picture and music paths come from _unit, which loadData fills.
                FreePuzzleActivity.startActivity(this, _uniqueMark, _unit.getPicturePath(),
                        _unit.getBGMFilePath(), "");

            }else{
                PlayTipHelper.showLockTip();
            }

        }
        else if(view == binding.ivReport){

            if(!binding.ivReport.getNeedCover()){
                ReportActivity.startActivity(this, _uniqueMark);
            }else{

                PlayTipHelper.showLockTip();

            }

        }else if(view == binding.back){finish();}

    }

    /**
     * super.onClick runs first, then the shared dispatcher.
     */
    private ClickListener viewClickListenerAdapter = new ClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            onViewClick(v);
        }
    };


}
