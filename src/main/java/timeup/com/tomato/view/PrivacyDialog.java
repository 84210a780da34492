/*
 * Shows a non-cancelable first-launch consent dialog and records consent in the "LuckyPrivacy"
 * preferences. Its message links two agreement titles to PrivacyActivity. showIfFirstLaunch reads
 * the "first" flag and shows the dialog only while that flag is still true. onCreate then inflates
 * the layout, finds the views, builds the linked text and wires the buttons, in that order.
 * Agreeing writes false to the flag before notifying the listener and dismissing, while refusing
 * only notifies and dismisses, so the dialog appears again on the next check.
 */
package timeup.com.tomato.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import timeup.com.tomato.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import timeup.com.tomato.activity.PrivacyActivity;

/**
 * 隐私弹窗
 **/
public class PrivacyDialog extends Dialog {
    private QMUIAlphaImageButton refuseButton;
    private QMUIAlphaImageButton agreeButton;
    /**
     * Called on every button press without a null check, so callers pass a non-null listener.
     */
    public PrivacyDialogListener listener;
    private TextView messageView;


    public PrivacyDialog(Context context, PrivacyDialogListener listener) {
        super(context, R.style.DialogTouTiao);
        this.listener = listener;
    }

    /**
     * Needs initViews to have run first, because both buttons are null until then.
     */
    private void bindClickListeners() {
        agreeButton.setOnClickListener(this::onAgreeClicked);
        refuseButton.setOnClickListener(this::onRefuseClicked);
    }


    /**
     * Must run after setContentView, since findViewById searches the inflated dialog_privacy
     * layout.
     */
    private void initViews() {
        refuseButton = findViewById(R.id.dialog_privacy_refuse);
        agreeButton = findViewById(R.id.dialog_privacy_agree);
        messageView = findViewById(R.id.message);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("欢迎使用使用本App！\n我们非常重视保护您的个人信息和隐私。请您认真阅读并理解《用户协议》及《隐私政策》。以了解我们是如何规范化地收集和使用您的个人信息。\n点击同意即表示您已阅读并同意前述协议。");

        ClickableSpan span_usrAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.startActivity(getContext(), 1);
            }
        };
        ClickableSpan span_privacyAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.startActivity(getContext(), 0);
            }
        };
        // The offsets are character indices into the text above. 40 to 44 covers the title inside
        // the first 《》 pair and 47 to 51 covers the one inside the second, so editing the text
        // means recounting them.
        spannableStringBuilder.setSpan(span_usrAgreement, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(span_privacyAgreement, 47, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableStringBuilder);


        ForegroundColorSpan foregroundColorSpan_fileName = new ForegroundColorSpan(Color.parseColor("#FF7E5E"));
        ForegroundColorSpan foregroundColorSpan_fileName2 = new ForegroundColorSpan(Color.parseColor("#FF7E5E"));
        spannableStringBuilder.setSpan(foregroundColorSpan_fileName, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan_fileName2, 47, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableStringBuilder);
    }

    private void onAgreeClicked(View view) {
        // Same preferences file and key that showIfFirstLaunch reads; writing false here is what
        // stops the dialog from reappearing.
        SharedPreferences p = getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        // apply writes asynchronously, which is enough because the value is only read again on a
        // later check.
        p.edit().putBoolean("first", false).apply();
        listener.onAgree();
        dismiss();
    }

    /**
     * Leaves the "first" flag untouched, so a later showIfFirstLaunch call shows the dialog again.
     */
    private void onRefuseClicked(View view) {
        listener.onRefuse();
        dismiss();
    }

    /**
     * Replaces the text initViews set with spans over the same 40–44 and 47–51 ranges. Their
     * updateDrawState draws the titles in the accent color, underlined and bold.
     */
    private void setupPrivacyText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("欢迎使用使用本App！\n我们非常重视保护您的个人信息和隐私。请您认真阅读并理解《用户协议》及《隐私政策》。以了解我们是如何规范化地收集和使用您的个人信息。\n点击同意即表示您已阅读并同意前述协议。");

        ClickableSpan span_usrAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens PrivacyActivity with 1 for the first title; the second span passes 0.
                PrivacyActivity.startActivity(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF7E5E"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }
        };
        ClickableSpan span_privacyAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.startActivity(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF7E5E"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }
        };
        spannableStringBuilder.setSpan(span_usrAgreement, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(span_privacyAgreement, 47, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableStringBuilder);
    }

    /**
     * 首次启动时显示弹窗，返回是否显示
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyDialogListener listener) {
        SharedPreferences p = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install with no stored value shows the dialog.
        boolean result = p.getBoolean("first", true);
        if (result) {
            PrivacyDialog dialog = new PrivacyDialog(context, listener);
            dialog.show();
        }
        // Returns true whenever the dialog was shown, so the caller can wait for the listener
        // instead of going on.
        return result;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Together with setCancelable(false), outside taps and the back key no longer close the
        // dialog, leaving the two buttons as the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
        setupPrivacyText();
        bindClickListeners();
    }


    @Override
    public void show() {
        // super.show creates the dialog on first use and runs onCreate, so messageView exists
        // before the text is rebuilt here.
        super.show();
        setupPrivacyText();
    }

    public interface PrivacyDialogListener {
        void onRefuse();

        void onAgree();
    }
}
