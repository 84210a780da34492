/*
 * Plays a video whose address and title arrive as the "rawId" and "title" intent extras. The
 * screen has a top-bar back button and a TxVideoPlayerController that carries the same title.
 * initView sets up the player and starts playback, and back presses and onDestroy also act on the
 * player.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;

/**
 * 视频播放
 */
public class SimplePlayer extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initView() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" extra is passed to the player's l call as the video source.
        String videoUrl = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.baseline_arrow_back_black_24, R.id.topBarLeftImageView).setOnClickListener(v -> onBackClick(v));

        videoPlayer.setPlayerType(222);
        videoPlayer.l(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity is still being torn down.
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the player's e() check holds, the press is consumed by calling a() and the screen
        // stays open; otherwise normal back handling runs.
        if (videoPlayer != null) {
            if (videoPlayer.e()) {
                videoPlayer.a();
                return;
            }
        }
        super.onBackPressed();
    }
}
