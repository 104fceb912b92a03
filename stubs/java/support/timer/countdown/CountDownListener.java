// Stand-in for CountDownTimerSupport (support.timer.countdown): holds only the members this app calls.
package support.timer.countdown;

/**
 * Ticks, cancel and finish of a {@link CountDownTimerSupport}.
 */
public interface CountDownListener {
    void onTick(long millisUntilFinished);

    void onCancel();

    void onFinish();
}
