// Stand-in for MaterialFilePicker's FilePickerActivity (not served): lists a folder of the shared storage (folders
// first); a tap on a folder opens it, a tap on a file returns its path under "result_file_path"; back goes up, then
// cancels.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FilePickerActivity extends Activity {
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";
    private final File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile();
    private File current;
    private final List<File> entries = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setId(android.R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = entries.get(position);
            if (f.isDirectory()) show(f);
            else {
                setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, f.getPath()));
                finish();
            }
        });
        setContentView(list);
        show(root);
    }

    private void show(File dir) {
        current = dir;
        setTitle(dir.getPath());
        // Only the show-hidden extra is read here. This stub ignores the library's other extras,
        // such as a start path or a filter, and always opens at the parent of the public Downloads
        // folder.
        boolean hidden = getIntent().getBooleanExtra(ARG_SHOW_HIDDEN, false);
        File[] children = dir.listFiles();
        entries.clear();
        if (children != null) for (File f : children) if (hidden || !f.isHidden()) entries.add(f);
        entries.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName, String.CASE_INSENSITIVE_ORDER));
        List<String> names = new ArrayList<>();
        for (File f : entries) names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        if (current != null && !current.equals(root) && current.getParentFile() != null) show(current.getParentFile());
        else super.onBackPressed();
    }
}
