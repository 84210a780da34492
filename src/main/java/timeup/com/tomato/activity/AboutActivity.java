/*
 * About screen that sets a title bar with a back button, shows a fixed version label, and routes
 * four tappable views to other screens. onClick() opens IcpActivity for R.id.id and
 * R.id.privacy_tv, and opens PrivacyActivity with 1 for user_agre_view and 0 for privacy_view.
 */
package timeup.com.tomato.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;
import timeup.com.tomato.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.id)
    TextView id;

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.l_back, R.id.topBarLeftImageView)
                .setOnClickListener(this::onCloseClick);
        // The label is a literal, not read from the installed package, so it has to be edited here
        // to change.
        version.setText("V6.6.6");
    }



    @OnClick({R.id.id, R.id.user_agre_view, R.id.privacy_view, R.id.privacy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id:
                Intent intent = new Intent(
                        mContext, IcpActivity.class);
                startActivity(intent);
                break;
            case R.id.privacy_tv:
                // intent is declared in the case above and stays in scope across the switch, but
                // this case must assign it, because that declaration's initializer does not run
                // when execution jumps straight here.
                intent = new Intent(
                        mContext, IcpActivity.class);
                startActivity(intent);
                break;
            case R.id.user_agre_view:
                PrivacyActivity.startActivity(mActivity, 1);
                break;
            case R.id.privacy_view:
                PrivacyActivity.startActivity(mActivity, 0);
                break;
            default:
                break;
        }
    }
}
