/*
 * Builds the editor screen in code: the chosen template image on top, a horizontal strip of
 * sticker tabs read from stickers.json, and a row that holds the stickers of the picked tab.
 * ChangeCat refills that row from the folder named in the shared Glob_Sticker.SelectedCategory, so
 * that field must be set before each call. image() loads every picture from assets for both the
 * template and the stickers.
 */
package raltalia.aamer.storymaker.activities;

import raltalia.aamer.storymaker.adapters.rvStickersAdapter;
import raltalia.aamer.storymaker.models.Glob_Sticker;
import raltalia.aamer.storymaker.models.StickersCategory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

public class EditorActivity extends Activity {

    int PostOrStory;
    LinearLayout stickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 1 when the starting intent carries no PostOrStory extra.
        PostOrStory = intent.getIntExtra("PostOrStory", 1);
        rvStickersAdapter adapter = new rvStickersAdapter(this);
        adapter.setWords(MainActivity.readJson(this, "stickers.json", StickersCategory::new));
        RecyclerView tabs = new RecyclerView(this);
        tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabs.setAdapter(adapter);
        stickers = new LinearLayout(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // For category love and template 3 this loads Templates/love/3.jpg; a missing extra
        // becomes the text null in the path.
        root.addView(image("Templates/" + intent.getStringExtra("category") + "/" + intent.getStringExtra("template") + ".jpg"));
        root.addView(tabs);
        root.addView(stickers);
        setContentView(root);
    }

    public void ChangeCat() {
        String folder = "Stickers/" + Glob_Sticker.SelectedCategory;
        // Clears the previous tab's stickers so they do not pile up with the new ones.
        stickers.removeAllViews();
        try {
            for (String name : getAssets().list(folder)) {
                stickers.addView(image(folder + "/" + name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a failed open the view comes back without a bitmap, so callers still get a child to add.
     */
    private ImageView image(String fileName) {
        ImageView view = new ImageView(this);
        try (InputStream istr = getAssets().open(fileName)) {
            view.setImageBitmap(BitmapFactory.decodeStream(istr));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }
}
