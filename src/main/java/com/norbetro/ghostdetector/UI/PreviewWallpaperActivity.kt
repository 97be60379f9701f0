/*
 * Shows a full-size preview of the wallpaper drawable named by the wallpaper intent extra and
 * offers to apply it. The apply button routes to onClick, which asks for confirmation: Yes hands
 * the drawable's resource id to WallpaperApplyListener, and No goes to DialogButtonListener. The
 * back button uses ActionClickListener with mode 3.
 */
package com.norbetro.ghostdetector.UI

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import base.BaseActivity
import app.handlers.ActionClickListener
import app.handlers.ButtonColorOnShowListener
import app.handlers.DialogButtonListener
import app.handlers.WallpaperApplyListener
import com.norbetro.ghostdetector.R

class PreviewWallpaperActivity : BaseActivity(), View.OnClickListener {

    /**
     * Only the apply button registers this listener, so view is never null here.
     */
    override fun onClick(view: View?) {

        var dialog: AlertDialog
        if (view!!.id == R.id.image_apply) {
            // Resolved from the same name as the preview, so the drawable applied is the one
            // shown.
            val drawable = resources.getIdentifier(wallpaperName, "drawable", packageName)
            val dialogBuilder =
                AlertDialog.Builder(this, R.style.CommentDialog)


            dialogBuilder.setTitle("Apply Wallpaper")
            dialogBuilder.setMessage("Are you want to apply selected wallpaper?")
            dialogBuilder.setPositiveButton(
                "Yes",
                WallpaperApplyListener(this, drawable)
            )

            dialogBuilder.setNegativeButton("No", DialogButtonListener(0))
            dialog = dialogBuilder.create()
            // Set before show, so the listener runs when the dialog appears.
            dialog.setOnShowListener(ButtonColorOnShowListener(this, dialog, 0))

            dialog.show()
        }
    }

    var wallpaperName: String? = null
    lateinit var backButton: ImageView
    var applyButton: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_wallpaper)

        val intent = intent
        // Null when the extra is missing.
        wallpaperName = intent.getStringExtra("wallpaper")



        backButton = findViewById(R.id.iv_back)
        applyButton = findViewById(R.id.image_apply)
        val previewImage = findViewById<ImageView>(R.id.preview_img)
        previewImage.setImageResource(resources.getIdentifier(wallpaperName, "drawable", this.packageName))
        applyButton!!.setOnClickListener(this)


        if (getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        backButton.setOnClickListener(ActionClickListener(3, this))


    }


}
