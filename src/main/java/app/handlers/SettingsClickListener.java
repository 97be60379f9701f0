/*
 * Handles the settings screen buttons by kind. Kinds 0 and 1 flip a boolean preference
 * ("bg_music", or "computer_voice"), swap the matching toggle icon between on and off and tint it
 * white. Kind 2 opens this app's store listing, kind 3 shares a fixed text message and kind 4
 * opens a developer page. Any other kind goes back. Preferences are read and written through the
 * activity's preferencesHelper.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.SettingActivity;

/**
 * Click handlers for the buttons of {@link SettingActivity}.
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Button selector: 0 music toggle, 1 voice toggle, 2 rate, 3 share, 4 more apps, anything else
     * back.
     */
    public final int kind;
    /**
     * Host screen; it supplies preferencesHelper, the two toggle ImageViews and the Context for
     * each launched intent.
     */
    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor;
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = this.activity.preferencesHelper.preferences;
                ImageView imageView5;
                // A missing "bg_music" key reads as false, so the first tap turns music on.
                if (sharedPreferences.getBoolean("bg_music", false)) {
                    editor = this.activity.preferencesHelper.preferences.edit();
                    editor.putBoolean("bg_music", false);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a read right after this sees the new value.
                    editor.apply();
                    ImageView imageView2 = this.activity.musicToggle;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.toggle_button_off);
                    }
                    imageView5 = this.activity.musicToggle;
                    // With no toggle view the preference still flips, and only the icon update and
                    // tint are skipped.
                    if (imageView5 == null) {
                        return;
                    }
                } else {
                    editor = this.activity.preferencesHelper.preferences.edit();
                    editor.putBoolean("bg_music", true);
                    editor.apply();
                    ImageView imageView4 = this.activity.musicToggle;
                    if (imageView4 != null) {
                        imageView4.setImageResource(R.drawable.toggle_button_on);
                    }
                    imageView5 = this.activity.musicToggle;
                    if (imageView5 == null) {
                        return;
                    }
                }
                // An opaque white colour filter; ImageView.setColorFilter(int) uses SRC_ATOP, so
                // every visible pixel of the icon is drawn white.
                imageView5.setColorFilter(Color.argb(255, 255, 255, 255));
                return;
            case 1:
                ImageView imageView9;
                // The state is read through isComputerVoiceEnabled but written to "computer_voice"
                // directly, so the toggle alternates only while both refer to the same stored
                // value.
                if (this.activity.preferencesHelper.isComputerVoiceEnabled()) {
                    editor = this.activity.preferencesHelper.preferences.edit();
                    editor.putBoolean("computer_voice", false);
                    editor.apply();
                    ImageView imageView6 = this.activity.soundToggle;
                    if (imageView6 != null) {
                        imageView6.setImageResource(R.drawable.toggle_button_off);
                    }
                    imageView9 = this.activity.soundToggle;
                    if (imageView9 == null) {
                        return;
                    }
                } else {
                    editor = this.activity.preferencesHelper.preferences.edit();
                    editor.putBoolean("computer_voice", true);
                    editor.apply();
                    ImageView imageView8 = this.activity.soundToggle;
                    if (imageView8 != null) {
                        imageView8.setImageResource(R.drawable.toggle_button_on);
                    }
                    imageView9 = this.activity.soundToggle;
                    if (imageView9 == null) {
                        return;
                    }
                }
                imageView9.setColorFilter(Color.argb(255, 255, 255, 255));
                return;
            case 2:
                SettingActivity activity10 = this.activity;
                try {
                    // The market: scheme opens the store app for this package. If no app handles
                    // it, ActivityNotFoundException sends the same package to the web listing
                    // instead. If that also fails to resolve, the exception is not caught.
                    activity10.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity10.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    activity10.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity10.getPackageName())));
                }
                return;
            case 3:
                SettingActivity activity11 = this.activity;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared message is fixed text and is not built from getPackageName(), unlike
                // kind 2.
                intent.putExtra("android.intent.extra.TEXT", "Hey check out stunning ghost detector app at: https://play.google.com/store/apps/details?id=com.examplestudio.ghostdetector");
                intent.setType("text/plain");
                // No chooser is created, so the system's own selection applies; with no text/plain
                // handler startActivity throws ActivityNotFoundException.
                activity11.startActivity(intent);
                return;
            case 4:
                SettingActivity activity12 = this.activity;
                try {
                    activity12.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=examplestudio")));
                } catch (ActivityNotFoundException unused2) {
                    activity12.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=examplestudio")));
                }
                return;
            default:
                // Any kind above 4 acts as the back button.
                this.activity.onBackPressed();
                return;
        }
    }
}
