/*
 * Serves as the base for a background task that plays a unit's audio prompts and waits for the
 * player's answers, and gives subclasses blocking helpers built on flags. Each wait method polls a
 * boolean with sleeps until another thread sets it or the task is cancelled. playCallback sets
 * playbackDone, setStepDone() sets stepDone, markRightPlace() sets rightPlaceReached, and
 * recordResult() clears waiting. recordResult also stores the answer and counts wrong answers, and
 * waitForRightPlace runs a requested replay while it waits. doInBackground here does nothing:
 * subclasses supply the sequence and onProgressUpdate, using the PROGRESS_* codes.
 */
package app.play;

import android.os.AsyncTask;

import app.animation.path.ImageMatchController;
import app.audio.AudioController;
import app.db.entity.WordEntity;
import app.media.Logger;

import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.data.unit.ActionItem;
import com.evretec.playimageclient.data.unit.PathData;
import com.evretec.playimageclient.data.unit.UnitData;

import java.util.List;

public class UnitTask extends AsyncTask<Void, Integer, Void> {

    private static final String TAG = UnitTask.class.getSimpleName();

    public ToyDevice device;
    public List<ActionItem> actionItems;
    public Callback callback;
    public UnitData unitData;
    public List<PathData> pathList;
    public WordEntity prompt;
    public WordEntity currentPrompt;
    public ImageMatchController.AnswerResult answerState;
    public int wrongCount;
    public String itemWrongPath;
    public String unitWrongPath;
    public String speakUpPath;
    public String currentWordText;
    public String insertCardPath;
    public String rightAnswerPath;
    /**
     * Progress codes for subclasses to publish; onProgressUpdate compares them with values[0],
     * which is unboxed for the comparison.
     */
    public int PROGRESS_SHOW_WORD = 0;
    public int PROGRESS_SHOW_INDEX = 1;
    public int PROGRESS_WRONG = 2;
    public int PROGRESS_TIMEOUT = 3;
    public int PROGRESS_END = 4;

    public String currentWord;
    /**
     * True while an answer is awaited; recordResult() clears it, which ends a subclass's wait
     * loop.
     */
    public boolean waiting;

    private boolean stepDone;
    private boolean rightPlaceReached;
    private boolean replayRequested = false;
    /**
     * Set by playCallback when a clip completes or is interrupted; playPrompt resets it before
     * each clip and then waits on it.
     */
    private boolean playbackDone = false;

    public AudioController.PlayCallback playCallback = new AudioController.PlayCallback() {
        @Override
        public void onInterrupted() {

            // An interrupted clip also counts as done, so waitForPlayback() returns when playback
            // is stopped.
            playbackDone = true;


        }

        @Override
        public void onCompleted() {

            playbackDone = true;



        }
    };

    public UnitTask(UnitData data, Callback callback, ToyDevice device) {
        this.pathList = data.pathDataList;
        this.device = device;
        this.callback = callback;
        this.unitData = data;


    }

    public void recordResult(ImageMatchController.AnswerResult answerState, WordEntity word) {
        this.answerState = answerState;
        // A wrong answer counts only when its word number differs from the previous recorded word;
        // e.g. wrong answers on words 3, 3, 5 raise wrongCount by 2.
        if (answerState != ImageMatchController.AnswerResult.RIGHT
                && (this.prompt == null || word.getWordNum() != this.prompt.getWordNum()))
            wrongCount++;
        this.prompt = word;
        this.waiting = false;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void markRightPlace() {
        Logger.logVerbose(TAG, "move to right place");
        rightPlaceReached = true;
    }
    public void requestReplay(){
        replayRequested = true;
    }
    /**
     * Blocks until the clip completes or is interrupted, or the task is cancelled. With
     * waitFinished it first waits for any current playback to end; otherwise the current playback
     * is stopped and replaced at once.
     */
    public void playPrompt(String musicPath, boolean waitFinished) {

        // Reset before starting, so a completion left over from an earlier clip cannot end this
        // wait early.
        playbackDone = false;
        if (waitFinished) {

            playAndWait(musicPath, playCallback);
        } else {
            AudioController.getInstance().playMusic(musicPath, playCallback, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);

        }
        waitForPlayback(100);

    }

    public void setStepDone() {
        stepDone = true;
    }
    public void clearStepDone(){
        stepDone = false;
    }
    public void sleepQuietly(long time){
        try {
            Thread.sleep(time);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
            }
    }
    public void stopPlayer(){
        AudioController.getInstance().finishPlayback();
    }
    /**
     * Plays the first random clip (or speakUpPath if there is none), then the current prompt
     * twice, then reports PROGRESS_WRONG. currentPrompt must be set.
     */
    public void runReplay(){
        if (actionItems != null && actionItems.size() > 0) {
            playPrompt(actionItems.get(0).getFilePath(), true);
        } else
            playPrompt(speakUpPath, true);
        playPrompt(currentPrompt.getFilePath(), true);
        playPrompt(currentPrompt.getFilePath(), true);
        // Cleared only after all three clips, so a replay requested while one is running is
        // dropped.
        replayRequested = false;
        if (!isCancelled()) publishProgress(PROGRESS_WRONG);
    }

    public void playAndWait(String musicPath, AudioController.PlayCallback callback) {
        // Polls every 100 ms, so the new clip starts only once the player is idle; if the task is
        // cancelled nothing is played.
        while (AudioController.getInstance().isPlaying() && !isCancelled()) {
            sleepQuietly(100);
        }
        if (!isCancelled()) {
            AudioController.getInstance().playMusic(musicPath, callback, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
        }
    }

    public void waitForRightPlace(long ms) {
        // Reset on entry, so only a markRightPlace() call made during this wait ends it.
        rightPlaceReached = false;
        while (!rightPlaceReached && !isCancelled()) {
            // The replay runs on this worker thread inside the wait, so its clips hold up the loop
            // until they finish.
            if (replayRequested)
                runReplay();
            sleepQuietly(ms);
        }
    }

    public void waitForPlayback(long ms) {
        while (!playbackDone && !isCancelled()) {

            sleepQuietly(ms);
        }
    }

    public void waitForStep(long ms) {
        // Unlike waitForRightPlace, this does not reset its flag, so an earlier setStepDone()
        // makes it return at once unless clearStepDone() was called since.
        while (!stepDone && !isCancelled()) {
            sleepQuietly(ms);
        }
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Runs no sequence; subclasses override this.
        return null;
    }

    public interface Callback {
        void onShowWord(String word);

        void onShowIndex(int unitIndex);

        void onWrongAnswer(int wordNum);

        void onTimeout(int wordNum);
        void onFinished();
    }

}
