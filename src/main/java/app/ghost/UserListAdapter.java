/*
 * Supplies rows for a chat contact list from four parallel lists that are read by the same
 * position: names, statuses, details and online flags. getCount takes the size of names alone, so
 * the other lists must be at least that long. Each row is freshly inflated and shows a name and a
 * detail line in an online bar or an offline bar, chosen by comparing the status and online flag
 * strings with "yes". getItem and getItemId both return the position itself, not the stored entry.
 */
package app.ghost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.ghostdetector.R;

import java.util.ArrayList;

/*Class to inflate custom list view layout for chat*/
public final class UserListAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    /**
     * Detail text per row, indexed like names.
     */
    public final ArrayList details;

    /**
     * Per-row status strings; a null entry leaves that row with no text set.
     */
    public final ArrayList statuses;

    public final ArrayList names;

    /**
     * Per-row online flag strings, compared with "yes".
     */
    public final ArrayList onlineFlags;

    /**
     * The lists are kept as given, not copied, so later changes to them appear after the list is
     * told its data changed.
     */
    public UserListAdapter(Context context, ArrayList names , ArrayList statuses, ArrayList details,ArrayList onlineFlag) {
        this.names = names;
        this.statuses = statuses;
        this.details = details;
        this.onlineFlags = onlineFlag;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public int getCount() {
        return names.size();
    }


    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the name or any other entry.
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call; convertView is not reused. With a null parent, the
        // row root's layout parameters from XML are not applied.
        final View vi = inflater.inflate(R.layout.chat_row, null);
        final TextView onlineName = vi.findViewById(R.id.name_mobile_us);
        final TextView offlineName = vi.findViewById(R.id.name_mobile);
        final TextView onlineDetails = vi.findViewById(R.id.details_mobile_us);
        final TextView offlineDetails = vi.findViewById(R.id.details_mobile);
        final LinearLayout onlineLayout = vi.findViewById(R.id.onlinebar);

        final LinearLayout offlineLayout = vi.findViewById(R.id.offlinebar);
        // When the status is null the row is returned with the layout's default visibility and no
        // text.
        final String status = (String) statuses.get(position);
        final String ofStatus;
        if (status != null) {
            // The online flag is read only for a non-null status, and calling equals on it means
            // it must not be null then.
            ofStatus = (String) onlineFlags.get(position);
            // Flag "yes" with status "yes" shows the online bar; flag "yes" with any other status
            // shows the offline bar.
            if (ofStatus.equals("yes"))
            {
                /*If  user is online*/

                if (status.equals("yes")) {
                    offlineLayout.setVisibility(View.INVISIBLE);
                    onlineLayout.setVisibility(View.VISIBLE);
                    onlineName.setText((CharSequence) names.get(position));
                    onlineDetails.setText((CharSequence) details.get(position));
                } else {
                    onlineLayout.setVisibility(View.INVISIBLE);
                    offlineLayout.setVisibility(View.VISIBLE);
                    offlineName.setText((CharSequence) names.get(position));
                    offlineDetails.setText((CharSequence) details.get(position));
                }
            } else {
                // With a flag other than "yes", both bars are hidden whatever the status; the name
                // and details are still written into the offline views.
                if (status.equals("yes"))
                {
                    offlineLayout.setVisibility(View.INVISIBLE);
                    onlineLayout.setVisibility(View.INVISIBLE);
                    offlineName.setText((CharSequence) names.get(position));
                    offlineDetails.setText((CharSequence) details.get(position));
                }
                else {
                    offlineLayout.setVisibility(View.INVISIBLE);
                    onlineLayout.setVisibility(View.INVISIBLE);
                    offlineName.setText((CharSequence) names.get(position));
                    offlineDetails.setText((CharSequence) details.get(position));
                }

            }
        }
        return vi;
    }
}
