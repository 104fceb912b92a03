package app.play;

import android.graphics.Color;
import android.os.AsyncTask;

import app.media.Logger;

import lib.pathanim.AnimBuilder;
import lib.pathanim.PathAnim;

import com.richpath.RichPath;

import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays RichPath objects in groups. A path belongs to group n when its name has "#n" not followed
 * by another digit, and groups run as n = 0, 1, 2, ... up to the highest group number named.
 */
public class PathPlayTask extends AsyncTask<Void, Integer, Void>  {

    private static final int STEP_START = 0;
    private static final int STEP_FINISH = 1;
    private static final String TAG = PathPlayTask.class.getSimpleName();
    private static final Pattern GROUP = Pattern.compile("#(\\d+)");

    private List<RichPath> paths;
    private boolean paused = true;
    private Listener listener;

    public AnimBuilder player = null;
    public int pathIndex = 0;
    public int playedCount = 0;
    public int delayTime = 0;
    public RichPath[] currentPaths = null;
    public RichPath[] previousPaths =null;
    public PathPlayTask(List<RichPath> paths, Listener listener) {
        this.paths = paths;
        this.listener = listener;
    }

    private boolean isActive() {
        return !isCancelled();
    }

    private static boolean inGroup(String name, int group) {
        Matcher m = GROUP.matcher(name);
        while (m.find()) {
            if (m.group(1).equals(String.valueOf(group))) return true;
        }
        return false;
    }

    private static int lastGroup(List<RichPath> paths) {
        int last = -1;
        for (RichPath p : paths) {
            Matcher m = GROUP.matcher(p.getName());
            while (m.find()) last = Math.max(last, Integer.parseInt(m.group(1)));
        }
        return last;
    }

    /**
     * Loops while paused is false. After each group the worker therefore waits until pause() is
     * called or the task is cancelled.
     */
    private void waitUntilPaused(long ms) {
        while (!paused &&
                !isCancelled()) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Void doInBackground(Void... args) {
        int last = lastGroup(paths);
        while (pathIndex <= last) {

            int index = pathIndex;
            currentPaths = paths.stream().filter(new Predicate<RichPath>() {
                @Override
                public boolean test(RichPath o) {
                    return inGroup(o.getName(), index);
                }
            }).toArray(RichPath[]::new);
            playedCount += currentPaths.length;
            Logger.logVerbose(TAG,"delayTime" + delayTime);
            if (previousPaths != null) {
                // delayTime still holds the largest delay of the group played last round. It is
                // passed to startDelay() with that group before being reset.
                player = PathAnim.animate(previousPaths).fillColor(0).duration(10).startDelay(delayTime);

            }
            delayTime = 0;


            paused = false;

            for (int i = 0; i < currentPaths.length && isActive(); i++) {
                // Names are split on "_": field 1 is an integer delay and field 2 a color for
                // Color.parseColor. For example, "p#2_500_red" joins group 2 with delay 500 and
                // color red. A name with fewer than three fields throws here.
                int currentDelay = Integer.parseInt(currentPaths[i].getName().split("_")[1]);
                if (delayTime < currentDelay) delayTime = currentDelay;
                String color = currentPaths[i].getName().split("_")[2];

                // Only the first path of the first group creates the player. Later groups reuse it
                // through thenAnimate(), and the other paths of a group go through andAnimate().
                if (i == 0 && player == null) {
                    player = PathAnim.animate(currentPaths[i]).fillColor(Color.parseColor(color)).duration(10);
                } else if (i == 0) {
                    player.thenAnimate(currentPaths[i]).fillColor(Color.parseColor(color)).duration(10);

                } else {
                    player.andAnimate(currentPaths[i]).fillColor(Color.parseColor(color)).duration(10);
                }

            }
            publishProgress(STEP_START);

            previousPaths = currentPaths;
            pathIndex++;
            waitUntilPaused(50);
        }
        // The last group gets the same startDelay() call with its own largest delay.
        player = PathAnim.animate(previousPaths).fillColor(0).duration(10).startDelay(delayTime);

        publishProgress(STEP_FINISH);
        return null;
    }


    /**
     * Runs on the UI thread and reads player as it is when the update is delivered.
     */
    @Override
    public void onProgressUpdate(Integer... values) {
        if (values[0] == STEP_START) {
            listener.onPathStarted(player);
        } else if (values[0] == STEP_FINISH) {
            listener.onPathFinished(player);
        }
    }

    public void pause() {
        this.paused = true;
    }

    public interface Listener {
        void onPathStarted(AnimBuilder path);

        void onPathFinished(AnimBuilder path);
    }

}
