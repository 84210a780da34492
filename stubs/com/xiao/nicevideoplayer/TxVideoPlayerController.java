// Stand-in for NiceVideoPlayer's TxVideoPlayerController: the controls over the video: the title, a
// state line (加载中…, 播放出错, 播放完成), a play / pause button and a full-screen button.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Has only a title, a state line and two text buttons; the library's TxVideoPlayerController also
 * has a seek bar with play times and a cover image.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView state;
    private final TextView play;
    private final TextView full;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = text(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        state = text(context);
        addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        play = text(context);
        play.setText("播放");
        play.setOnClickListener(v -> player.togglePlay());
        bar.addView(play, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        full = text(context);
        full.setText("全屏");
        full.setGravity(Gravity.END);
        full.setOnClickListener(v -> {
            if (!player.a()) {
                player.enterFullScreen();
            }
        });
        bar.addView(full, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /**
     * Shows the player's state: the state line (kept when null) and the button texts.
     */
    void show(String stateText, boolean playing) {
        if (stateText != null) {
            state.setText(stateText);
        }
        play.setText(playing ? "暂停" : "播放");
        full.setText(player.e() ? "退出全屏" : "全屏");
    }
}
