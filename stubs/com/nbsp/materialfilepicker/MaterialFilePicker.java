// Stand-in for MaterialFilePicker (com.nbsp:materialfilepicker, not served): starts FilePickerActivity for a result;
// the picked file's path comes back under "result_file_path".
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;
    private boolean hiddenFiles;

    public MaterialFilePicker withActivity(Activity activity) { this.activity = activity; return this; }
    public MaterialFilePicker withRequestCode(int requestCode) { this.requestCode = requestCode; return this; }
    /**
     * Ignored in this stub; the library uses it to apply its filter to directories too.
     */
    public MaterialFilePicker withFilterDirectories(boolean filter) { return this; }
    public MaterialFilePicker withHiddenFiles(boolean show) { hiddenFiles = show; return this; }

    public void start() {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.ARG_SHOW_HIDDEN, hiddenFiles), requestCode);
    }
}
