/*
 * Countdown that, three seconds after start, plays the send sound and saves the stored reply as a
 * message in UserChat_Ghost.
 */
package app.ghost;

import android.os.CountDownTimer;

import com.norbetro.ghostdetector.UserChat_Ghost;

public final class ResponseTimer extends CountDownTimer {
    public final UserChat_Ghost ghost;
    public final int index;
    public final String reply;

    public ResponseTimer(UserChat_Ghost ghost, int index) {
        // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish acts.
        super(3000, 1000);
        this.ghost = ghost;
        this.index = index;
        this.reply = (String) ghost.optionValues.get(index);
    }

    @Override
    public final void onFinish() {
        // These fields are set just before saveMessage reads them: "no" here, against "yes" when
        // the tap itself is saved.
        ghost.unusedText = "no";
        ghost.extraText = "yes";
        ghost.backgroundPath = " ";
        ghost.sendSound.start();
        // The reply of the option tapped at start, read then, before the lists' next swap.
        ghost.saveMessage(ghost.userId, ghost.unusedText, ghost.extraText, ghost.backgroundPath, reply);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // nothing here
    }
}
