/*
 * Shows one category's templates as thumbnail cards in a RecyclerView. setWords supplies and
 * replaces the list, and getItemCount reports zero until it is called. Each bind loads the row
 * image from the app assets at a path built from the category name and the template name. Tapping
 * the card starts EditorActivity with the category, the template name and a PostOrStory flag of 1.
 * A separate optional listener, registered through OnItemClickListner, receives the TTemplate when
 * the row view itself is tapped.
 */
package raltalia.aamer.storymaker.adapters;

import raltalia.aamer.storymaker.R;
import raltalia.aamer.storymaker.activities.EditorActivity;
import raltalia.aamer.storymaker.models.TTemplate;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.WordViewHolder> {

    private OnItemClicListner mListeneer;
    private final LayoutInflater mInflater;
    private List<TTemplate> templateList;
    Context mContext;
    /**
     * Category folder name, used both in thumbnail asset paths and as the "category" extra passed
     * to the editor.
     */
    String CatName;

    public StoriesAdapter(Context con, String cat_name) {
        mInflater = LayoutInflater.from(con);
        mContext = con;
        CatName = cat_name;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = mInflater.inflate(R.layout.template_row, parent, false);
        return new WordViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(final WordViewHolder holder, final int position) {
        if (templateList != null) {
            TTemplate current = templateList.get(position);
            try {
                // Builds the path as Thumbnails/<CatName>/<name>.jpg; for example, CatName
                // "Birthday" and template "t1" give "Thumbnails/Birthday/t1.jpg". If open throws,
                // setImageBitmap is skipped, so a recycled holder keeps its previous image.
                holder.img.setImageBitmap(getBitmapFromAssets("Thumbnails/" + CatName + "/" + current.getName() + ".jpg"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, EditorActivity.class);
                intent.putExtra("category", CatName);
                intent.putExtra("template", templateList.get(position).getName());
                intent.putExtra("PostOrStory", 1);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Opens the asset, decodes it and closes the stream, so the caller gets the decoded image.
     * BitmapFactory.decodeStream returns null for data it cannot decode, and open throws
     * IOException for a missing path.
     */
    public Bitmap getBitmapFromAssets(String fileName) throws IOException {
        AssetManager assetManager = mContext.getAssets();

        InputStream istr = assetManager.open(fileName);
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
        return bitmap;
    }


    class WordViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        CardView card;

        private WordViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            card = itemView.findViewById(R.id.card);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition is NO_POSITION while the item is being removed or the
                    // adapter is being refreshed, so such taps are ignored.
                    if (mListeneer != null && position != RecyclerView.NO_POSITION) {
                        mListeneer.onItemClickListner(templateList.get(position));
                    }
                }
            });
        }

    }

    /**
     * Keeps the caller's list reference as it is and rebinds every row.
     */
    public void setWords(List<TTemplate> words) {
        templateList = words;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (templateList != null)
            return templateList.size();
        else return 0;
    }

    public void OnItemClickListner(OnItemClicListner listner) {
        mListeneer = listner;
    }

    public interface OnItemClicListner {
        void onItemClickListner(TTemplate template);
    }
}
