/*
 * Click handler for the options of a larger filter dialog on MainActivity. Each option number maps
 * to one menu id. The click stores that id in selectedMenuId, passes it to the camera controller's
 * selectEffect when a controller exists, finds its position in filterIdList to set filterIndex,
 * uses that position to pick the title from filterNames, and dismisses the dialog. Options 0 to 28
 * each have a case, and every other value falls to default. ColorPickListener writes the same
 * MainActivity fields, so selectedMenuId and filterIndex hold whichever pick came last.
 */
package app.ghost;

import android.app.Dialog;
import android.view.View;

import com.norbetro.ghostdetector.MainActivity;
import com.norbetro.ghostdetector.R;

public final class ThemePickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on each click, so one instance always picks the same filter.
     */
    public final int option;
    /**
     * All state a click changes lives on this activity; the listener keeps none of its own.
     */
    public final MainActivity activity;
    /**
     * Only dismissed, after the activity fields are set; the listener never shows it.
     */
    public final Dialog dialog;

    /**
     * No argument is checked; a null activity or dialog would only fail on the first click.
     */
    public ThemePickListener(MainActivity mainActivity, Dialog dialog, int option) {
        this.option = option;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Each case differs from the others only in the id it stores; the later steps read the id
        // back from selectedMenuId instead of a constant.
        switch (this.option) {
            case 0:
                // mainActivity and controller are declared in this case and stay in scope for the
                // cases below, which assign them without a type; moving or removing case 0 means
                // moving these declarations.
                MainActivity mainActivity = this.activity;
                // Stored before anything reads it, since selectEffect and indexOf both take the
                // field, not a local.
                mainActivity.selectedMenuId = R.id.c_channel;
                CameraRenderer controller = mainActivity.cameraController;
                // With no controller the effect is not applied now, but the id, index and title
                // are still updated.
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                // Worked example: if filterIdList held R.id.c_channel at position 2, filterIndex
                // would become 2. indexOf returns the first match, so a duplicated id resolves to
                // its earlier position.
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                // filterNames is read at the same position, so it must line up with filterIdList
                // entry for entry; an id missing from the list gives -1, and the array read throws
                // before the dialog is dismissed.
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                // Without this break the next case would run and overwrite the choice with
                // R.id.d_anmodic.
                break;
            // Option 1 uses R.id.d_anmodic; the steps are the same as option 0, so a change to one
            // case's steps belongs in all of them.
            case 1:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.d_anmodic;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 2: R.id.e_key_fine. Its title comes from whatever entry of filterNames sits
            // at the id's list position, not from the id's name.
            case 2:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.e_key_fine;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 3: R.id.f_line_draw; the id prefixes so far run c, d, e, f in step with
            // options 0 to 3.
            case 3:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.f_line_draw;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 4: R.id.g_rgb_full, next in the same lettered run.
            case 4:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.g_rgb_full;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 5: R.id.h_rgb_line; options 4 and 5 share the rgb part of their names but
            // store distinct ids.
            case 5:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.h_rgb_line;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 6: R.id.i_color. The controller is read from the activity again on each
            // click, so a controller created after the dialog opened is still used.
            case 6:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.i_color;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 7: R.id.j_skin_rose, chosen the same way; no step here depends on which
            // option came before.
            case 7:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.j_skin_rose;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 8: R.id.k_salv_dali. Picking the option already selected repeats every step,
            // including the selectEffect call.
            case 8:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.k_salv_dali;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 9: R.id.l_sketch; filterIndex is overwritten each time, never adjusted from
            // its old value.
            case 9:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.l_sketch;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 10: R.id.m_ornament. Case numbers count from 0, so option 10 is the eleventh
            // entry.
            case 10:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.m_ornament;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 11: R.id.n_skin_angel. Its title depends only on this id's place in
            // filterIdList, not on the option number 11.
            case 11:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.n_skin_angel;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Options 12 to 14 store the three spark ids: R.id.o_spark_color here, then
            // p_spark_dark and q_spark_fire.
            case 12:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.o_spark_color;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 13: R.id.p_spark_dark.
            case 13:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.p_spark_dark;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 14: R.id.q_spark_fire, the last of the spark ids.
            case 14:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.q_spark_fire;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 15: R.id.r_amazy. The lettered run skips s here; R.id.s_toasty is set by
            // ColorPickListener instead, and option 16 continues with t.
            case 15:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.r_amazy;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 16: R.id.t_amazy_aura.
            case 16:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.t_amazy_aura;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 17: R.id.u_pop_art.
            case 17:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.u_pop_art;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 18: R.id.v_pop_drop. It shares the v prefix with R.id.v_sepia_bowl from
            // ColorPickListener, but the two are separate ids.
            case 18:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.v_pop_drop;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 19: R.id.w_eye_hurt.
            case 19:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.w_eye_hurt;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 20: R.id.x_broken_glass.
            case 20:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.x_broken_glass;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 21: R.id.y_key_change, distinct from option 2's R.id.e_key_fine despite the
            // shared key part.
            case 21:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.y_key_change;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 22: R.id.z_snow_xmas, the last of the single-letter prefixes.
            case 22:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.z_snow_xmas;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 23: R.id.a0_sin_city starts a second lettered run in which each letter is
            // followed by 0.
            case 23:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.a0_sin_city;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 24: R.id.b0_face_cut, the first of the face ids.
            case 24:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.b0_face_cut;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 25: R.id.c0_face_dsrt.
            case 25:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.c0_face_dsrt;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 26 takes R.id.e0_face_psnt and option 27 takes R.id.d0_face_smal, so here the
            // option order and the letter order differ; match by option number, not by letter.
            case 26:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.e0_face_psnt;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 27: R.id.d0_face_smal; see the note on option 26.
            case 27:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.d0_face_smal;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 28: R.id.f0_fast_rolled, the last numbered case.
            case 28:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.f0_fast_rolled;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
                break;
            // Option 29 and every other value not matched above, negative or larger, land here and
            // select R.id.g0_face_smil, so an out-of-range option still picks a filter instead of
            // doing nothing.
            default:
                mainActivity = this.activity;
                mainActivity.selectedMenuId = R.id.g0_face_smil;
                controller = mainActivity.cameraController;
                if (controller != null) {
                    controller.selectEffect(mainActivity.selectedMenuId);
                }
                // Same lookup as every case: this id too must be in filterIdList for the title
                // read to succeed.
                mainActivity.filterIndex = mainActivity.filterIdList.indexOf(mainActivity.selectedMenuId) ;
                mainActivity.setTitle(mainActivity.filterNames[mainActivity.filterIndex]);
                dialog.dismiss(); // Close the dialog after selection
        }
    }
}
