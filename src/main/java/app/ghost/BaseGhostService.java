/*
 * Abstract base for the app's Android services; it adds no members to Service.
 */
package app.ghost;

import android.app.Service;

public abstract class BaseGhostService extends Service {
}
