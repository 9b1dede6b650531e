// Stand-in for the giftedcat picture selector library: a plain list of the device's
// images (paths from MediaStore) with check boxes and a "Done" button.
package com.giftedcat.picture.lib.selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the library's image picker: it lists the device's image paths as plain text rows
 * with check boxes, not a thumbnail grid, and has no camera entry. It gives back the checked paths
 * under EXTRA_RESULT when Done is pressed.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    private final List<String> paths = new ArrayList<>();
    private ListView listView;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_SELECT_COUNT, 9));
        ArrayList<String> origin = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        setTitle("Select images");

        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> finishWithResult());
        root.addView(done, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (origin != null) {
            for (String path : origin) {
                int index = paths.indexOf(path);
                if (index >= 0 && listView.getCheckedItemCount() < maxCount) {
                    listView.setItemChecked(index, true);
                }
            }
        }

        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.isItemChecked(position) && listView.getCheckedItemCount() > maxCount) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "You can select at most " + maxCount + " images",
                        Toast.LENGTH_SHORT).show();
            }
        });

        setContentView(root);
    }

    /** Reads image paths from MediaStore, newest first; a null cursor means no images. */
    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (column >= 0 && cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null && !paths.contains(path)) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // e.g. missing storage permission: show an empty list
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void finishWithResult() {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(i)) {
                selected.add(paths.get(i));
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
