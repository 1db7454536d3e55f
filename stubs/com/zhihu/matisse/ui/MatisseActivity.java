// Stand-in for Matisse (com.zhihu.android:matisse, not served): the picker screen. It lists the media files of
// the offered types found on the device (MediaStore and the shared DCIM / Pictures / Movies / Download folders), newest
// first; a tap checks or unchecks one (up to the max, the filters may refuse it), the button (android.R.id.button1)
// returns the checked ones as Uris and paths, back cancels.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MatisseActivity extends Activity {
    public static final String EXTRA_TYPES = "extra_types", EXTRA_MAX = "extra_max", EXTRA_ORIENTATION = "extra_orientation";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection", EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    protected final List<File> files = new ArrayList<>();
    private final Set<String> types = new LinkedHashSet<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orientation = getIntent().getIntExtra(EXTRA_ORIENTATION, -1);
        if (orientation != -1) setRequestedOrientation(orientation);
        List<String> names = getIntent().getStringArrayListExtra(EXTRA_TYPES);
        if (names != null) types.addAll(names);
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        collect();
        List<String> labels = new ArrayList<>();
        for (File f : files) labels.add(f.getName());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setId(android.R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (!list.isItemChecked(position)) return;
            String why = refused(files.get(position));
            if (why == null && list.getCheckedItemCount() > max) why = "最多只能选择" + max + "个文件";
            if (why != null) {
                list.setItemChecked(position, false);
                // Always a toast here, whatever form the cause asks for; Matisse shows a dialog
                // for DIALOG and nothing for NONE.
                Toast.makeText(this, why, Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button apply = new Button(this);
        apply.setId(android.R.id.button1);
        apply.setText("确定");
        apply.setOnClickListener(v -> {
            List<File> picked = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) if (list.isItemChecked(i)) picked.add(files.get(i));
            if (!picked.isEmpty()) deliver(picked);
        });
        root.addView(apply);
        setContentView(root);
    }

    /** The refusal of a filter of the pick in progress, or null. */
    protected String refused(File file) {
        Item item = new Item(file, MimeType.ofPath(file.getName()));
        for (Filter filter : Matisse.filters()) {
            if (!filter.needFiltering(this, item)) continue;
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) return cause.getMessage();
        }
        return null;
    }

    protected boolean accepts(File file) {
        MimeType type = file.isFile() ? MimeType.ofPath(file.getName()) : null;
        return type != null && types.contains(type.name());
    }

    private void collect() {
        Set<File> found = new LinkedHashSet<>();
        // Matisse lists only what MediaStore returns; here the four shared folders are also
        // scanned, four levels deep, so unindexed files show up too.
        try (Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (c != null && c.moveToNext()) if (c.getString(0) != null) found.add(new File(c.getString(0)));
        } catch (RuntimeException ignored) {
        }
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS}) {
            scan(Environment.getExternalStoragePublicDirectory(dir), found, 4);
        }
        for (File f : found) if (accepts(f)) files.add(f);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
    }

    private static void scan(File dir, Set<File> out, int depth) {
        File[] children = dir == null || depth == 0 ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) scan(f, out, depth - 1);
            else out.add(f);
        }
    }

    /** Returns the picked files to the caller. */
    protected void deliver(List<File> picked) {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File f : picked) {
            // File Uris here, where Matisse returns MediaStore content Uris.
            uris.add(Uri.fromFile(f));
            paths.add(f.getPath());
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris).putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }
}
