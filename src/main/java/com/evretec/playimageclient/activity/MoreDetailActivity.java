/*
 * Shows each category that has lessons for the current user as a titled group of lesson tiles in a
 * linked grid, then scrolls to the category named in the launch intent. The list is built on the
 * IO scheduler from CategoryRepository and UnitRepository and handed to the view on the main
 * thread. onStart builds it once, and a LOGIN event rebuilds the data in place.
 * LinkageSecondaryAdapter2 binds the headers and tiles, picks each tile's badge from its free,
 * bought, developing and login state, and opens the lesson on tap.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ClickListener;
import app.db.entity.Category;
import app.animation.path.PathUtils;
import app.settings.SecondaryLinkageAdapterSpec;
import app.ui.navigation.LessonLauncher;
import app.repository.CategoryRepository;
import app.repository.Session;
import app.repository.UnitRepository;
import app.media.Logger;
import app.media.StringUtils;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryViewHolder;
import com.evretec.playimageclient.data.ItemLesson;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.linkage.BaseGroupedItem;
import com.evretec.playimageclient.data.linkage.DetailGroupItem;
import com.evretec.playimageclient.databinding.ActivityMoreDetailBinding;
import com.evretec.playimageclient.decorations.SecondaryItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;

/**
 * 按分类展示图片列表的activity
 */
public class MoreDetailActivity extends BaseActivity implements CustomAdapt {
    /**
     * Intent extra key for the category to scroll to; only the two-argument startActivity sets it.
     */
    private static final String CATEGORY_NAME = "CATEGORY_NAME";
    /**
     * Returned as the adapter's span count for grid mode.
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 4;
    public ActivityMoreDetailBinding binding;
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;

    /**
     * Category name from the intent, or null when the screen is started through
     * startActivity(Activity).
     */
    private String _categoryName;
    /**
     * Set on the first onStart so that returning to this screen does not rebuild the list and
     * scroll again.
     */
    private boolean hasInit;


    /**
     * Installs the data with a new adapter, switches to grid mode and adds a decoration. It runs
     * once per activity; later refreshes go through resetSecondaryData.
     */
    private void initLinkageRecyclerView(List<DetailGroupItem> linkageGroupItems) {
        binding.rvLinkage.init(linkageGroupItems, new LinkageSecondaryAdapter2());
        binding.rvLinkage.setGridMode(true);
        binding.rvLinkage.addItemDecoration(2, new SecondaryItemDecoration(2, 2));
    }

    /**
     * Flattens categories into one list: a header item per category, followed by one item per
     * lesson. Categories with a null or empty lesson list are skipped, so no header appears
     * without tiles. Example: A with two lessons, B with none and C with one gives [A header, A1,
     * A2, C header, C1].
     */
    private void loadData() {
        final int classId = 1;
        Observable.just(classId).map(new Func1<Integer, List<DetailGroupItem>>() {
            @Override
            public List<DetailGroupItem> call(Integer classId) {
                List<DetailGroupItem> data = new ArrayList<>();
                List<Category> categories = CategoryRepository.getInstance().getCategories();
                List<ItemLesson> lessons;
                for (Category category : categories) {
                    lessons = UnitRepository.getInstance().getItemLessons(Session.getUserId(), category.getCode());
                   if (lessons == null || lessons.size() <= 0)
                        continue;

                    // The header item carries the category name, its code and the icon resource
                    // that PathUtils returns for that code.
                    data.add(new DetailGroupItem(true, category.getName(), category.getCode(), PathUtils.getIconResId(category.getCode())));
                    data.addAll(lessons.stream().map(new Function<ItemLesson, DetailGroupItem>() {
                        @Override
                        public DetailGroupItem apply(ItemLesson lesson) {
                            // The lesson description is passed as both the first and third
                            // ItemInfo arguments; the category name ties the item to its group.
                            return new DetailGroupItem(new DetailGroupItem.ItemInfo(lesson.description, category.getName(), lesson.description, lesson.showPictureFilePath, lesson.unitUniqueMark, lesson.packageCode, lesson.isFree, lesson.hasBought, lesson.isDeveloping));
                        }
                    }).collect(Collectors.toList()));
                }

                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<DetailGroupItem>>() {
            @Override
            public void call(List<DetailGroupItem> data) {
                initLinkageRecyclerView(data);
                // The Handler is created on the main thread, so the scroll runs there, 500 ms
                // after the data is installed rather than in the same pass.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        binding.rvLinkage.selectTitle(_categoryName);
                    }
                }, 500);
            }
        });
    }

    /**
     * Builds the list the same way as loadData, reading the user id again so the lessons reflect
     * the newly signed-in user. It then swaps the list into the existing view without
     * reinitialising it or scrolling to a category.
     */
    private void reloadData() {
        final int classId = 1;
        Observable.just(classId).map(new Func1<Integer, List<DetailGroupItem>>() {
            @Override
            public List<DetailGroupItem> call(Integer classId) {
                List<DetailGroupItem> data = new ArrayList<>();
                List<Category> categories = CategoryRepository.getInstance().getCategories();
                List<ItemLesson> lessons;
                for (Category category : categories) {
                    lessons = UnitRepository.getInstance().getItemLessons(Session.getUserId(), category.getCode());
                    if (lessons == null || lessons.size() <= 0)
                        continue;

                    data.add(new DetailGroupItem(true, category.getName(), category.getCode(), PathUtils.getIconResId(category.getCode())));
                    data.addAll(lessons.stream().map(new Function<ItemLesson, DetailGroupItem>() {
                        @Override
                        public DetailGroupItem apply(ItemLesson lesson) {
                            return new DetailGroupItem(new DetailGroupItem.ItemInfo(lesson.description, category.getName(), lesson.description, lesson.showPictureFilePath, lesson.unitUniqueMark, lesson.packageCode, lesson.isFree, lesson.hasBought, lesson.isDeveloping));
                        }
                    }).collect(Collectors.toList()));
                }

                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<DetailGroupItem>>() {
            @Override
            public void call(List<DetailGroupItem> data) {
                binding.rvLinkage.resetSecondaryData(data);
            }
        });
    }

    /**
     * The back button only closes this screen.
     */
    private void setListeners() {
        binding.back.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MoreDetailActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read here, before onStart calls loadData, whose delayed scroll needs it.
        _categoryName = getIntent().getStringExtra(CATEGORY_NAME);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setListeners();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only LOGIN triggers a refresh; other messages are ignored.
        if (event.getMessage() == MessageEvent.Message.LOGIN)
            reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!hasInit) {
            // The flag is set before loading, so a later onStart, such as after returning from a
            // lesson, skips the rebuild.
            hasInit = true;
            loadData();
        }
    }

    public static void startActivity(Activity activity, String categoryName) {
        Intent intent = new Intent(activity, MoreDetailActivity.class);
        intent.putExtra(CATEGORY_NAME, categoryName);
        activity.startActivity(intent);
    }

    /**
     * With AndroidAutoSize, this screen is scaled as though its width were 360 dp, whatever the
     * device width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return  360;
    }


    /**
     * Supplies layout ids and binding logic for the secondary list. The private constructor means
     * only the enclosing activity creates it, and Glide in bindSecondaryContent uses the context
     * stored by attachContext.
     */
    public class LinkageSecondaryAdapter2 implements SecondaryLinkageAdapterSpec<DetailGroupItem.ItemInfo> {
        private Context context;

        private LinkageSecondaryAdapter2() {
        }

        /**
         * Grid and linear modes share one tile layout.
         */
        @Override
        public int getGridLayoutId() {
            return R.layout.linkage_rv_secondary;
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.linkage_rv_secondary;
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.linkage_secondary_header;
        }

        @Override
        public int getHeaderTextViewId() {
            return R.id.secondary_header;
        }

        @Override
        public int getFooterLayoutId() {
            return 0;
        }

        @Override
        public void attachContext(Context context) {
            this.context = context;
        }

        @Override
        public int getSpanCount() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public void bindSecondaryHeader(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<DetailGroupItem.ItemInfo> item) {
            TextView tvTitle = holder.getView(R.id.secondary_header);
            tvTitle.setText(item.header);
        }

        @Override
        public void bindSecondaryFooter(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<DetailGroupItem.ItemInfo> item) {

        }

        @Override
        public void bindSecondaryContent(LinkageSecondaryViewHolder holder, BaseGroupedItem<DetailGroupItem.ItemInfo> item) {
            // Logs the tile's current width, which is 0 before its first layout.
            Logger.logVerbose("LinkageSecondaryAdapter", "view width" + holder.itemView.getWidth());
            TextView tvTitle = holder.getView(R.id.tv_description);
            tvTitle.setText(item.info.getTitle());

            ImageView ivPreview = holder.getView(R.id.iv_image);

            // An empty path clears any pending Glide load and the drawable, so a recycled holder
            // does not keep showing the previous lesson's image.
            if (!StringUtils.isEmpty(item.info.getImageFilePath())) {
                Glide.with(context).load(item.info.getImageFilePath()).into(ivPreview);
            } else {
                Glide.with(context).clear(ivPreview);
                ivPreview.setImageDrawable(null);
            }

            // Each bind installs a new listener that captures this item, replacing the one left
            // from the holder's previous item.
            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    LessonLauncher.startLessonFromItem(MoreDetailActivity.this, item.info);
                }
            });

            ImageView ivLogo = holder.getView(R.id.logo);
            // Made visible first because an earlier bind of this recycled view may have set it to
            // GONE.
            ivLogo.setVisibility(View.VISIBLE);
            // Badge cases: free and signed out shows the login-free badge. Bought, or free and
            // signed in, shows VIP only while the lesson is developing and otherwise hides the
            // badge. Anything else shows VIP. Example: free, signed in and not developing ends
            // with the badge GONE.
            if (item.info.isFree() && !Session.isLoggedIn()) {
                //免费未登录
                ivLogo.setImageResource(R.drawable.ic_login_free_small);
            } else if (item.info.isHasBought() || item.info.isFree()) {
                //已购买，或者免费登录
                if (item.info.isDeveloping())
                    //但开发中，展示VIP
                    ivLogo.setImageResource(R.drawable.ic_vip_small);
                else
                    //否则无标记
                    ivLogo.setVisibility(View.GONE);
            } else
                //未购买显示vip
                ivLogo.setImageResource(R.drawable.ic_vip_small);
        }
    }

}
