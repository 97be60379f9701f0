package radar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The radar's sounds. GhostRadarActivity fills the fields; each clip loaded into the pool keeps its
 * pool id under its index, which GhostRadarActivity.playSound looks up.
 */
public final class SoundHelper {
    public Context context;
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds;
    public AudioManager audioManager;

    public void loadSound(int index, int raw) {
        // Priority 1, as the SoundPool docs recommend for future compatibility.
        soundIds.put(index, soundPool.load(context, raw, 1));
    }
}
