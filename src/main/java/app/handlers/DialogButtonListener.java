/*
 * Handles AlertDialog button clicks by kind. Kind 0, and any kind outside 1 to 5, dismisses the
 * dialog. Kinds 1 to 4 do nothing here. Kind 5 cancels the dialog, which also notifies any
 * OnCancelListener before it is dismissed.
 */
package app.handlers;

import android.content.DialogInterface;

/**
 * Handler for AlertDialog button clicks.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * The kind is fixed at construction, so one instance always acts the same way for each button
     * it is attached to.
     */
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreFirst(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreSecond(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreThird(DialogInterface dialogInterface, int i) {
    }

    private final void ignoreFourth(DialogInterface dialogInterface, int i) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            case 1:
            case 2:
            case 3:
            case 4:
                // Kinds 1 to 4 return without touching the dialog.
                break;
            case 5:
                // cancel() differs from dismiss() because it fires the dialog's cancel listener
                // first.
                dialogInterface.cancel();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }


}
