/*
 * Binds a list of RewardCard items to RecyclerView rows inflated from item_card. A tapped row's
 * position is reported through OptionSelectedListener, and the caller decides what that position
 * means. Rows keep no view references, so every bind looks the views up again.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.livemaxdiamondff.R;

import java.util.ArrayList;

/** The redeem cards: each shows its image, title and subtitle; a click names the card's position. */
public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {

    public interface OptionSelectedListener {
        void onOptionSelected(int position);
    }

    public final Context context;
    public final ArrayList<RewardCard> cards;
    public final OptionSelectedListener listener;

    /**
     * The raw ArrayList is kept, not copied, so it must hold only RewardCard items or the cast in
     * onBindViewHolder throws; later changes appear once the adapter is notified.
     */
    public CardAdapter(Context context, ArrayList cards, OptionSelectedListener listener) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing the parent
        // still lets the layout's size params apply.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RewardCard card = cards.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.image)).setImageResource(card.image);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(card.title);
        ((TextView) holder.itemView.findViewById(R.id.subtitle)).setText(card.subtitle);
        // The position is read at click time, so it stays right after items move; it is
        // NO_POSITION (-1) if the row has been removed.
        holder.itemView.setOnClickListener(v -> listener.onOptionSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
