package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity. Every screen extends it, so the shared listeners that take a host
 * (camera callbacks, dialog colouring, chat dialogs) accept any of them.
 */
public class CameraHost extends AppCompatActivity {
}
