// Stand-in for NiceVideoPlayer: a video view (made from a layout) that plays a URL or file path with
// android.media.MediaPlayer on a TextureView, under a TxVideoPlayerController. Full screen puts the
// video over the whole window; a() puts it back.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /** Video and controller; moved to the window's content view in full screen. */
    private final FrameLayout container;
    private int playerType;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private Surface surface;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        container.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Kept for the caller; every type plays with the platform MediaPlayer here.
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /**
     * Sets the video: a URL or a file path, and the HTTP headers to send (may be null).
     */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the video and plays it once it is ready; any other player stops.
     */
    public void start() {
        f_2.a().setCurrent(this);
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            controller.show("", true);
        });
        mediaPlayer.setOnCompletionListener(mp -> controller.show("播放完成", false));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            controller.show("播放出错", false);
            return true;
        });
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        controller.show("加载中…", false);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            controller.show("播放出错", false);
        }
    }

    /** Pauses or goes on playing; loads again when nothing is loaded (e.g. after an error). */
    void togglePlay() {
        if (mediaPlayer == null) {
            start();
        } else if (prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                controller.show("", false);
            } else {
                mediaPlayer.start();
                controller.show("", true);
            }
        }
    }

    /** Whether the video is in full screen. */
    public boolean e() {
        return fullScreen;
    }

    /**
     * No rotation here; NiceVideoPlayer also turns the activity to landscape and hides the action
     * bar.
     */
    void enterFullScreen() {
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        removeView(container);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        fullScreen = true;
        controller.show(null, mediaPlayer != null && prepared && mediaPlayer.isPlaying());
    }

    /**
     * Leaves full screen; returns false when it was not in full screen.
     */
    public boolean a() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        controller.show(null, mediaPlayer != null && prepared && mediaPlayer.isPlaying());
        return true;
    }

    /** Stops and frees the MediaPlayer, out of full screen. */
    void release() {
        a();
        releasePlayer();
        controller.show("", false);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
