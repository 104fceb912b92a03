package app.control;

/**
 * Listener for the toy's button presses and card reads; every method does nothing until overridden.
 */
public class ToyEventListener {
    public void onLeft() {
    }

    public void onRight() {
    }

    public void onTop() {
    }

    public void onBottom() {
    }

    public void onScaleUp() {
    }

    public void onScaleDown() {
    }

    public void onMirror() {
    }

    public void onConfirm() {
    }

    public void onModeChange() {
    }

    public void onAngle() {
    }

    public void onChangeToAppPlay() {
    }

    public void onReadNewCard(int cardId) {
    }
}
