/*
 * Runs a word-matching card game on a rich path view. init keeps the unit's paths that carry a
 * word action and measures them, setBounds supplies the play area, and start stacks the cards
 * vertically and runs a unit task on a two-thread pool. The task drives play through taskCallback:
 * onShowIndex advances to and highlights the next card, onFinished enables input and starts the
 * cursor shake, and onTimeout grades through selectPicture. Move, scale and rotate requests steer
 * the current card through cardMover; each move spends wordCountdown. A card that lands in place
 * is hidden, later cards slide up, and once audio ends the task is told the step is done.
 */
package app.animation.path;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.View;

import app.audio.AudioController;
import app.db.entity.WordEntity;
import app.media.Logger;
import app.play.UnitTask;
import app.play.WordUnitTask;
import app.repository.WordRepository;

import lib.pathanim.AnimBuilder;
import lib.pathanim.AnimListener;
import lib.pathanim.PathAnim;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.unit.ActionItem;
import com.evretec.playimageclient.data.unit.PathData;
import com.evretec.playimageclient.data.unit.RichPathGroup;
import com.evretec.playimageclient.data.unit.UnitData;
import com.evretec.playimageclient.view.HCRichPathView;
import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 图片匹配动画控制器
 * 负责管理游戏中的卡片动画、音频播放和用户交互
 */
public class ImageMatchController {
    private static final String TAG = "l";
    /**
     * Only seeds wordCountdown; the first nextWord replaces it with cardMover.computeStepX(0.5f).
     */
    private static final int DEFAULT_COUNT = 13;

    // 动画对象
    private ObjectAnimator shakeAnimator;      // 抖动动画
    /**
     * Created lazily in prepareMover and then rebound to each new card's paths rather than
     * recreated.
     */
    private PathAnimator cardMover;            // 卡片移动控制器
    /**
     * Holds the endless alpha pulse started by startHighlight so hideCard can cancel it before
     * hiding the card.
     */
    private PathAnim activeTween;              // 当前活动的补间动画

    // 游戏数据
    private UnitData unitData;                 // 单元数据
    private List<PathData> pathList;           // 路径数据列表
    /**
     * Null before start and after stop or endGame; selectPicture returns early while it is null.
     */
    private UnitTask drawTask;                 // 绘制任务
    private GameListener listener;             // 游戏监听器
    private WordEntity currentItem;            // 当前项目

    // UI 组件
    private HCRichPathView pathView;           // 路径视图
    private View cursorView;                   // 光标视图

    // 游戏状态
    private boolean playing = false;           // 是否正在播放
    /**
     * Position in pathList of the current card; start and endGame set it to -1 so the next
     * nextWord lands on 0.
     */
    private int index;                         // 当前索引
    /**
     * Decremented once per move request in checkCountdown; reaching 0 ends input for the current
     * word.
     */
    private int wordCountdown = DEFAULT_COUNT; // 单词倒计时
    /**
     * Written by selectPicture before recording, and read by reportAnswer when it passes the
     * result to drawTask.
     */
    private AnswerResult lastResult;           // 上一个答案结果

    // 位置和尺寸信息
    private float offsetLeft;                  // 左偏移
    private float offsetTop;                   // 上偏移
    /**
     * areaWidth and areaHeight are the right and bottom edges given to setBounds, so usable width
     * is areaWidth minus offsetLeft.
     */
    private float areaWidth;                   // 区域宽度
    private float areaHeight;                  // 区域高度
    private float startX;                      // 起始 X 坐标
    private float startY;                      // 起始 Y 坐标
    /**
     * Set in layoutPaths to minus one sixteenth of the usable width, e.g. 900 gives -56.25; used
     * both as the card nudge on a right answer and as the shake amplitude.
     */
    private float moveX;                       // 移动 X 距离

    // 间距信息
    private float[] gaps;                      // 间距数组
    private float[] heights;                   // 高度数组
    private float[] widths;                    // 宽度数组

    // 动画参数
    private Random random = new Random();      // 随机数生成器
    private int[] stepOptions = new int[]{80, 90, 100};        // 步长选项
    /**
     * addBonusTime adds one of these, picked at random, to wordCountdown.
     */
    private int[] bonusOptions = new int[]{150, 160, 170};     // 奖励时间选项

    // 线程池
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * 答案结果枚举
     */
    public enum AnswerResult {
        /**
         * selectPicture sets RIGHT when the chosen word matches the current card, ITEM_WRONG when
         * the view holds a path named after the chosen word, and UNIT_WRONG otherwise.
         */
        UNIT_WRONG,   // 单元错误
        ITEM_WRONG,   // 项目错误
        RIGHT         // 正确
    }

    /**
     * 游戏监听器接口
     */
    public interface GameListener {
        // 进度更新
        void onProgress(int step);

        // 全部完成
        void onEnd();

        // 播放 GIF
        void onPlayGif(String gifFile, String stayGifFile);

        // 动画完成
        void onAnimationDone();

        // 回报所选单词
        void onCorrectAnswer(WordEntity unitFullWord);

        // 单词选择
        void onWordSelected(int wordNum);

        // 显示单词
        void onShowWord(String word);
    }

    /**
     * 初始化游戏
     *
     * @param pathView    路径视图
     * @param unitData    单元数据
     * @param gameListener 游戏监听器
     * @param cursorView  光标视图
     */
    public void init(HCRichPathView pathView, UnitData unitData, GameListener gameListener, View cursorView) {
        // Stored before the guard below, so start can still build a task from it even when init
        // returns early.
        this.unitData = unitData;
        List<PathData> pathDataList = unitData.pathDataList;
        // With no paths or no listener nothing else is set up, and pathList, listener and
        // cursorView stay as they were.
        if (pathDataList == null || pathDataList.size() == 0 || gameListener == null) return;

        this.cursorView = cursorView;
        this.listener = gameListener;

        pathList = new ArrayList<>();
        this.pathView = pathView;

        // 筛选有效的路径数据
        for (PathData pathData : pathDataList) {
            // Takes the first WORD action of the entry; later WORD actions are ignored.
            ActionItem wordAction = null;
            for (ActionItem action : pathData.actionItems) {
                if (action.getActionType() == ActionItem.ActionType.WORD) {
                    wordAction = action;
                    break;
                }
            }
            // A card is kept only if it has actions, a positive index and a WORD action, so
            // pathList can be shorter than the unit's list.
            if (pathData.actionItems.size() > 0 && pathData.index > 0 && wordAction != null) {
                // The drawable path is looked up in the view by name; bindPathView repeats this
                // lookup when the view is replaced.
                pathData.path = PathUtils.getPlayPath(this.pathView, pathData.pathName);
                pathData.word = wordAction.getWord();
                pathData.wordNum = wordAction.getWordNum();
                pathList.add(pathData);
            }
        }
        // Measuring here means gaps, heights and widths exist before layoutPaths and animateShake
        // read them by card index.
        computeGaps(pathList);
    }

    /**
     * 隐藏路径组（带动画）
     *
     * @param pathName 路径名称
     */
    private void hideGroup(String pathName) {
        // Makes the card's show group transparent at the default duration; fadeOutGroup does the
        // same in 10 ms.
        RichPathGroup richPathGroup = PathUtils.getShowGroup(pathView, pathName);
        if (richPathGroup == null || richPathGroup.getPaths().size() == 0) return;

        PathAnim.animate(richPathGroup.getPaths().stream().toArray(RichPath[]::new))
                .fillAlpha(0)
                .strokeAlpha(0).start();
    }

    /**
     * 淡出路径组
     *
     * @param pathName 路径名称
     */
    private void fadeOutGroup(String pathName) {
        RichPathGroup richPathGroup = PathUtils.getShowGroup(pathView, pathName);
        if (richPathGroup == null || richPathGroup.getPaths().size() == 0) return;

        PathAnim.animate(richPathGroup.getPaths().stream().toArray(RichPath[]::new))
                .fillAlpha(0)
                .strokeAlpha(0)
                .duration(10).start();
    }

    /**
     * 检查倒计时
     */
    private void checkCountdown() {
        // Ignored while input is disabled, so moves made outside a turn do not spend the
        // countdown.
        if (!playing) return;
        stopShake();
        // For example, with wordCountdown at 1 the decrement gives 0, so play stops, the task is
        // asked to replay and the listener gets the current card's wordNum.
        wordCountdown--;
        if (wordCountdown > 0) return;
        this.playing = false;
        drawTask.requestReplay();
        GameListener l = this.listener;
        if (l != null) {
            l.onWordSelected(pathList.get(index).wordNum);
        }
    }

    // ========== 动画回调方法 ==========

    /**
     * 等待结束回调
     */
    private void onRotateEnd() {
        // Every motion callback below funnels into tryRecognize, so each finished motion replays
        // the word audio and retests the card's placement.
        tryRecognize();
    }

    /**
     * 保持结束回调
     */
    private void onMoveDownEnd() {
        tryRecognize();
    }

    /**
     * 暂停结束回调
     */
    private void onMoveLeftEnd() {
        tryRecognize();
    }

    /**
     * 拍打结束回调
     */
    private void onMoveRightEnd() {
        tryRecognize();
    }

    /**
     * 停止结束回调
     */
    private void onMoveUpEnd() {
        tryRecognize();
    }

    /**
     * 滑动结束回调
     */
    private void onScaleEnd() {
        tryRecognize();
    }

    /**
     * 播放当前单词音频并检查卡片位置
     */
    private void tryRecognize() {
        // currentItem comes from the last correct selectPicture; no play callback is passed.
        startRecognition(currentItem.getFilePath(), null);

        // 检查是否到达正确位置
        if (cardMover.isInPlace(150, 0.1f, 30)) {
            playing = false;
            cardMover.reset(100, null);
            // Order matters: the group is shown, the card fades and then starts the audio wait,
            // and only after that do later cards move up by this card's gap.
            highlightGroup(pathList.get(index).pathName);
            hideCard(pathList.get(index));
            shiftRemaining(index);
        }
    }

    // ========== 布局和动画方法 ==========

    /**
     * 布局路径卡片
     *
     * @param pathDataList 路径数据列表
     */
    private void layoutPaths(List<PathData> pathDataList) {
        // Example: area 1000×800 with offsets 100 and 50 gives 900×750; a move point of (0.5,
        // 0.25) then maps to (550, 237.5).
        float availableWidth = areaWidth - offsetLeft;
        float availableHeight = areaHeight - offsetTop;

        // 获取移动点并转换为实际坐标
        float[] movePoint = PathUtils.getMovePointCenter(pathView);
        float moveX0, moveY0;
        // Coordinates below 1 are treated as fractions of the usable area; anything else is used
        // as an absolute position.
        if (movePoint[0] < 1) {
            moveX0 = movePoint[0] * availableWidth + offsetLeft;
            moveY0 = movePoint[1] * availableHeight + offsetTop;
        } else {
            moveX0 = movePoint[0];
            moveY0 = movePoint[1];
        }

        float cumulativeGap = 0;
        this.moveX = (availableWidth * -1) / 16;
        RectF pathBounds = new RectF();

        try {
            // 计算起始位置
            this.startX = moveX0 - this.cursorView.getX() / 2;
            this.startY = moveY0 - this.cursorView.getY() / 2;
            this.cursorView.setTranslationX(this.startX);
            this.cursorView.setTranslationY(this.startY);

            for (int i = 0; i < pathDataList.size(); i++) {
                PathData pathData = pathDataList.get(i);
                pathData.path.computeBounds(pathBounds, true);
                float scaleFactor = PathUtils.getScaleFactor(pathView, pathData.pathName);

                // Each card is centred on moveX0 and its top placed below the earlier cards: with
                // gaps 125 and 110, card 0 goes to moveY0, card 1 to moveY0+125 and card 2 to
                // moveY0+235.
                float offsetX = moveX0 - pathBounds.centerX();
                float offsetY = moveY0 - pathBounds.top + cumulativeGap;
                float halfHeight = heights[i] / 2;
                float halfGap = gaps[i] / 2;
                // Added after offsetY is computed, so the first card gets no gap.
                cumulativeGap += gaps[i];

                RichPath[] richPaths = pathView.getRichPaths(pathData.pathName);
                // The card's show group is hidden before its paths are moved and faded in.
                hideGroup(pathData.pathName);

                // 执行路径移动动画
                PathAnim.animate(richPaths)
                        .translationX(offsetX)
                        .translationY(offsetY)
                        .fillAlpha(1)
                        .animationListener(new PathMoveCallback(richPaths, offsetX, offsetY, halfHeight, scaleFactor, halfGap))
                        .duration(100)
                        .start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 路径移动回调（内部类）
     */
    public class PathMoveCallback implements AnimListener {
        private final RichPath[] paths;
        private final float pivotX;
        private final float targetY;
        private final float halfHeight;
        private final float scale;
        private final float halfGap;

        public PathMoveCallback(RichPath[] richPaths, float offsetX, float offsetY, float halfHeight, float scale, float halfGap) {
            this.paths = richPaths;
            this.pivotX = offsetX;
            this.targetY = offsetY;
            this.halfHeight = halfHeight;
            this.scale = scale;
            this.halfGap = halfGap;
        }

        @Override
        public void onStart() {
            // Input is disabled while cards are being laid out.
            playing = false;
        }

        @Override
        public void onStop() {
            // Moving the pivot by the same translation, less half the card height, makes the
            // following scale act around the moved card rather than its old position.
            offsetPivots(this.paths, this.pivotX, this.targetY - this.halfHeight);
            PathAnim.animate(this.paths)
                    .scale(this.scale)
                    .animationListener(new PathResetCallback())
                    .duration(100)
                    .start();
        }

        /**
         * 路径重置回调（内部类）
         */
        public class PathResetCallback implements AnimListener {
            @Override
            public void onStop() {
                // Runs after the scale finishes and moves the pivot down by half of this card's
                // gap.
                offsetPivots(paths, 0, PathMoveCallback.this.halfGap);
            }

            @Override
            public void onStart() {
            }
        }
    }

    // ========== 高亮和淡出动画 ==========

    /**
     * 启动高亮动画
     *
     * @param currentPath 当前路径
     */
    private void startHighlight(RichPath currentPath) {
        // 应用黄色高亮
        PathAnim.animate(currentPath)
                .fillAlpha(1)
                .strokeAlpha(1)
                .fillColor(MyApplication.getInstance().getColor(R.color.yellow))
                .duration(300)
                .animationListener(new AnimListener() {
                    // After the 300 ms fade-in to the highlight colour, an endless 1500 ms alpha
                    // pulse (1, 0.6, 1) starts and is kept in activeTween.
                    @Override
                    public void onStop() {
                        // 启动透明度动画
                        activeTween = PathAnim.animate(currentPath)
                                .fillAlpha(1, 0.6f, 1)
                                .strokeAlpha(1, 0.6f, 1)
                                .duration(1500)
                                .repeatCount(-1)
                                .start();
                    }

                    @Override
                    public void onStart() {}
                })
                .start();
    }

    /**
     * 隐藏卡片
     *
     * @param currentPathData 当前路径数据
     */
    private void hideCard(PathData currentPathData) {
        // Stops the pulse from startHighlight so it cannot bring the card back while it fades out.
        if (this.activeTween != null) {
            this.activeTween.cancel();
        }
        // 隐藏卡片动画
        PathAnim.animate(currentPathData.path)
                .strokeAlpha(0)
                .fillAlpha(0)
                .duration(100)
                .animationListener(new AnimListener() {
                    @Override
                    public void onStop() {
                        // The audio wait begins only after the 100 ms fade completes.
                        waitAndCheck(currentPathData);
                    }

                    @Override
                    public void onStart() {}
                })
                .start();
    }

    /**
     * 等待并检查完成状态
     *
     * @param currentPathData 当前路径数据
     */
    private void waitAndCheck(PathData currentPathData) {
        // Polls the audio player every 100 ms on an io thread until it stops, then continues on
        // the main thread; an interrupt is printed and polling goes on.
        Observable.just(1)
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // 等待音频播放完成
                        while (AudioController.getInstance().isPlaying()) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The task is told the card is placed, then the end animation decides how
                        // the step finishes.
                        drawTask.markRightPlace();
                        playEndGif(currentPathData);
                    }
                });
    }

    /**
     * 播放结束 GIF
     *
     * @param currentPathData 当前路径数据
     */
    private void playEndGif(PathData currentPathData) {
        // With an end GIF and a listener, the card is hidden and the GIF is shown, and the step
        // stays open until resumeTask; otherwise the step is closed at once.
        if (currentPathData.endGifFilePath != null && listener != null) {
            hideCurrent();
            listener.onPlayGif(currentPathData.endGifFilePath, currentPathData.endStayGifFilePath);
        } else {
            drawTask.setStepDone();
        }
    }

    // ========== 路径组显示管理 ==========

    /**
     * 高亮路径组
     *
     * @param pathName 路径名称
     */
    private void highlightGroup(String pathName) {
        // Turns the card's show group fully visible with the default duration; nothing happens for
        // a missing or empty group.
        RichPathGroup richPathGroup = PathUtils.getShowGroup(pathView, pathName);
        if (richPathGroup != null && richPathGroup.getPaths().size() != 0) {
            PathAnim.animate(richPathGroup.getPaths().stream().toArray(RichPath[]::new))
                    .fillAlpha(1)
                    .strokeAlpha(1)
                    .start();
        }
    }

    /**
     * 显示路径组后回调
     *
     * @param pathName 路径名称
     * @param callback 回调
     */
    private void fadeGroupThen(String pathName, AnimListener callback) {
        // Same as highlightGroup but over 10 ms and with the caller's listener; a missing or empty
        // group means the callback never fires.
        RichPathGroup richPathGroup = PathUtils.getShowGroup(pathView, pathName);
        if (richPathGroup == null || richPathGroup.getPaths().size() == 0) return;

        PathAnim.animate(richPathGroup.getPaths().stream().toArray(RichPath[]::new))
                .fillAlpha(1)
                .strokeAlpha(1)
                .duration(10)
                .animationListener(callback).start();
    }

    // ========== 移动和音频方法 ==========

    /**
     * 移动到下一个单词
     */
    private void nextWord() {
        // Past the last card the game ends instead of highlighting.
        index++;
        if (index >= pathList.size()) {
            endGame();
            return;
        }
        startHighlight(pathList.get(index).path);
        prepareMover(pathList.get(index));
        // The countdown for this card comes from cardMover after it is bound to the card's paths
        // and bounds.
        wordCountdown = cardMover.computeStepX(0.5f);
    }

    /**
     * 偏移剩余路径
     *
     * @param consumedIndex 已处理的索引
     */
    private void shiftRemaining(int consumedIndex) {
        // Later cards move up by the retired card's gap, e.g. a gap of 125 lifts each remaining
        // card by 125 from its current translationY.
        float offsetAmount = (gaps[consumedIndex] * -1);
        for (int i = consumedIndex + 1; i < pathList.size(); i++) {
            PathData pathData = pathList.get(i);
            RichPath[] richPaths = pathView.getRichPaths(pathData.pathName);
            float targetY = richPaths[0].getTranslationY() + offsetAmount;
            PathAnim.animate(richPaths)
                    .translationY(targetY)
                    .duration(100)
                    .animationListener(new AnimListener() {
                        @Override
                        public void onStop() {
                            // The pivot follows the 125 shift so later scaling stays centred on
                            // the moved card.
                            offsetPivots(richPaths, 0, offsetAmount);
                        }

                        @Override
                        public void onStart() {}
                    }).start();
        }
    }

    /**
     * 播放音频
     *
     * @param audioPath 音频路径
     * @param callback  播放回调
     */
    private void startRecognition(String audioPath, AudioController.PlayCallback callback) {
        // Plays through the shared AudioController with the NOT_PLAY_WHEN_PLAYING mode.
        AudioController.getInstance().playMusic(audioPath, callback,
                AudioController.PlayMode.NOT_PLAY_WHEN_PLAYING);
    }

    /**
     * 报告答案
     *
     * @param unitWord 单词实体
     */
    private void reportAnswer(WordEntity unitWord) {
        try {
            // Only words whose code maps to a letter resource above 0 are shown; every answer is
            // recorded. Exceptions are logged and swallowed.
            if (PathUtils.getLetterResId(unitWord.getWordCode()) > 0) {
                GameListener l = this.listener;
                if (l != null) {
                    l.onCorrectAnswer(unitWord);
                }
            }
            drawTask.recordResult(lastResult, unitWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ========== 动画控制方法 ==========

    /**
     * 准备移动控制器
     *
     * @param pathData 路径数据
     */
    private void prepareMover(PathData pathData) {
        // The mover is bound to the card's paths and limited to the space around the card's
        // bounds.
        if (this.cardMover == null) {
            this.cardMover = new PathAnimator(pathView.getRichPaths(pathData.pathName));
        } else {
            cardMover.setPaths(pathView.getRichPaths(pathData.pathName));
        }
        RectF bounds = new RectF();
        pathData.path.computeBounds(bounds, true);
        // Example: bounds 100,50,300,250 in a 1000 by 800 area with offsetLeft 100 give limits
        // -100, -50, 600, 550; the bottom limit does not subtract offsetTop.
        float right = (this.areaWidth - this.offsetLeft) - bounds.right;
        float bottom = this.areaHeight - bounds.bottom;
        cardMover.setBounds(bounds.left * -1, bounds.top * -1, right, bottom);
    }

    /**
     * 偏移支点
     *
     * @param richPaths 路径数组
     * @param offsetX   X 偏移
     * @param offsetY   Y 偏移
     */
    private void offsetPivots(RichPath[] richPaths, float offsetX, float offsetY) {
        // Shifts are added to each path's current pivot and null entries are skipped, so repeated
        // calls accumulate.
        for (RichPath richPath : richPaths) {
            if (richPath != null) {
                richPath.setPivotX(richPath.getPivotX() + offsetX);
                richPath.setPivotY(richPath.getPivotY() + offsetY);
            }
        }
    }

    // ========== 动画效果方法 ==========

    /**
     * 动画摇晃效果
     */
    private void animateShake() {
        // Example: startX 500, card width 120 and moveX -56.25 give a start of 403.75, swinging to
        // 291.25 and back every 1500 ms.
        float shakeStartX = (this.startX - (this.widths[this.index] / 3)) + this.moveX;
        this.cursorView.setVisibility(View.VISIBLE);
        this.shakeAnimator = ObjectAnimator.ofFloat(this.cursorView, "translationX", shakeStartX,
                shakeStartX + (this.moveX * 2), shakeStartX);
        this.shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.shakeAnimator.setDuration(1500L);
        this.shakeAnimator.start();
    }

    /**
     * 揭示卡片
     *
     * @param pathData 路径数据
     * @param isLast   是否在结束时通知监听器
     */
    private void revealCard(PathData pathData, boolean isLast) {
        try {
            RectF bounds = new RectF();
            pathData.path.computeBounds(bounds, true);
            RichPath[] richPaths = pathView.getRichPaths(pathData.pathName);
            // 重置到原点
            offsetPivots(richPaths, 0 - richPaths[0].getTranslationX(), 0 - richPaths[0].getTranslationY());

            // 执行揭示动画
            AnimBuilder pathAnimation = PathAnim.animate(richPaths)
                    .translationX(0)
                    .translationY(0)
                    .andAnimate(pathData.path)
                    .fillColor(0)
                    .duration(100)
                    .thenAnimate(richPaths)
                    .fillAlpha(1)
                    .duration(100);

            if (isLast) {
                pathAnimation.animationListener(new AnimListener() {
                    @Override
                    public void onStop() {
                        if (listener != null) {
                            listener.onAnimationDone();
                        }
                    }

                    @Override
                    public void onStart() {}
                });
            }
            pathAnimation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止摇晃
     */
    private void stopShake() {
        // Does nothing when the shake is not running; otherwise it hides the cursor and cancels
        // the shake.
        if (!this.shakeAnimator.isRunning()) return;
        this.cursorView.setVisibility(View.INVISIBLE);
        this.shakeAnimator.cancel();
    }

    /**
     * 计算间距
     *
     * @param pathDataList 路径数据列表
     */
    private void computeGaps(List<PathData> pathDataList) {
        // Example: height 200 and scale factor 0.5 give a gap of 200×0.5+25 = 125, while heights
        // keeps the unscaled 200.
        gaps = new float[pathDataList.size()];
        heights = new float[pathDataList.size()];
        widths = new float[pathDataList.size()];
        RectF bounds = new RectF();
        try {
            for (int i = 0; i < pathDataList.size(); i++) {
                PathData pathData = pathDataList.get(i);
                pathData.path.computeBounds(bounds, true);
                float scaleFactor = PathUtils.getScaleFactor(pathView, pathData.pathName);
                gaps[i] = bounds.height() * scaleFactor + 25;
                heights[i] = bounds.height();
                widths[i] = bounds.width();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 结束游戏
     */
    private void endGame() {
        // Resetting index to -1 leaves the controller ready for another start.
        this.playing = false;
        this.index = -1;

        GameListener l = this.listener;
        if (l != null) {
            l.onShowWord("");
            this.listener.onEnd();
        }
        // The task is cancelled and dropped, so later selectPicture calls return early.
        drawTask.cancel(true);
        drawTask = null;
    }

    // ========== 公共方法 ==========

    /**
     * 隐藏当前卡片
     */
    public void hideCurrent() {
        // Fades out the current card's show group only when PathUtils.isDisappear reports true for
        // its paths.
        if (!PathUtils.isDisappear(PathUtils.getShowGroup(pathView, pathList.get(index).pathName).getPaths())) return;
        fadeOutGroup(pathList.get(index).pathName);
    }

    /**
     * 取消待定
     */
    public void flip() {
        // Flip, rotate and scale requests do not touch wordCountdown; only the four move requests
        // do.
        if (!playing) return;
        cardMover.flipHorizontal(null);
    }

    /**
     * 请求等待
     */
    public void moveDown() {
        // The countdown is checked first, so the move that exhausts it is itself ignored.
        checkCountdown();
        if (!playing) return;
        cardMover.moveDown(() -> onMoveDownEnd());
    }

    /**
     * 请求保持
     */
    public void moveLeft() {
        checkCountdown();
        if (!playing) return;
        cardMover.moveLeft(() -> onMoveLeftEnd());
    }

    /**
     * 请求暂停
     */
    public void moveRight() {
        checkCountdown();
        if (!playing) return;
        cardMover.moveRight(() -> onMoveRightEnd());
    }

    /**
     * 请求拍打
     */
    public void moveUp() {
        checkCountdown();
        if (!playing) return;
        cardMover.moveUp(() -> onMoveUpEnd());
    }

    /**
     * 是否完成
     *
     * @return 是否完成
     */
    public boolean isCurrentDone() {
        // Reads index directly, so it needs a current card and cannot be called while index is -1.
        return PathUtils.isDisappear(PathUtils.getShowGroup(pathView, pathList.get(index).pathName).getPaths());
    }

    /**
     * 绑定路径视图
     *
     * @param pathView 路径视图
     */
    public void bindPathView(HCRichPathView pathView) {
        // Cursor translation is reset and every card's path is looked up again in the new view;
        // the stacking from layoutPaths is not redone here.
        this.pathView = pathView;
        this.cursorView.setTranslationX(0);
        this.cursorView.setTranslationY(0);
        for (PathData pathData : pathList) {
            pathData.path = PathUtils.getPlayPath(this.pathView, pathData.pathName);
        }
    }

    /**
     * 安排滑动
     *
     * @param delta 缩放增量
     */
    public void scaleBy(float delta) {
        // Scale is kept between 0.2 and 1.2, and a finished scale also runs tryRecognize.
        if (!playing) return;
        cardMover.scaleBy(delta, 0.2f, 1.2f,
                () -> onScaleEnd());
    }

    /**
     * 选择图片
     *
     * @param wordNum 单词编号
     * @param isTimeout 是否超时
     */
    public void selectPicture(final int wordNum, boolean isTimeout) {
        Logger.logVerbose(TAG, "select picture cardId" + wordNum);
        if (this.drawTask == null) return;
        // Outside a waiting step only timeouts are graded.
        if (!this.drawTask.isWaiting() && !isTimeout) return;

        // Starts as ITEM_WRONG and is replaced once the word lookup finishes.
        this.lastResult = AnswerResult.ITEM_WRONG;
        Logger.logVerbose(TAG, "selectPictureResult" + lastResult);

        // 异步查询 word
        Observable.just(wordNum)
                .map(new Func1<Integer, WordEntity>() {
                    @Override
                    public WordEntity call(Integer wordId) {
                        // The repository lookup runs on an io thread; grading happens on the main
                        // thread.
                        return WordRepository.getInstance().getWordByNum(wordId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WordEntity>() {
                    @Override
                    public void call(WordEntity word) {
                        // An unknown word number is dropped without recording anything.
                        if (word == null) return;

                        if (wordNum == pathList.get(index).wordNum) {
                            lastResult = AnswerResult.RIGHT;
                            RichPath[] richPaths = pathView.getRichPaths(pathList.get(index).pathName);
                            // A right answer nudges the card by moveX, then moves the pivot by
                            // moveX and returns the card to scale 1.
                            float targetX = richPaths[0].getTranslationX() + moveX;

                            PathAnim.animate(richPaths)
                                    .translationX(targetX)
                                    .duration(100)
                                    .animationListener(new AnimListener() {
                                        @Override
                                        public void onStop() {
                                            offsetPivots(richPaths, moveX, 0);
                                            PathAnim.animate(richPaths)
                                                    .scale(1)
                                                    .duration(100).start();
                                        }

                                        @Override
                                        public void onStart() {}
                                    }).start();

                            // Becomes the word whose audio tryRecognize plays after each later
                            // motion.
                            currentItem = word;
                            Logger.logVerbose(TAG, "now word" + currentItem.getWord());
                            // A one-second blink (1, 0, 1) runs alongside the nudge.
                            PathAnim.animate(richPaths)
                                    .fillAlpha(1, 0.0f, 1)
                                    .duration(1000)
                                    .start();

                            // A right answer is recorded directly without the listener's
                            // onCorrectAnswer call.
                            drawTask.recordResult(lastResult, word);
                        } else {
                            // A wrong word that still has a path in this view is an item error;
                            // one without such a path is a unit error.
                            if (pathView.findPathByName(PathUtils.toResourceName(word.getWord())) != null) {
                                lastResult = AnswerResult.ITEM_WRONG;
                                reportAnswer(word);
                            } else {
                                lastResult = AnswerResult.UNIT_WRONG;
                                reportAnswer(word);
                            }
                        }
                    }
                });
    }

    /**
     * 设置边界
     *
     * @param left   左边界
     * @param top    上边界
     * @param right  右边界
     * @param bottom 下边界
     */
    public void setBounds(float left, float top, float right, float bottom) {
        // Must run before start, since layoutPaths, prepareMover and moveX use these values.
        this.offsetLeft = left;
        this.offsetTop = top;
        this.areaWidth = right;
        this.areaHeight = bottom;
    }

    /**
     * 安排延迟
     *
     * @param angle 旋转角度
     */
    public void rotateTo(int angle) {
        // The angle is passed as given, and the finished rotation goes through tryRecognize.
        if (!playing) return;
        cardMover.rotateTo(angle, () -> onRotateEnd());
    }

    /**
     * 高亮后回调
     *
     * @param callback 回调
     */
    public void highlightThen(AnimListener callback) {
        // Same isDisappear check as hideCurrent, followed by a 10 ms show that ends in the
        // caller's listener.
        if (!PathUtils.isDisappear(PathUtils.getShowGroup(pathView, pathList.get(index).pathName).getPaths())) return;
        fadeGroupThen(pathList.get(index).pathName, callback);
    }

    /**
     * 取消等待
     */
    public void rotateStep() {
        // The step goes to cardMover with no completion callback, so it triggers no placement
        // test.
        if (!playing) return;
        cardMover.rotateStep(null);
    }

    /**
     * 启动游戏
     */
    public void start() {
        // Input stays off until the task's onFinished; layout runs before the task starts so cards
        // are placed first.
        this.playing = false;
        this.index = -1;
        layoutPaths(pathList);
        drawTask = new WordUnitTask(unitData, this.taskCallback, null);
        // A pool shut down by stop cannot take tasks, so a new two-thread pool is made.
        if (this.executor.isShutdown()) {
            this.executor = Executors.newFixedThreadPool(2);
        }
        drawTask.executeOnExecutor(this.executor);
    }

    /**
     * 停止游戏
     */
    public void stop() {
        // Input is turned off and the player stopped before the task is cancelled and dropped.
        this.playing = false;
        listener.onShowWord("");
        if (drawTask != null) {
            drawTask.stopPlayer();
            drawTask.cancel(true);
            drawTask = null;
        }
        this.executor.shutdown();
    }

    /**
     * 恢复任务
     */
    public void resumeTask() {
        // Closes the step left open by playEndGif when an end GIF was shown.
        drawTask.setStepDone();
    }

    /**
     * 添加奖励时间
     */
    public void addBonusTime() {
        // Example: a countdown of 0 plus 160 gives 160 more moves, and input is turned back on.
        this.wordCountdown += bonusOptions[random.nextInt(bonusOptions.length)];
        this.playing = true;
    }

    // 任务回调接口
    private UnitTask.Callback taskCallback = new UnitTask.Callback() {

        // Reports the word number to the listener as progress.
        @Override
        public void onWrongAnswer(int wordNum) {
            GameListener l = listener;
            if (l != null) {
                l.onProgress(wordNum);
            }
        }

        @Override
        public void onTimeout(int wordNum) {
            // A timeout is graded as a selection that bypasses the waiting check.
            selectPicture(wordNum, true);
        }

        @Override
        public void onShowWord(String wordContent) {
            GameListener l = listener;
            if (l != null) {
                l.onShowWord(wordContent);
            }
        }

        @Override
        public void onShowIndex(int index) {
            // The task's index is ignored; the controller advances its own index by one.
            nextWord();
        }

        @Override
        public void onFinished() {
            // Input is enabled and the cursor shake starts at the current card's width offset.
            playing = true;
            animateShake();
        }

    };
}
