/*
 * Shows one row per element of items, titled by position ("Watch Video 1" for position 0), and
 * reads only the list's size; a tap passes the row's current adapter position to the callback.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.livemaxdiamondff.R;

import java.util.ArrayList;

import helpers.Callbacks;

/** The video list: a row a video, whose click hands its position to the callback. */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final Context context;
    public final ArrayList items;
    public final Callbacks.ActivityCallback callback;

    public ItemAdapter(Context context, ArrayList items, Callbacks.ActivityCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because binding casts itemView to one;
        // attachToRoot is false because RecyclerView adds rows itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText("Watch Video " + (position + 1));
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved since reports where it is now.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
