/*
 * Per-user app preferences: every key is the current user id followed by a fixed suffix, so each
 * account keeps its own use-time limit, music volume, offline flag and activation mark. Values go
 * through StringUtils with the application instance as context, and each getter supplies a default
 * for keys never written.
 */
package app.settings;

import app.monitor.TakeABreakManager;
import app.media.StringUtils;
import app.repository.Session;

import com.evretec.playimageclient.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {
    private static final String offLineModeKey = "OFF_LINE_MODE";
    private static final String bgmVolumeKey = "BGM_VOLUME";
    private static final String appUseTimeLimitKey = "APP_USE_TIME_LIMIT";
    private static final String hasActivationDataKey = "HAS_ACTIVATION_DATA";
    private static final String noLimitText = "不限制";

    /** App使用时间限制，单位为分钟， 0为不做时间限制*/
    public static int getAppUseTimeLimit(){
        // Default 20 when the user has never chosen a limit.
        return StringUtils.get(MyApplication.getInstance(), Session.getUserId() + appUseTimeLimitKey, 20);
    }

    /** 列出可选的使用时间限制， 例如 ， ["不限制","10分钟","20分钟","30分钟","40分钟","50分钟","60分钟"] */
    public static List<String> getTimeLimitOptions() {
        // Position i in this list stands for i*10 minutes, which is what setAppUseTimeLimit
        // stores: index 0 is no limit, index 3 is 30 minutes.
        List<String> optionList = new ArrayList<>();
        optionList.add("不限制");
        int minute = 0;
        // Six passes add 10 each, giving 10 to 60 minutes after the no-limit entry, seven entries
        // in all.
        for (int idx = 0; idx < 6; idx ++){
            minute += 10;
            optionList.add(String.format("%d分钟", minute));
        }
        return optionList;
    }

    /** 设置使用时间限制，保存的分钟数为参数乘以10， 例如 ，optionIndex = 1 表示 10分钟 */
    public static void setAppUseTimeLimit(int optionIndex){
        StringUtils.put(MyApplication.getInstance(), Session.getUserId() + appUseTimeLimitKey, optionIndex * 10);
        // 重启休息提醒计时
        TakeABreakManager.getInstance().onAppBackground();
        TakeABreakManager.getInstance().onAppForeground();
    }

    public static String getAppUseTimeLimitText(){
        int minutes = getAppUseTimeLimit();
        // Zero or a negative stored value shows the no-limit label; a stored 30 shows as 30
        // minutes.
        if(minutes <= 0){
            return "不限制";
        }
        return String.format("%d分钟", minutes);
    }

    public static float getBgmVolume(){
        // Default 0.5 when unset.
        return StringUtils.get(MyApplication.getInstance(),  Session.getUserId() + bgmVolumeKey, 0.5f);
    }

    public static void setBgmVolume(float volume){
        // Clamped to 0..1 before saving, e.g. 1.3 is stored as 1.0 and -0.2 as 0.
        if(volume > 1.0f){
            volume = 1.0f;
        } else if(volume < 0){
            volume = 0;
        }
        StringUtils.put(MyApplication.getInstance(),  Session.getUserId() + bgmVolumeKey, volume);
    }

    public static void markActivated() {
        // Stores true under the per-user activation key; no method here sets it back to false.
        StringUtils.put(MyApplication.getInstance(),   Session.getUserId() + hasActivationDataKey, true);
    }

    /**
     * 默认开启
     * */
    public static boolean isOffLineMode() {
        return StringUtils.get(MyApplication.getInstance(),   Session.getUserId() + offLineModeKey, true);
    }

    /** 启用离线模式 */
    public static void enableOffLineMode() {
        StringUtils.put(MyApplication.getInstance(),  Session.getUserId() + offLineModeKey, true);
    }

    public static void disableOffLineMode() {
        StringUtils.put(MyApplication.getInstance(),  Session.getUserId() + offLineModeKey, false );
    }
}
