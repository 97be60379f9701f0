/*
 * Shows a pretend call screen from a ghost: both ghost images show the same drawable, picked by
 * name from a stored preference, a voice clip starts playing and a chronometer counts the call
 * time. The end-call and speakers views share one listener class, told apart by an action code,
 * and each listener gets this fragment. The player created in onCreateView is released in
 * onDestroyView, so each view gets its own player for its whole lifetime.
 */
package app.ghost;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norbetro.ghostdetector.R;

import prefs.RingerState;

public final class GhostCallFragment extends Fragment {
    public ImageView endCallButton;
    public ImageView ghostImageOne;
    public ImageView ghostImageTwo;
    public ImageView speakersButton;

    public MediaPlayer voicePlayer;

    public RingerState ghostPrefs;

    public boolean isRunning;

    public Chronometer chronometer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument is read only when arguments were supplied; its value is not stored.
            getArguments().getInt("tempVal");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ghostPrefs = new RingerState(getContext(), 5);
        View v = inflater.inflate(R.layout.fragment_ghost_call, container, false);
        ghostImageTwo = v.findViewById(R.id.ghost_two);
        ghostImageOne = v.findViewById(R.id.ghost_one);
        View chronometerView = v.findViewById(R.id.chronometer1);
        chronometer = (Chronometer) chronometerView;
        View endCallView = v.findViewById(R.id.endCallInside);
        endCallButton = (ImageView) endCallView;
        View speakersView = v.findViewById(R.id.speakers);
        speakersButton = (ImageView) speakersView;
        ImageView firstGhost = ghostImageOne;
        Resources resources = getResources();
        RingerState ringerState = ghostPrefs;
        // getIdentifier turns the stored name (default "c1") into a drawable id from this app's
        // package; an unknown name yields 0, which leaves the image empty.
        firstGhost.setImageResource(resources.getIdentifier(
                ringerState.preferences.getString("selected_ghost", "c1"), "drawable", requireContext().getPackageName()));
        ImageView secondGhost = ghostImageTwo;
        Resources resources2 = getResources();
        RingerState ringerState2 = ghostPrefs;
        secondGhost.setImageResource(resources2.getIdentifier(
                ringerState2.preferences.getString("selected_ghost", "c1"), "drawable", requireContext().getPackageName()));
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once.
        MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.ghost_voice);
        this.voicePlayer = player;
        player.start();
        this.chronometer.start();
        // Code 0 is given for the end-call view and 1 for the speakers view;
        // CallActionClickListener chooses its action from that code.
        this.endCallButton.setOnClickListener(new CallActionClickListener(this, 0));
        this.speakersButton.setOnClickListener(new CallActionClickListener(this, 1));
        return v;
    }

    /** The ghost's voice ends with the view that started it. */
    @Override
    public void onDestroyView() {
        // Releases the native player before the view goes; the field keeps pointing at the
        // released object.
        voicePlayer.release();
        super.onDestroyView();
    }
}
