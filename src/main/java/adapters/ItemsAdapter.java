package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.ghostdetector.R;

import java.util.ArrayList;

/**
 * Kind 0: the character grid, a cell per ghost drawable name in names; a tap stores that name under
 * "selected_ghost" in the "shared_call" preferences, which the call screens read. Kind 1: the ghost
 * sound list, a row per name with the drawable named by icons at the same index (its taps are
 * handled by listeners.ItemTouchListener).
 */
public final class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.Holder> {
    public final int kind;
    public Activity activity;
    public ArrayList<String> names;
    public ArrayList<String> icons;

    public ItemsAdapter(int kind) {
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.item_ghost_character : R.layout.item_ghost_sound;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String name = names.get(position);
        if (kind == 0) {
            holder.image.setImageResource(drawable(name));
            holder.itemView.setOnClickListener(v -> {
                activity.getSharedPreferences("shared_call", Context.MODE_PRIVATE).edit()
                        .putString("selected_ghost", name).apply();
            });
        } else {
            holder.name.setText(name);
            holder.image.setImageResource(drawable(icons.get(position)));
        }
    }

    private int drawable(String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
