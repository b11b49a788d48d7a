/*
 * Lists categories, one row per category. Each row shows the category name, a "view all" label and
 * a nested list of that category's template thumbnails. Each bind gives the nested list a
 * horizontal LinearLayoutManager and a new StoriesAdapter for that category's templates, so each
 * row's nested list has its own adapter. Tapping "view all" stores the category's templates and
 * name in the static fields of TemplatesList, then starts ViewTemplatesCategory with a "CatName"
 * extra. An optional listener registered through OnItemClickListner receives the Category when the
 * row view itself is tapped.
 */
package raltalia.aamer.storymaker.adapters;

import raltalia.aamer.storymaker.R;
import raltalia.aamer.storymaker.activities.ViewTemplatesCategory;
import raltalia.aamer.storymaker.models.Category;
import raltalia.aamer.storymaker.models.TemplatesList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StoriesCategoriesAdapter extends RecyclerView.Adapter<StoriesCategoriesAdapter.WordViewHolder> {

    private OnItemClicListner mListeneer;
    private final LayoutInflater mInflater;
    private List<Category> categoryList;
    Context mContext;

    public StoriesCategoriesAdapter(Context con) {
        mInflater = LayoutInflater.from(con);
        mContext = con;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = mInflater.inflate(R.layout.categories_row, parent, false);
        return new WordViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(final WordViewHolder holder, final int position) {
        if (categoryList != null) {
            final Category current = categoryList.get(position);
            holder.Name.setText(current.getArabicName());
            // Both font assets are loaded on every bind. The bold face goes on the category name
            // and the regular face on the "view all" label.
            Typeface regular = Typeface.createFromAsset(mContext.getAssets(), "appfonts/cairo_regular.ttf");
            Typeface bold = Typeface.createFromAsset(mContext.getAssets(), "appfonts/cairo_bold.ttf");
            holder.Name.setTypeface(bold);
            holder.viwall.setTypeface(regular);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

            holder.list.setLayoutManager(linearLayoutManager);
            // Tells the nested RecyclerView that changes to its adapter's contents do not change
            // its own size, so it can skip a full relayout when its items change.
            holder.list.setHasFixedSize(true);
            // Passes the category's folder name rather than its display name, because
            // StoriesAdapter uses it to build thumbnail asset paths and the editor's "category"
            // extra.
            StoriesAdapter templatesAdapter = new StoriesAdapter(mContext, current.getCatName());
            holder.list.setAdapter(templatesAdapter);
            templatesAdapter.setWords(current.getTemplates());
        }
        holder.viwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ViewTemplatesCategory.class);
                intent.putExtra("CatName", categoryList.get(position).getCatName());
                // The template list and display name go through static fields rather than the
                // Intent. They are assigned before startActivity so they already hold this
                // category's values when the new screen starts.
                TemplatesList.templates = categoryList.get(position).getTemplates();
                TemplatesList.Name = categoryList.get(position).getArabicName();
                mContext.startActivity(intent);
            }
        });
    }


    class WordViewHolder extends RecyclerView.ViewHolder {
        private final TextView Name;
        private final TextView viwall;
        RecyclerView list;

        private WordViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.catName);
            viwall= itemView.findViewById(R.id.viewall);
            list = itemView.findViewById(R.id.list);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Ignores taps while the row has no adapter position, for example during
                    // removal or a data refresh.
                    if (mListeneer != null && position != RecyclerView.NO_POSITION) {
                        mListeneer.onItemClickListner(categoryList.get(position));
                    }
                }
            });
        }

    }

    /**
     * Replaces the category list and rebinds every row. Because of that, each row also gets a
     * fresh nested StoriesAdapter.
     */
    public void setWords(List<Category> words) {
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
        void onItemClickListner(Category category);
    }
}
