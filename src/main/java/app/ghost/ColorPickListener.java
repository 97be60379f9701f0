/*
 * Click handler for one of three buttons in a filter dialog. It stores the chosen menu id in
 * MainActivity, applies it through the camera controller when one exists, and sets the title from
 * filterNames at the id's position in filterIdList. It then closes the dialog. The option value
 * picks the id: 0 gives R.id.b_null, 1 gives R.id.s_toasty, and any other value gives
 * R.id.v_sepia_bowl.
 */
package app.ghost;

import android.app.Dialog;
import android.view.View;

import com.norbetro.ghostdetector.MainActivity;
import com.norbetro.ghostdetector.R;

public final class ColorPickListener implements View.OnClickListener {
    public final int option;
    public final MainActivity activity;
    public final Dialog dialog;

    public ColorPickListener(MainActivity mainActivity, Dialog dialog, int option) {
        this.option = option;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.option) {
            case 0:
                MainActivity mainActivity = this.activity;
                // selectedMenuId is set first because both the controller call and the indexOf
                // lookup read it.
                mainActivity.selectedMenuId = R.id.b_null;
                CameraRenderer controller = mainActivity.cameraController;
                // With no controller yet, the choice is still stored and the title still changes.
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                // The id must be in filterIdList: otherwise indexOf gives -1 and the filterNames
                // read throws before dismiss.
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            case 1:
                // Locals declared in case 0 stay in scope for the later cases, so these lines
                // assign them without declaring.
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.s_toasty;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            default:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.v_sepia_bowl;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
        }
    }
}
