/*
 * Feedback form with a description field and a phone field. Submitting checks that at least one is
 * filled, then shows a thank-you toast and closes. Otherwise it shows a required-field toast and
 * stays open.
 */
package timeup.com.tomato.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends AdActivity {

    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.baseline_arrow_back_black_24, R.id.top_bar_item).setOnClickListener(view -> onBackClick(view));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            String feedbackContent = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            // Either field alone is enough; for example, a phone number with an empty description
            // passes. Input that is only whitespace counts as empty after trim.
            if (!feedbackContent.trim().isEmpty() || !phone.trim().isEmpty()) {
                Toast.makeText(activity, "提交成功，非常感谢您的意见反馈，我们会及时查阅改进！", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(activity, "必填项未填写", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
