/*
 * Plays a word unit. For each path it steps through the action items: it pauses for BLANK items,
 * plays MUSIC clips, and for each WORD plays the word prompt, then loops until an answer is
 * recorded as right or too many wrong answers are counted. Answers come in from outside through
 * recordResult(), which ends each awaitAnswer() wait. Wrong answers start a feedback clip that is
 * not waited on and is followed by the word prompt again. END items publish PROGRESS_END and block
 * until markRightPlace(), and each path then blocks until setStepDone(). onProgressUpdate passes
 * the progress codes to the Callback on the UI thread and reads currentWord, currentIndex and
 * currentPrompt as the worker last set them.
 */
package app.play;

import app.animation.path.ImageMatchController;
import app.audio.AudioController;
import app.db.entity.Music;
import app.media.Logger;
import app.repository.ItemRepository;
import app.repository.WordRepository;
import app.settings.AppSettings;

import cn.com.heaton.blelibrary.ble.Ble;

import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.data.unit.ActionItem;
import com.evretec.playimageclient.data.unit.UnitData;

import java.util.List;
import java.util.Random;

public class WordUnitTask extends UnitTask {
    private static final String TAG = WordUnitTask.class.getSimpleName();

    private boolean cardRemoved;
    /**
     * Once this many wrong answers are counted, the right-answer clip plays and the unit moves on
     * to the next action.
     */
    private int maxWrongAttempts = 4;
    private int currentIndex;

    public WordUnitTask(UnitData data, Callback callback, ToyDevice device) {
        super(data, callback, device);
    }

    private boolean isNoCardPresent() {
        // True only in offline mode with no connected BLE device, and only until cardRemoved is
        // set, so it fires at most once per path.
        return Ble.getInstance().getConnectedDevices().size() <= 0 && AppSettings.isOffLineMode()
                && !cardRemoved;
    }

    private void awaitAnswer() {
        // Defaults to ITEM_WRONG, so the outer loop keeps going unless recordResult() reports
        // RIGHT.
        answerState = ImageMatchController.AnswerResult.ITEM_WRONG;
        waiting = true;
        watchCard(100);
    }

    private void watchCard(long ms) {
        while (waiting && !isCancelled()) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Checked on each 100 ms pass; the first hit publishes PROGRESS_TIMEOUT, but the wait
            // continues until recordResult() or cancellation.
            if (isNoCardPresent()) {
                cardRemoved = true;
                publishProgress(PROGRESS_TIMEOUT);

            }
        }
    }


    @Override
    public Void doInBackground(Void... params) {

        try {
            // Clip paths are looked up once per run; a missing entry leaves its path field null.
            Music itemWrong = ItemRepository.getInstance().findMusic("ITEM_WRONG");

            if (itemWrong != null) itemWrongPath = itemWrong.getFilePath();

            // The unit-wrong clip is chosen by the unit's category code.
            Music unitWrong = ItemRepository.getInstance().findMusic("UNIT_WRONG", unitData.categoryCode);
            if (unitWrong != null) unitWrongPath = unitWrong.getFilePath();

            List<Music> speakUps = ItemRepository.getInstance().listByCode("SPEAK_UP");
            Random rand = new Random();
            // Without SPEAK_UP entries speakUpPath stays null and the replay skips that clip.
            if (!speakUps.isEmpty()) speakUpPath = speakUps.get(rand.nextInt(speakUps.size())).getFilePath();

            Music insertCard = ItemRepository.getInstance().findMusic("INSERT_CARD");
            if (insertCard != null) insertCardPath = insertCard.getFilePath();

            Music rightAnswer = ItemRepository.getInstance().findMusic("PLAY_UNIT_PROVIDE_RIGHT_ANSWER");
            if (rightAnswer != null) rightAnswerPath = rightAnswer.getFilePath();

            for (int i = 0; i < pathList.size() && !isCancelled(); i++) {
                List<ActionItem> actionItemList = pathList.get(i).actionItems;
                actionItems = pathList.get(i).randomPlayMusics;
                currentIndex = i;
                // Per-path state: the no-card timeout can fire again and the wrong-answer count
                // starts over on each path.
                cardRemoved = false;
                wrongCount = 0;

                for (int j = 0; j < actionItemList.size() && !isCancelled(); j++) {
                    ActionItem action = actionItemList.get(j);
                    if (action.getActionType() == ActionItem.ActionType.BLANK) {
                        // getLength() is in seconds, e.g. 3 sleeps 3000 ms; an interruption here
                        // ends the whole run through the outer catch.
                        Thread.sleep(action.getLength() * 1000);
                    } else if (action.getActionType() == ActionItem.ActionType.MUSIC) {
                        Logger.logVerbose(TAG, "play music here");
                        playPrompt(action.getFilePath(), true);

                    } else if (action.getActionType() == ActionItem.ActionType.WORD) {
                        currentPrompt = WordRepository.getInstance().getWordByNum(action.getWordNum());
                        // The insert-card clip plays only before words on the first path, and not
                        // when offline with no device present.
                        if (i == 0 && !isNoCardPresent()) playPrompt(insertCardPath, true);
                        playPrompt(currentPrompt.getFilePath(), true);
                        // Both fields get the word text; onProgressUpdate reads currentWord for
                        // PROGRESS_SHOW_WORD.
                        currentWord = currentWordText = action.getWord();
                        publishProgress(PROGRESS_SHOW_WORD);


                        publishProgress(PROGRESS_SHOW_INDEX);
                        // Starts as not RIGHT, so the answer loop runs at least once.
                        answerState = ImageMatchController.AnswerResult.ITEM_WRONG;
                        while (answerState != ImageMatchController.AnswerResult.RIGHT
                                && !isCancelled()) {
                            awaitAnswer();
                            if (isCancelled()) break;

                            // Plays the clip of the word that was answered, set by recordResult(),
                            // without waiting and stopping whatever is playing.
                            playPrompt(prompt.getFilePath(), false);

                            // E.g. with maxWrongAttempts 4, the fourth counted wrong answer on
                            // this path ends the word here.
                            if (wrongCount >= maxWrongAttempts) {

                                playPrompt(rightAnswerPath, true);

                                publishProgress(PROGRESS_TIMEOUT);


                                // Leaves only the answer loop; the path's next action item
                                // follows.
                                break;
                            }
                            if (isCancelled()) break;

                            if (answerState == ImageMatchController.AnswerResult.ITEM_WRONG) {

                                Logger.logDebug(TAG, "begin play item wrong");
                                // Not waited on: the next awaitAnswer() waits for an answer while
                                // this clip plays. On completion the current word prompt plays
                                // again.
                                AudioController.getInstance().playMusic(itemWrongPath, new AudioController.PlayCallback() {
                                    @Override
                                    public void onInterrupted() {
                                        Logger.logDebug(WordUnitTask.getTag(),"play item wrong stop");
                                    }

                                    @Override
                                    public void onCompleted() {
                                        Logger.logDebug(WordUnitTask.getTag(),"play item wrong complete");
                                        AudioController.getInstance().playMusic(currentPrompt.getFilePath(), null, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
                                    }
                                }, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);

                            } else if (answerState == ImageMatchController.AnswerResult.UNIT_WRONG) {
                                Logger.logDebug(TAG, "begin play unit wrong");
                                // The same pattern with the unit-wrong clip; no other non-RIGHT
                                // state plays feedback.
                                AudioController.getInstance().playMusic(unitWrongPath, new AudioController.PlayCallback() {
                                    @Override
                                    public void onInterrupted() {
                                        Logger.logDebug(WordUnitTask.getTag(),"play unit wrong stop");
                                    }

                                    @Override
                                    public void onCompleted() {
                                        Logger.logDebug(WordUnitTask.getTag(),"play unit wrong complete");
                                        AudioController.getInstance().playMusic(currentPrompt.getFilePath(), null, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
                                    }
                                }, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);



                            }
                        }
                    } else if (action.getActionType() == ActionItem.ActionType.END) {
                        // Cleared so no answer is awaited while the player moves to the end
                        // position.
                        waiting = false;
                        publishProgress(PROGRESS_END);
                        // Clearing here means waitForStep() below needs a fresh setStepDone(); a
                        // path with no END item keeps whatever stepDone already holds.
                        clearStepDone();
                        waitForRightPlace(200);

                    }
                }
                // Holds back the next path, polling once a second.
                waitForStep(1000);
            }
            // Sent after all paths, while currentIndex still holds the last path's index.
            publishProgress(PROGRESS_SHOW_INDEX);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (values[0] == PROGRESS_SHOW_WORD) {
            callback.onShowWord(currentWord);
        } else if (values[0] == PROGRESS_SHOW_INDEX) {
            callback.onShowIndex(currentIndex);
        } else if (values[0] == PROGRESS_WRONG) {
            // currentPrompt is the word being asked, not the one answered, and it is set only once
            // a WORD action has run.
            callback.onWrongAnswer(currentPrompt.getWordNum());
        } else if (values[0] == PROGRESS_TIMEOUT) {
            callback.onTimeout(currentPrompt.getWordNum());
        } else if (values[0] == PROGRESS_END) {
            // Only this branch checks callback for null.
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * Gives the anonymous playback callbacks their log tag.
     */
    public static String getTag() {
        return TAG;
    }


}
