/*
 * Recolours the positive and negative buttons of an AlertDialog once it is shown, using the
 * dialog_positive_text and dialog_negative_text colour resources. The work runs in onShow because
 * AlertDialog.getButton returns null until the dialog has been created. Kind only selects which
 * activity host is cast to; both branches apply the same two colours.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.MainActivity;
import com.norbetro.ghostdetector.UI.PreviewWallpaperActivity;

import base.BaseActivity;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    /**
     * Kind 0 needs host to be a PreviewWallpaperActivity, and any other value needs a
     * MainActivity; a mismatch throws ClassCastException on show.
     */
    public final int kind;
    public final BaseActivity host;
    public final AlertDialog dialog;

    public ButtonColorOnShowListener(BaseActivity host, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.host = host;
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                AlertDialog alertDialog = this.dialog;
                PreviewWallpaperActivity previewWallpaperActivity = (PreviewWallpaperActivity) this.host;
                // The colours are read through the host's Resources, so they follow that
                // activity's theme and configuration.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        previewWallpaperActivity.getResources().getColor(R.color.dialog_positive_text));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        previewWallpaperActivity.getResources().getColor(R.color.dialog_negative_text));
                break;
            }
            default: {
                AlertDialog alertDialog = this.dialog;
                MainActivity mainActivity = (MainActivity) this.host;
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        mainActivity.getResources().getColor(R.color.dialog_positive_text));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        mainActivity.getResources().getColor(R.color.dialog_negative_text));
                break;
            }
        }
    }
}
