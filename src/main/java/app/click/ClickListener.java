/*
 * Click listener that plays the shared click sound on every tap.
 */
package app.click;

import android.view.View;

import app.audio.AudioController;

public class ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AudioController.getInstance().playClick();
    }
}
