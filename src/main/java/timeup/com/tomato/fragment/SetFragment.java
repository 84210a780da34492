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

/**
 * Although named a fragment, this extends AdActivity, so finish closes the whole screen.
 */
public class SetFragment extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;


    @Override
    protected int getLayoutId() {
        return 2131427421;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onCloseClick(v));
        // The icon shows the saved personalised ad setting as the screen opens.
        if (AdManager.isPersonalizedAdEnabled()) {
            qibPersonalizedAd.setImageResource(2131558516);
        } else {
            qibPersonalizedAd.setImageResource(2131558515);
        }
        showFeedAd(flFeed);
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * One handler for all three bound clicks; the switch uses the id of the clicked view.
     */
    @OnClick({R.id.qib_personalized_ad, 2131231261, 2131231259})
    public void viewClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.qib_personalized_ad:
                // Flips the saved setting and swaps the icon together so the icon always matches
                // what is stored.
                boolean personalized;
                if (AdManager.isPersonalizedAdEnabled()) {
                    qibPersonalizedAd.setImageResource(2131558515);
                    personalized = false;
                } else {
                    qibPersonalizedAd.setImageResource(2131558516);
                    personalized = true;
                }
                AdManager.setPersonalizedAdEnabled(personalized);
                break;
            case 2131231261:
                intent = new Intent(activity, FeedbackActivity.class);
                startActivity(intent);
                break;
            case 2131231259:
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
        }
    }

}
