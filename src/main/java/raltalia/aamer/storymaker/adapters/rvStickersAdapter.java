/*
 * Displays sticker categories as selectable labels inside the editor. The selected label uses the
 * stick_cat background and every other label uses stick_cat_n. Tapping a label writes its folder
 * name to the static Glob_Sticker.SelectedCategory and calls EditorActivity.ChangeCat on the
 * context, so the context must be an EditorActivity. It then records the position and rebinds all
 * rows so the highlight moves. A separate optional listener receives the StickersCategory when the
 * row view is tapped.
 */
package raltalia.aamer.storymaker.adapters;

import raltalia.aamer.storymaker.R;
import raltalia.aamer.storymaker.activities.EditorActivity;
import raltalia.aamer.storymaker.models.Glob_Sticker;
import raltalia.aamer.storymaker.models.StickersCategory;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class rvStickersAdapter extends RecyclerView.Adapter<rvStickersAdapter.WordViewHolder> {

    private OnItemClicListner mListeneer;
    private final LayoutInflater mInflater;
    private List<StickersCategory> categoryList;
    Context mContext;
    /**
     * NO_POSITION means no tab is selected, so every tab uses stick_cat_n until the first tap.
     */
    private int selected_position=RecyclerView.NO_POSITION;

    public rvStickersAdapter(Context con) {
        mInflater = LayoutInflater.from(con);
        mContext = con;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = mInflater.inflate(R.layout.sticker_cat, parent, false);
        return new WordViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(final WordViewHolder holder, final int position) {
        // Both branches set a background because a recycled holder may still carry the other
        // drawable from its previous position.
        if (selected_position == position) {
            holder.Name.setBackgroundResource(R.drawable.stick_cat);

        } else {
            holder.Name.setBackgroundResource(R.drawable.stick_cat_n);
        }
        final StickersCategory current = categoryList.get(position);
        holder.Name.setText(current.getName());
        // The regular font asset is loaded again on each bind and applied to the label.
        Typeface regular = Typeface.createFromAsset(mContext.getAssets(), "appfonts/cairo_regular.ttf");
        holder.Name.setTypeface(regular);
        holder.Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder name is stored before ChangeCat is called, so the new value is
                // already in place when ChangeCat runs.
                Glob_Sticker.SelectedCategory = current.getFolderName();
                ((EditorActivity) mContext).ChangeCat();
                selected_position = position;
                // Rebinds every row so the old selection falls back to stick_cat_n. For example,
                // with position 2 selected, tapping 0 sets selected_position to 0, so row 0 gets
                // stick_cat and row 2 gets stick_cat_n.
                notifyDataSetChanged();
            }
        });
    }


    class WordViewHolder extends RecyclerView.ViewHolder {
        private final TextView Name;

        private WordViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.tv_sticker);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Ignores taps while the row has no adapter position.
                    if (mListeneer != null && position != RecyclerView.NO_POSITION) {
                        mListeneer.onItemClickListner(categoryList.get(position));
                    }
                }
            });
        }

    }

    /**
     * Replaces the list. selected_position is kept, so an old index stays highlighted if it still
     * exists in the new list.
     */
    public void setWords(List<StickersCategory> words) {
        categoryList = words;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (categoryList != null)
            return categoryList.size();
        else return 0;
    }

    public void OnItemClickListner(OnItemClicListner listner) {
        mListeneer = listner;
    }

    public interface OnItemClicListner {
        void onItemClickListner(StickersCategory stickersCategory);
    }
}
