/*
 * Decides what a tap on a lesson does: send a logged-out user to login, send a logged-in user with
 * an unbought paid lesson to the shop via an EventBus message, warn that a lesson is still in
 * development, or open the lesson page. The two public entry points apply the same ordered checks
 * to two lesson types. The item version also closes the current screen before the shop jump and
 * reports that case in its return value.
 */
package app.ui.navigation;

import android.app.Activity;

import app.media.Logger;
import app.media.StringUtils;
import app.repository.Session;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.activity.LessonPageActivity;
import com.evretec.playimageclient.activity.LoginActivity;
import com.evretec.playimageclient.activity.MainActivity;
import com.evretec.playimageclient.data.ItemLesson;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.linkage.DetailGroupItem;
import org.greenrobot.eventbus.EventBus;

public class LessonLauncher {
    public static void startLogin() {
        // Uses the app component's current activity, not a caller-supplied one; when there is
        // none, no login screen opens.
        Activity activity = MyApplication.getInstance().getComponent().getCurrentActivity();
        if(activity == null)
            return;
        LoginActivity.startActivity(activity);

    }

    public static void startLesson(Activity activity, ItemLesson lessonEntity) {
        // The first matching check wins. For a logged-out user, a free lesson or an unbought
        // lesson leads to login, but a bought paid lesson passes on. Example: bought, not free,
        // logged out, package code set, not developing reaches the last branch and opens the
        // lesson.
        if (lessonEntity.isFree && !Session.isLoggedIn()) {
            StringUtils.showToast(activity.getResources().getString(R.string.login_before_play));
            startLogin();
        } else if (!lessonEntity.hasBought && !Session.isLoggedIn()) {
            StringUtils.showToast(activity.getResources().getString(R.string.login_before_buy));
            startLogin();
        } else if (!lessonEntity.hasBought && !lessonEntity.isFree
                && !StringUtils.isEmpty(lessonEntity.packageCode)) {
            // Reached only by a logged-in user, since an unbought lesson with no session was
            // caught above; the screen change happens wherever GO_TO_SHOP is received.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.GO_TO_SHOP));
        } else if (lessonEntity.isDeveloping
                || StringUtils.isEmpty(lessonEntity.packageCode)) {
            // An empty package code lands here even for a bought or free lesson, so such a lesson
            // never opens.
            StringUtils.showToast(activity.getResources().getString(R.string.is_developing));
        } else {
            LessonPageActivity.startActivity(activity, lessonEntity.unitUniqueMark);
        }
    }

    public static boolean startLessonFromItem(Activity activity, DetailGroupItem.ItemInfo lessonEntity) {
        Logger.logVerbose("StartActivityForItemLessonHelper", lessonEntity.getUniqueMark());
        if (lessonEntity.isFree() && !Session.isLoggedIn()) {
            StringUtils.showToast(activity.getResources().getString(R.string.login_before_play));
            startLogin();
        } else if (!lessonEntity.isHasBought() && !Session.isLoggedIn()) {
            StringUtils.showToast(activity.getResources().getString(R.string.login_before_buy));
            startLogin();
        } else if (!lessonEntity.isHasBought() && !lessonEntity.isFree()
                && !StringUtils.isEmpty(lessonEntity.getPackageCode())) {
            // Closes the current activity unless it is MainActivity, then posts the shop message.
            if(! (MyApplication.getInstance().getComponent().getCurrentActivity() instanceof MainActivity)){
                MyApplication.getInstance().getComponent().getCurrentActivity().finish();
            }
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.GO_TO_SHOP));
            // True only for the shop jump; login, the developing warning and opening the lesson
            // all return false.
            return true;
        } else if (lessonEntity.isDeveloping()
                || StringUtils.isEmpty(lessonEntity.getPackageCode())) {
            StringUtils.showToast(activity.getResources().getString(R.string.is_developing));
        } else {
            LessonPageActivity.startActivity(activity, lessonEntity.getUniqueMark());
        }
        return false;
    }
}
