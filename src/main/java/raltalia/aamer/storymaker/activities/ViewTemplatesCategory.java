/*
 * Shows one category's templates in a three-column grid. The title and the list come from the
 * static TemplatesList fields, which must be filled before this screen starts, and the CatName
 * extra goes to the adapter.
 */
package raltalia.aamer.storymaker.activities;

import raltalia.aamer.storymaker.adapters.StoriesAdapter;
import raltalia.aamer.storymaker.models.TemplatesList;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewTemplatesCategory extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TemplatesList.Name);
        StoriesAdapter adapter = new StoriesAdapter(this, getIntent().getStringExtra("CatName"));
        adapter.setWords(TemplatesList.templates);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
