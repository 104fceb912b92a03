/*
 * Shows lessons grouped by category, plus a banner. On each onStart, setLessons reads categories
 * and the current user's lessons on an IO thread, then builds one TitleLessonItemBuilder row per
 * non-empty group on the main thread. Rows are built only while both builders and the row
 * container are empty, which holds only for the first result after a view is created.
 * onDestroyView clears builders and nulls binding, so a new view is rebuilt and late results are
 * dropped. LOGIN and ACTIVATE_CODE events make each existing builder reload its lessons.
 */
package com.evretec.playimageclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.db.entity.Category;
import app.ui.navigation.LessonLauncher;
import app.repository.CategoryRepository;
import app.repository.Session;
import app.repository.UnitRepository;
import app.media.Logger;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.activity.MoreDetailActivity;
import com.evretec.playimageclient.adapter.BannerImageAdapter;
import com.evretec.playimageclient.builder.TitleLessonItemBuilder;
import com.evretec.playimageclient.data.ItemLesson;
import com.evretec.playimageclient.data.LessonGroup;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.databinding.FragmentLevel1Binding;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LevelOneFragment extends Fragment implements CustomAdapt {
    /**
     * Set in onCreateView and null after onDestroyView. Callbacks must check it before touching
     * views.
     */
    public FragmentLevel1Binding binding;

    /**
     * One builder per displayed group, in the same order as the children of llLessons. onEvent
     * walks this list to refresh.
     */
    public List<TitleLessonItemBuilder> builders = new ArrayList<>();

    /**
     * A lesson tap opens the lesson. "More" opens the detail screen filtered by the group's
     * category name.
     */
    private TitleLessonItemBuilder.LessonActionCallback itemClickCallback = new TitleLessonItemBuilder.LessonActionCallback() {
        @Override
        public void onLessonClick(ItemLesson lesson) {
            LessonLauncher.startLesson(getActivity(), lesson);
        }

        @Override
        public void onMoreClick(LessonGroup lessonGroup) {
            MoreDetailActivity.startActivity(getActivity(), lessonGroup.categoryName);
        }
    };

    private void setLessons() {
        // The emitted 1 is ignored. It only triggers map so the repository reads run on
        // Schedulers.io.
        Observable.just(1).map(new Func1<Integer, List<LessonGroup>>() {
            @Override
            public List<LessonGroup> call(Integer integer) {
                List<LessonGroup> lessonGroups = new ArrayList<>();

                for (Category category : CategoryRepository.getInstance().getCategories() ) {
                    List<ItemLesson> lessons = UnitRepository.getInstance().getItemLessons(Session.getUserId(), category.getCode());
                    // Categories with null or empty lesson lists are skipped. This guarantees
                    // lessons.get(0) below has an element.
                    if (lessons != null && lessons.size() > 0) {
                        lessonGroups.add(new LessonGroup(category.getCode(), category.getName(), lessons));
                    }
                }
                return lessonGroups;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LessonGroup>>() {
                    @Override
                    public void call(List<LessonGroup> lessonGroups) {
                        // The result can arrive after the view was destroyed. In that case it is
                        // dropped.
                        if (binding == null) {
                            return;
                        }
                        List<ItemLesson> bannerLessons = new ArrayList<>();

                        // setLessons runs on every onStart, but rows are added only once per view.
                        // Later results just hide the loading view, and their data goes unused.
                        if (builders.size() <= 0 && binding.llLessons.getChildCount() <= 0) {
                            for (LessonGroup lessonGroup : lessonGroups) {
                                TitleLessonItemBuilder builder = TitleLessonItemBuilder.create(getActivity())
                                        .setInflater(getLayoutInflater())
                                        .setLessonGroup(lessonGroup)
                                        .setTitle(lessonGroup.categoryName)
                                        .setCallback(itemClickCallback);

                                binding.llLessons.addView(builder.createView());
                                builders.add(builder);

                                // The banner takes the first lesson of each of the first three
                                // groups. For example, 5 groups give 3 banner items and 2 groups
                                // give 2.
                                if (bannerLessons.size() < 3) {
                                    bannerLessons.add(lessonGroup.lessons.get(0));
                                }
                            }
                            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(bannerLessons, new BannerImageAdapter.OnBannerClickListener() {
                                @Override
                                public void onBannerClick(ItemLesson item) {
                                    // Every banner item opens the detail screen without a
                                    // category, whichever lesson was tapped.
                                    MoreDetailActivity.startActivity(getActivity());
                                }
                            });
                            binding.banner.setAdapter(bannerImageAdapter).setIndicator(new CircleIndicator(getActivity())).start();
                        }
                        // Hidden after any successful load, even one with no groups. The error
                        // path leaves it visible.
                        binding.shapeLoadingView.setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Keep what is shown when the lessons cannot be loaded.
                    }
                });

    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning true, layouts are scaled as if the screen were 360 dp wide.
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy. Events can therefore arrive while no view
        // exists, but builders is empty then and the loop does nothing.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_level1, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        builders.clear();
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        if (event.getMessage() == MessageEvent.Message.LOGIN || event.getMessage() == MessageEvent.Message.ACTIVATE_CODE){
            Logger.logVerbose("login", "login refresh here" + event.getMessage().toString());
            // Only refreshes rows already built. A category that gains lessons after the first
            // build does not get a row until the view is recreated.
            for (int i = 0; i < builders.size(); i++){
                builders.get(i).loadLessons();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setLessons();

    }
}
