package helpers;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.norbetro.ghostdetector.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import app.ghost.FadeOutRunnable;
import executor.NamedThreadFactory;

/**
 * A task that holds the object it works for in {@code activity}. Kind 7 is the detector's ghost
 * event (activity: MainActivity, extra: its Handler); kind 3 runs a thread factory's task (activity:
 * NamedThreadFactory, extra: the task) and hands what the task throws to the factory's policy.
 */
public final class ActivityHolder implements Runnable {
    public final Object activity;
    public final Object extra;
    public final int kind;
    public final boolean flag;

    public ActivityHolder(Object activity, Object extra, int kind, boolean flag) {
        this.activity = activity;
        this.extra = extra;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                try {
                    ((Runnable) extra).run();
                } catch (Throwable t) {
                    ((NamedThreadFactory) activity).policy.handle(t);
                }
                return;
            default:
                MainActivity main = (MainActivity) activity;
                if (main.isFinishing()) {
                    return;
                }
                // One of the ghosts, from assets, shows with the ghost's sound; it fades out after
                // 5 s and the next detection is scheduled 2 s later.
                String name = main.ghostImageNames[new Random().nextInt(main.ghostImageNames.length)];
                try (InputStream in = main.getAssets().open(name)) {
                    main.ghostView.setImageDrawable(Drawable.createFromStream(in, name));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                main.ghostView.setVisibility(View.VISIBLE);
                if (main.mediaPlayer != null) {
                    main.mediaPlayer.start();
                }
                Handler handler = (Handler) extra;
                handler.postDelayed(new FadeOutRunnable(this, 0), 5000);
                handler.postDelayed(new FadeOutRunnable(this, 1), 7000);
        }
    }
}
