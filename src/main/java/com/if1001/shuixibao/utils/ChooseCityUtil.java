/*
 * Loads the region tree from the asset, fills three NumberPickers and links them. A province
 * change refills the cities and then the counties, and a city change refills the counties. The
 * confirm button passes the three shown names to the listener. The pickers are fields, because
 * cities() and counties() read the current selections.
 */
package com.if1001.shuixibao.utils;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * A province / city / county picker over assets/city.json
 * ({"data":[{"name","city":[{"name","county":[..]}]}]}).
 */
public class ChooseCityUtil {

    private JSONArray provinces;
    private NumberPicker pProvince, pCity, pCounty;

    public void createDialog(Context context, String[] oldAreaValues, DialogItemClickListener listener) {
        try {
            // If the asset cannot be read or parsed, the tree is empty and each picker shows one
            // blank entry.
            provinces = new JSONObject(CityData.getJson("city.json", context)).getJSONArray("data");
        } catch (Exception e) {
            provinces = new JSONArray();
        }
        LinearLayout layout = new LinearLayout(context);
        pProvince = new NumberPicker(context);
        pCity = new NumberPicker(context);
        pCounty = new NumberPicker(context);
        for (NumberPicker p : new NumberPicker[]{pProvince, pCity, pCounty}) {
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            layout.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Fills the pickers top-down, because cities() reads the province just selected and
        // counties() reads the city. A missing old value selects the first entry.
        setValues(pProvince, names(provinces), oldAreaValues.length > 0 ? oldAreaValues[0] : null);
        setValues(pCity, names(cities()), oldAreaValues.length > 1 ? oldAreaValues[1] : null);
        setValues(pCounty, counties(), oldAreaValues.length > 2 ? oldAreaValues[2] : null);
        // Refills the cities before the counties, because counties() reads the new city selection.
        pProvince.setOnValueChangedListener((picker, o, n) -> {
            setValues(pCity, names(cities()), null);
            setValues(pCounty, counties(), null);
        });
        pCity.setOnValueChangedListener((picker, o, n) -> setValues(pCounty, counties(), null));
        new AlertDialog.Builder(context).setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> listener.dialogItemClick(new String[]{
                        value(pProvince), value(pCity), value(pCounty)}))
                .show();
    }

    private JSONArray cities() {
        JSONObject p = provinces.optJSONObject(pProvince.getValue());
        // A province without a "city" array gives null, which names() and counties() turn into an
        // empty list.
        return p == null ? new JSONArray() : p.optJSONArray("city");
    }

    private String[] counties() {
        JSONObject c = cities() == null ? null : cities().optJSONObject(pCity.getValue());
        JSONArray list = c == null ? null : c.optJSONArray("county");
        String[] out = new String[list == null ? 0 : list.length()];
        for (int i = 0; i < out.length; i++) out[i] = list.optString(i);
        return out;
    }

    private static String[] names(JSONArray array) {
        String[] out = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < out.length; i++) out[i] = array.optJSONObject(i).optString("name");
        return out;
    }

    private static void setValues(NumberPicker picker, String[] values, String selected) {
        // A single blank entry keeps the max value at 0 or more when the list is empty.
        if (values.length == 0) values = new String[]{""};
        // Clears the shown values before changing the range, because NumberPicker rejects a range
        // longer than the current shown array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // indexOf gives -1 for a null or unknown name, which falls back to the first entry.
        int index = Arrays.asList(values).indexOf(selected);
        picker.setValue(Math.max(index, 0));
    }

    private static String value(NumberPicker picker) {
        String[] values = picker.getDisplayedValues();
        // Gives the empty string when no shown values are set.
        return values == null ? "" : values[picker.getValue()];
    }

    public interface DialogItemClickListener {
        void dialogItemClick(String[] content);
    }
}
