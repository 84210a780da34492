/*
 * Settings screen, built as an AdActivity, with a back button, a personalized-ad switch, feedback
 * and about rows, and a feed ad. initView sets the switch image from the stored AdManager flag.
 * viewClick, wired by SetFragment_ViewBinding, flips that flag and the image together, or opens
 * the feedback or about activity.
 */
package timeup.com.tomato.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;
import timeup.com.tomato.activity.AboutActivity;
import timeup.com.tomato.activity.FeedbackActivity;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.ad.AdManager;

public class SetFragment extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onCloseClick(v));
        // Matching the image to the stored flag on open keeps the switch in step with AdManager
        // from the start.
        if (AdManager.isPersonalizedAdEnabled()) {
            qibPersonalizedAd.setImageResource(R.mipmap.switch_on);
        } else {
            qibPersonalizedAd.setImageResource(R.mipmap.switch_off);
        }
        showFeedAd(flFeed);
    }

    private void onCloseClick(View v) {
        finish();
    }

    @OnClick({R.id.qib_personalized_ad, R.id.rl_feedback, R.id.rl_about})
    public void viewClick(View v) {
        Intent intent;
        // Only these three ids are routed here by the binding; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.qib_personalized_ad:
                boolean personalized;
                // Reads the current flag and stores its opposite; for example, when it is enabled
                // the image becomes switch_off and false is stored, so image and flag agree after
                // each click.
                if (AdManager.isPersonalizedAdEnabled()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.switch_off);
                    personalized = false;
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.switch_on);
                    personalized = true;
                }
                AdManager.setPersonalizedAdEnabled(personalized);
                break;
            case R.id.rl_feedback:
                intent = new Intent(activity, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about:
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
        }
    }

}
