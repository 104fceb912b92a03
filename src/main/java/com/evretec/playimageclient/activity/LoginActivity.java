/*
 * Runs a phone-number login checked by an SMS code. The count-down button makes a six-digit code,
 * keeps it in _verifyCode, sends it by SMS and starts a 60-second timer. The login button compares
 * the typed code with that stored code before calling the account service. Login is refused until
 * the privacy box is ticked, and the privacy text holds two tappable ranges that open the service
 * and privacy pages. On a successful login the page posts a login event, closes itself and starts
 * several downloads.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sync.SyncManager;
import app.network.service.AccountService;
import app.network.service.SmsRepository;
import core.client.app.sync.callback.Callback;
import app.sync.callback.Callback2;
import app.media.StringUtils;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.databinding.LayoutLoginBinding;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so screen adaptation for this page is based on width, with a design size
 * that depends on orientation.
 */
public class LoginActivity extends BaseActivity implements CustomAdapt {

    private final static String TAG = LoginActivity.class.getSimpleName();

    private LayoutLoginBinding binding;

    /**
     * Code expected at login; it is replaced by each code sent and cleared after a matching
     * attempt, so trying again needs a new code.
     */
    private String _verifyCode = "-#--";

    /**
     * Clears both the input box and the stored code, so a failed server login needs a fresh code.
     */
    private void clearCheckCode() {
        binding.checkCode.setText("");
        _verifyCode = "";
    }

    private void count() {

        // Configures the count-down button once; each later click only validates, sends a code and
        // restarts the 60-second count.
        binding.tvCountDown.setNormalText("获取")
                .setCountDownText("", "s")
                .setCloseKeepCountDown(true)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 判断手机号是否为空
                        if (StringUtils.isEmpty(binding.username.getText().toString().trim())) {
                            StringUtils.showToast(R.string.please_enter_right_phone_number);
                            return;
                        }

                        // 网络是否可用
                        if (!StringUtils.isNetworkAvailable()) {
                            StringUtils.showToast(R.string.check_network);
                            return;
                        }

                        // 生成6位随机数验证码
                        final double num = 1 + 9 * new SecureRandom().nextDouble();
                        final int code = (int) (num * 100000);
                        _verifyCode = String.valueOf(code);

                        // 发送验证码
                        final String message = new String("您的验证码是：" + code + "。请不要把验证码泄露给其他人。");

                        // The phone number is read again here; a send error reaches smsListener.
                        // The timer starts at once and does not wait for the send result.
                        SmsRepository.getInstance().sendSms(binding.username.getText().toString().trim(), message,
                                new Callback<>(smsListener, MyApplication.getInstance().getComponent().getContext()));

                        // 开始计时
                        binding.tvCountDown.startCountDown(60);
                        // Focus moves to the code box so the user can type the code straight away.
                        binding.checkCode.requestFocus();

                    }
                });

    }

    private void initListener() {

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the warning is already shown, a second close finishes the page; otherwise
                // the keyboard is hidden. In both cases the warning flag flips afterwards.
                if (binding.getIsWarning()) {
                    finish();
                } else {

                    InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getComponent().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.checkCode.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                binding.setIsWarning(!binding.getIsWarning());


            }
        });

        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The privacy box is checked first; an unticked box shows the privacy warning, and
                // no other field is checked.
                if (!binding.getIsPrivacySelected()) {
                    binding.setNeedShowPrivacyWarn(true);
                    return;
                }

                // 判断验证码输入框是否为空
                if (StringUtils.isEmpty(binding.checkCode.getText().toString().trim())) {
                    StringUtils.showToast(R.string.please_enter_check_code);
                    return;
                }

                // 判断手机号是否为空
                if (StringUtils.isEmpty(binding.username.getText().toString().trim())) {
                    StringUtils.showToast(R.string.please_enter_right_phone_number);
                    return;
                }

                // 判断验证码是否相同
                if (!_verifyCode.equals(binding.checkCode.getText().toString().trim())) {
                    StringUtils.showToast(R.string.wrong_check_code);
                    return;
                }

                // Cleared before the call, so a second tap while login runs stops at the
                // empty-code check.
                clearCheckCode();

                // The result arrives in onNextListener; only its completion closes the page.
                AccountService.getInstance().login(binding.username.getText().toString().trim(),
                        new Callback<>(onNextListener, MyApplication.getInstance().getComponent().getContext()));

            }
        });

        binding.goLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the warning flag, the same toggle the close button makes, but without
                // finishing.
                binding.setIsWarning(!binding.getIsWarning());
            }
        });

        binding.ivPrivacyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ticking the box hides the privacy warning; unticking leaves the warning as it
                // is.
                if (!binding.getIsPrivacySelected()) {
                    binding.setNeedShowPrivacyWarn(false);
                }

                binding.setIsPrivacySelected(!binding.getIsPrivacySelected());
            }
        });

    }

    private void setPrivacyCheckText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getResources().getString(R.string.read_privacy_first));

        // Underlines are switched off so the links stand out only by colour.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.startActivity(LoginActivity.this, PrivacyActivity.SERVICE);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.startActivity(LoginActivity.this, PrivacyActivity.PRIVACY);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Two colour spans are needed because one span object can hold only one range in the
        // builder.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getColor(R.color.deep_orange));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getColor(R.color.deep_orange));

        // Offsets 4 to 12 and 13 to 21 are character positions in the read_privacy_first string,
        // so its wording and these ranges must change together; each range gets a link span and a
        // matching colour span.
        spannableString.setSpan(clickableSpan1, 4, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan1, 4, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, 13, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan2, 13, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod lets taps on the clickable spans reach their onClick.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setText(spannableString);

    }

    @Override
    public float getSizeInDp() {
        // Design width in dp for screen adaptation: 719 in landscape and 360 in any other
        // orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 719f;
        } else {
            return 360f;
        }
    }

    public static void startActivity(Activity from) {
        Intent intent = new Intent(from, LoginActivity.class);

        from.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = LayoutLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initListener();

        // count runs after the binding is set, because it configures the count-down view.
        count();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebuilt on every start, so the spans are set again after returning from a privacy page.
        setPrivacyCheckText();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    private Callback2<Boolean> onNextListener = new Callback2<Boolean>() {
        @Override
        public void onNext(Boolean yes) {

        }

        @Override
        public void onComplete() {
            // The login event is posted before finish so listeners learn of the login; the
            // downloads still start after finish, because finish does not end this method.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.LOGIN));
            finish();
            SyncManager.downloadBuyPackage();
            SyncManager.downloadStudyWord();
            SyncManager.downloadAddress();
            SyncManager.downloadUnitUserPlayTime();
            SyncManager.downloadPackageActivation();
        }

        @Override
        public void onError(Throwable e) {
            // Shows the failure string followed by the exception message, joined by a colon.
            StringUtils.showToast(String.format("%s:%s", LoginActivity.this.getString(R.string.login_failed), e.getMessage()));
        }
    };

    private Callback2<Boolean> smsListener = new Callback2<Boolean>() {
        @Override
        public void onNext(Boolean sent) {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            // Any SMS send error is shown as a network problem.
            StringUtils.showToast(R.string.check_network);
        }
    };
}
