/*
 * Displays either the service terms or the privacy text from assets, with a matching toolbar
 * title. The choice comes from an int extra set by startActivity. The type is read in onCreate and
 * the text is loaded on each onStart.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import app.media.FileUtils;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity {

  private static final String TYPE = "TYPE";
  public static final int PRIVACY = 0;
  public static final int SERVICE = 1;

  private int type;
  private ActivityPrivacyBinding binding;

  private void loadData() {
    if (type == SERVICE) {
      String service = FileUtils.readAssetAsString(this, "service.txt");
      // Uses the same markup substitution as the consent popup: "<n>" becomes a break, and "<n1>"
      // becomes a break plus an eight-space indent.
      binding.content.setText(Html.fromHtml(service.replace("<n>", "<br />").replace("<n1>", "<br />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")));
    } else {
      String privacy = FileUtils.readAssetAsString(this, "privacy.txt");
      binding.content.setText(Html.fromHtml(privacy.replace("<n>", "<br />").replace("<n1>", "<br />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;") ));
    }
  }

  public static void startActivity(Activity ac, int type) {
    Intent intent = new Intent(ac, PrivacyActivity.class);
    intent.putExtra(TYPE, type);
    ac.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // A missing extra defaults to PRIVACY, and any value other than SERVICE shows the privacy
    // text.
    type = getIntent().getIntExtra(TYPE, PRIVACY);
    if (type == SERVICE) {
      binding.include.title.setText(R.string.privacy_1);
    } else {
      binding.include.title.setText(R.string.privacy_2);
    }
    // The toolbar navigation icon simply closes the screen.
    binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    loadData();
  }

}
