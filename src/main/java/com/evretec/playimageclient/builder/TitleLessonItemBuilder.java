/*
 * Builds one titled section that shows up to three lessons of a lesson group, each with image,
 * description and badge, plus a More button, and passes taps to a LessonActionCallback. Use it in
 * this order: create, set the inflater, the group or a lesson list and the title, then call
 * createView, which inflates the layout and binds the lessons and handlers. loadLessons may follow
 * createView to fetch the group's lessons again off the main thread and rebind them. Handlers and
 * rebinding all read whatever list the lessons field holds at that moment.
 */
package com.evretec.playimageclient.builder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.click.ClickListener;
import app.repository.Session;
import app.repository.UnitRepository;
import app.media.StringUtils;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.activity.LoginActivity;
import com.evretec.playimageclient.data.ItemLesson;
import com.evretec.playimageclient.data.LessonGroup;
import com.evretec.playimageclient.databinding.ItemTitleLessonBinding;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TitleLessonItemBuilder {

    /**
     * Spaces the items of a horizontal list so that neighbours sit space pixels apart, while the
     * outer edges of the first and last items get no space.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration{
        private int space = 0;

        public HorizontalItemDecoration(int dp, Context context) {
            space = dip2px(dp, context);
        }

        public int dip2px(float dipValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
            return (int) (dipValue * scale + 0.5f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();

            // Each neighbour gives half the gap. With space 28, the first item gets 0 left and 14
            // right, middle items get 14 on each side, and the last gets 14 left. A lone item
            // takes this branch, since position 0 is tested first.
            if(itemPosition == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            }else if(itemPosition == itemCount - 1){
                outRect.left = space / 2;
                outRect.right = 0;
            }else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }
    }

    public interface LessonActionCallback {
        void onLessonClick(ItemLesson lesson);
        void onMoreClick(LessonGroup group);
    }
    /**
     * Must be set before loadLessons, which reads its category code; the More tap passes it to the
     * callback as it is.
     */
    private LessonGroup lessonGroup;
    private Context context;
    private LayoutInflater inflater;
    private LessonActionCallback callback;
    private List<ItemLesson> lessons;
    private ItemTitleLessonBinding binding;
    private String title;

    public static TitleLessonItemBuilder create(Context context) {
        TitleLessonItemBuilder builder = new TitleLessonItemBuilder();
        builder.context = context;
        return builder;
    }

    /**
     * Each handler reads lessons at tap time, so after loadLessons a tap uses the reloaded list.
     * A tap on slot k does nothing unless there are more than k lessons.
     */
    private void bindClickListeners() {
        binding.lesson0.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (callback != null && lessons.size() > 0) {
                    callback.onLessonClick(lessons.get(0));
                }
            }
        });
        binding.lesson1.setOnClickListener(new ClickListener(){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (callback != null && lessons.size() > 1) {
                    callback.onLessonClick(lessons.get(1));
                }
            }
        });
        binding.lesson2.setOnClickListener(new ClickListener(){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (callback != null && lessons.size() > 2) {
                    callback.onLessonClick(lessons.get(2));
                }
            }
        });

        binding.more.setOnClickListener(new ClickListener(){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // 更多
                if (!Session.isLoggedIn()) {
                    // 先去登录
                    LoginActivity.startActivity(MyApplication.getInstance().getComponent().getCurrentActivity());
                    return;
                }
                // Reached only when signed in, so onMoreClick never fires for a signed-out user.
                if (callback != null) {
                    callback.onMoreClick(lessonGroup);
                }
            }
        });
    }

    /**
     * First match wins. A free lesson seen while signed out shows the free badge, and a lesson
     * neither bought nor free, or one still in development, shows the VIP badge; anything else
     * hides the badge. For example, a free lesson that is not in development, seen while signed
     * in, gets no badge.
     */
    private void applyLessonBadge(ItemLesson data, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        if(data.isFree && !Session.isLoggedIn()){
            imageView.setImageResource(R.drawable.ic_login_free);
        }else if(!data.hasBought && !data.isFree){
            imageView.setImageResource(R.drawable.ic_vip);
        }else if (data.isDeveloping) {
            imageView.setImageResource(R.drawable.ic_vip);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void bindLessonViews() {
        // Each of the three fixed slots is filled and shown only when the list reaches it: two
        // lessons fill slots 0 and 1 and leave slot 2 untouched, and a fourth lesson is never
        // shown.
        if (lessons.size() > 0) {
            ItemLesson data = lessons.get(0);
            if (!StringUtils.isEmpty(data.showPictureFilePath)) {
                Glide.with(context).load(data.showPictureFilePath).into(binding.ivImage0);
            }
            binding.tvDescription0.setText(data.description);
            binding.lesson0.setVisibility(View.VISIBLE);

            binding.bgImage0.setImageResource(R.drawable.ic_login_free);
            applyLessonBadge(data, binding.bgImage0);
        }
        if (lessons.size() > 1) {
            ItemLesson data = lessons.get(1);
            if (!StringUtils.isEmpty(data.showPictureFilePath)) {
                Glide.with(context).load(data.showPictureFilePath).into(binding.ivImage1);
            }
            binding.tvDescription1.setText(data.description);
            binding.lesson1.setVisibility(View.VISIBLE);
            applyLessonBadge(data, binding.bgImage1);
        }
        if (lessons.size() > 2) {
            ItemLesson data = lessons.get(2);
            if (!StringUtils.isEmpty(data.showPictureFilePath)) {
                Glide.with(context).load(data.showPictureFilePath).into(binding.ivImage2);
            }
            binding.tvDescription2.setText(data.description);
            binding.lesson2.setVisibility(View.VISIBLE);
            applyLessonBadge(data, binding.bgImage2);
        }
    }

    public View createView() {
        // Needs the inflater set beforehand. The title is copied in only here, so a later setTitle
        // does not change the view.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_title_lesson, null, false);
        binding.title.setText(title);
        // bindLessonViews calls lessons.size(), so a group or a list must be set first.
        bindLessonViews();
        bindClickListeners();
        return binding.getRoot();
    }

    public TitleLessonItemBuilder setLessonGroup(LessonGroup lessonGroup){
        this.lessonGroup = lessonGroup;
        // Shares the group's list rather than a copy, and replaces any list given earlier to
        // setLessons.
        lessons = lessonGroup.lessons;
        return this;
    }

    public TitleLessonItemBuilder setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
        return this;
    }

    public TitleLessonItemBuilder setCallback(LessonActionCallback callback) {
        this.callback = callback;
        return this;
    }

    public TitleLessonItemBuilder setLessons(List<ItemLesson> lessons) {
        // Leaves lessonGroup as it is, so loadLessons still fetches by the group's category.
        this.lessons = lessons;
        return this;
    }

    // Reloads the group's lessons in the background and rebinds them on the main thread
    public void loadLessons() {
        // The query in map runs on an IO thread because of subscribeOn, and observeOn delivers the
        // result on the main thread, where views may be touched. createView must have run first,
        // since the rebind writes into binding.
        Observable.just(lessonGroup.categoryCode)
                .map(new Func1<String, List<ItemLesson> >() {
                    @Override
                    public List<ItemLesson> call(String s) {
                        return UnitRepository.getInstance().getItemLessons(Session.getUserId(), s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ItemLesson>>() {
                    @Override
                    public void call(List<ItemLesson> itemLessons) {
                        lessons = itemLessons;
                        bindLessonViews();
                    }
                });
    }

    public TitleLessonItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
