/*
 * Shows a full-screen privacy consent screen that the caller opens with startActivityForResult.
 * The screen renders the bundled privacy text as HTML, plus a line with two tappable ranges that
 * open PrivacyActivity for the service or privacy text. Agree returns RESULT_OK and finishes; not
 * agree hands control to the application component's onPrivacyDenied. Back presses are ignored,
 * and the content is rebuilt on every onStart.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.db.entity.UnitApp;
import app.media.FileUtils;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.LayoutPrivacyBinding;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 隐私
 */
public class PopupPrivacyActivity extends BaseActivity implements CustomAdapt {

  private final String TAG = PopupPrivacyActivity.class.getSimpleName();

  private UnitApp _unitApp;
  private LayoutPrivacyBinding binding;

  private void initListener() {
    binding.btnAgree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The result carries no extras, so the caller can rely only on the RESULT_OK code.
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
      }
    });
    binding.btnNotAgree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This handler does not call finish; what happens to the screen is left to the component.
        MyApplication.getInstance().getComponent().onPrivacyDenied();
      }
    });
  }

  private void loadData() {
    setPrivacyCheckText();
  }

  /**
   * Fills both text views: the asset body rendered as HTML, and the agreement line with two link
   * spans laid over fixed character ranges of a string resource.
   */
  private void setPrivacyCheckText() {
    String privacy = FileUtils.readAssetAsString(this, "privacy.txt");
    // "<n>" becomes a line break, and "<n1>" becomes a line break followed by eight non-breaking
    // spaces that indent the next paragraph.
    binding.privacyContent.setText(Html.fromHtml(privacy.replace("<n>", "<br />").replace("<n1>", "<br />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;") ));

    SpannableStringBuilder spannableString = new SpannableStringBuilder();
    spannableString.append(getResources().getString(R.string.read_privacy_and_agree));
    ClickableSpan serviceLink = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        PrivacyActivity.startActivity(PopupPrivacyActivity.this, PrivacyActivity.SERVICE);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // No super call, so the span neither underlines nor applies the default link colour; the
        // colour comes from the separate ForegroundColorSpan.
        ds.setUnderlineText(false);
      }
    };

    ClickableSpan privacyLink = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        PrivacyActivity.startActivity(PopupPrivacyActivity.this, PrivacyActivity.PRIVACY);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    // Two span instances are needed because attaching one instance a second time to the same
    // Spannable moves it rather than adding it.
    ForegroundColorSpan serviceLinkColor = new ForegroundColorSpan(getColor(R.color.deep_orange));
    ForegroundColorSpan privacyLinkColor = new ForegroundColorSpan(getColor(R.color.deep_orange));
    // The end offsets are exclusive, so the spans cover characters 5–12 and 14–21 of the string
    // resource. If the resource or a translation is shorter than 22 characters, setSpan throws; if
    // the wording changes, these offsets must move with it.
    spannableString.setSpan(serviceLink, 5, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(serviceLinkColor, 5, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(privacyLink, 14, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(privacyLinkColor, 14, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    // Without LinkMovementMethod, taps never reach the ClickableSpans.
    binding.privacyAndService.setMovementMethod(LinkMovementMethod.getInstance());
    binding.privacyAndService.setText(spannableString);
  }

  public static void startActivityForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, PopupPrivacyActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }

  @Override
  public float getSizeInDp() {
    // AutoSize design width is 719 dp in landscape and 360 dp in portrait, measured against screen
    // width because isBaseOnWidth returns true.
    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
      return 719;
    }else{
      return 360;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LayoutPrivacyBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    initListener();
  }

  /**
   * super is not called, so back does nothing and a button must be used.
   */
  @Override
  public void onBackPressed() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The text is reloaded on every start, including after returning from PrivacyActivity.
    loadData();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

}
