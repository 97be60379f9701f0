package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity: the screens that extend it can be handed to the shared listeners that
 * take a host (camera callbacks, dialog colouring, chat dialogs).
 */
public class BaseActivity extends AppCompatActivity {
}
