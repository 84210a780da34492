package timeup.com.tomato.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import timeup.com.tomato.entity.MyLifeModel;
import timeup.com.tomato.entity.RefreshMyLife;
import timeup.com.tomato.util.LifeCalculator;

/**
 * Keeps the life clock going: while it runs it posts a RefreshMyLife event at start and then every
 * minute, as long as a birthday is saved.
 */
public class MyLifeService extends Service {

    private static final long REFRESH_INTERVAL = 60 * 1000;

    /**
     * Main looper, so events are posted from the main thread and one run never overlaps the next.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            MyLifeModel model = LifeCalculator.calculate(MyLifeService.this);
            if (model != null) {
                EventBus.getDefault().post(new RefreshMyLife(model));
            }
            // Reschedules even with no birthday saved, so the clock starts as soon as one is.
            handler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start restarts the timer instead of adding another one.
        handler.removeCallbacks(refresh);
        handler.post(refresh);
        // The system does not restart the service after killing it; a new start command is needed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Drops the pending refresh so it does not outlive the service.
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
