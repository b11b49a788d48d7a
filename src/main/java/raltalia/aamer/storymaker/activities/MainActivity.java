/*
 * Shows the home list of template categories parsed from categories.json. It also offers readJson,
 * which EditorActivity uses to load its sticker tabs.
 */
package raltalia.aamer.storymaker.activities;

import raltalia.aamer.storymaker.adapters.StoriesCategoriesAdapter;
import raltalia.aamer.storymaker.models.Category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoriesCategoriesAdapter adapter = new StoriesCategoriesAdapter(this);
        adapter.setWords(readJson(this, "categories.json", Category::new));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }

    /**
     * A separate interface lets constructors that throw the checked JSONException, such as
     * Category::new, be passed as method references.
     */
    interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    static <T> List<T> readJson(Context context, String fileName, Parser<T> parser) {
        List<T> list = new ArrayList<>();
        // The \\A delimiter matches only at the start of input, so next() returns the whole asset
        // as one string.
        try (Scanner scanner = new Scanner(context.getAssets().open(fileName)).useDelimiter("\\A")) {
            JSONArray json = new JSONArray(scanner.next());
            for (int i = 0; i < json.length(); i++) {
                list.add(parser.parse(json.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
