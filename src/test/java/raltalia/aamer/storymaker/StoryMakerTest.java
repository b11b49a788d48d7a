/*
 * Robolectric tests that start the activities with real intents and bundled assets, then walk the
 * app: home list, view-all grid, template card into the editor, and sticker tabs. Helpers build
 * each activity, find rows and capture the intent that a click starts. The CATEGORIES table holds
 * the data that categories.json is expected to carry.
 */
package raltalia.aamer.storymaker;

import raltalia.aamer.storymaker.activities.EditorActivity;
import raltalia.aamer.storymaker.activities.MainActivity;
import raltalia.aamer.storymaker.activities.ViewTemplatesCategory;
import raltalia.aamer.storymaker.adapters.StoriesAdapter;
import raltalia.aamer.storymaker.adapters.StoriesCategoriesAdapter;
import raltalia.aamer.storymaker.models.Category;
import raltalia.aamer.storymaker.models.Glob_Sticker;
import raltalia.aamer.storymaker.models.TTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoryMakerTest {

    /**
     * Each row is the key name, the Arabic display name and the template count, in the order the
     * home list shows them.
     */
    private static final String[][] CATEGORIES = {{"love", "حب", "3"}, {"friends", "صداقة", "2"}, {"eid", "عيد", "2"}};

    /**
     * setup() drives the activity through create, start and resume; idling the main looper then
     * runs posted layout work, so RecyclerView rows exist before tests look them up.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The first child of the content frame is the view passed to setContentView.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows not laid out, so position must be on
     * screen.
     */
    private static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns null when the click starts no activity.
     */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each row must have a decoded drawable in its img view.
     */
    private static void assertThumbnails(View list, int count) {
        assertEquals(count, ((RecyclerView) list).getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            ImageView img = row(list, i).findViewById(R.id.img);
            assertNotNull(img.getDrawable());
        }
    }

    /**
     * Reads the family name that the Robolectric typeface shadow recorded, which here is the asset
     * path the font was created from.
     */
    private static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    /**
     * Every category row must show its Arabic name in cairo_bold, its view-all label in
     * cairo_regular, and as many drawn thumbnails as CATEGORIES lists.
     */
    @Test
    public void homeShowsEveryCategoryWithItsFontsAndThumbnails() {
        View list = content(start(MainActivity.class, null));
        assertEquals(CATEGORIES.length, ((RecyclerView) list).getAdapter().getItemCount());
        for (int i = 0; i < CATEGORIES.length; i++) {
            View row = row(list, i);
            TextView name = row.findViewById(R.id.catName);
            assertEquals(CATEGORIES[i][1], name.getText().toString());
            assertEquals("appfonts/cairo_bold.ttf", font(name));
            assertEquals("appfonts/cairo_regular.ttf", font(row.findViewById(R.id.viewall)));
            assertThumbnails(row.findViewById(R.id.list), Integer.parseInt(CATEGORIES[i][2]));
        }
    }

    /**
     * Swaps in recording listeners, then taps the second category and that category's second
     * template.
     */
    @Test
    public void rowClickListenersGetTheTappedItem() {
        View list = content(start(MainActivity.class, null));
        final List<Object> tapped = new ArrayList<>();
        ((StoriesCategoriesAdapter) ((RecyclerView) list).getAdapter()).OnItemClickListner(new StoriesCategoriesAdapter.OnItemClicListner() {
            @Override
            public void onItemClickListner(Category category) {
                tapped.add(category);
            }
        });
        RecyclerView templates = row(list, 1).findViewById(R.id.list);
        ((StoriesAdapter) templates.getAdapter()).OnItemClickListner(new StoriesAdapter.OnItemClicListner() {
            @Override
            public void onItemClickListner(TTemplate template) {
                tapped.add(template);
            }
        });
        row(list, 1).performClick();
        row(templates, 1).performClick();
        // Template names run from 1, so position 1 in friends is named 2.
        assertEquals("friends", ((Category) tapped.get(0)).getCatName());
        assertEquals("2", ((TTemplate) tapped.get(1)).getName());
    }

    /**
     * Covers the first two categories: view-all must open a grid titled with the Arabic name, and
     * its second card must start EditorActivity with that category's key.
     */
    @Test
    public void viewAllShowsThatCategorysTemplates() {
        MainActivity home = start(MainActivity.class, null);
        for (int i = 0; i < 2; i++) {
            Intent intent = tap(home, row(content(home), i).findViewById(R.id.viewall));
            ViewTemplatesCategory screen = start(ViewTemplatesCategory.class, intent);
            assertEquals(CATEGORIES[i][1], screen.getTitle().toString());
            assertThumbnails(content(screen), Integer.parseInt(CATEGORIES[i][2]));
            Intent editor = tap(screen, row(content(screen), 1).findViewById(R.id.card));
            assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(CATEGORIES[i][0], editor.getStringExtra("category"));
        }
    }

    /**
     * The third love card must carry template 3 and PostOrStory 1, and the editor's top view must
     * show that image with an intrinsic width of 180.
     */
    @Test
    public void templateCardOpensTheEditorWithItsImage() {
        MainActivity home = start(MainActivity.class, null);
        View templates = row(content(home), 0).findViewById(R.id.list);
        Intent intent = tap(home, row(templates, 2).findViewById(R.id.card));
        assertEquals("love", intent.getStringExtra("category"));
        assertEquals("3", intent.getStringExtra("template"));
        assertEquals(1, intent.getIntExtra("PostOrStory", 0));
        ImageView template = (ImageView) ((ViewGroup) content(start(EditorActivity.class, intent))).getChildAt(0);
        assertEquals(180, template.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void tabTapHighlightsItAloneAndShowsItsStickers() {
        Intent intent = new Intent().putExtra("category", "love").putExtra("template", "1");
        ViewGroup root = (ViewGroup) content(start(EditorActivity.class, intent));
        RecyclerView tabs = (RecyclerView) root.getChildAt(1);
        LinearLayout stickers = (LinearLayout) root.getChildAt(2);
        // NO_POSITION matches no index, so every tab must start unhighlighted.
        assertTabs(tabs, RecyclerView.NO_POSITION);
        // Tab i must select folders[i] and fill the sticker row with counts[i] images: hearts has
        // 2 and stars has 3.
        String[] folders = {"hearts", "stars"};
        int[] counts = {2, 3};
        for (int i = 0; i < 2; i++) {
            row(tabs, i).findViewById(R.id.tv_sticker).performClick();
            // Lets work posted by the tap run before checking.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(folders[i], Glob_Sticker.SelectedCategory);
            assertTabs(tabs, i);
            assertEquals(counts[i], stickers.getChildCount());
            for (int j = 0; j < counts[i]; j++) {
                assertNotNull(((ImageView) stickers.getChildAt(j)).getDrawable());
            }
        }
    }

    /**
     * Passes only when the selected tab has the stick_cat background and all the others have
     * stick_cat_n.
     */
    private static void assertTabs(RecyclerView tabs, int selected) {
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            View tab = row(tabs, i).findViewById(R.id.tv_sticker);
            assertEquals(i == selected ? R.drawable.stick_cat : R.drawable.stick_cat_n, shadowOf(tab.getBackground()).getCreatedFromResId());
        }
    }
}
