package com.tortalia.chatmodule.ui.activity.location.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.tortalia.chatmodule.R;

/**
 * Picks the location to send: the device's last known position and the address the user enters.
 * Returns latitude, longitude and address.
 */
public class LocationAmapActivity extends AppCompatActivity {

    private EditText etAddress;

    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_location);
        etAddress = findViewById(R.id.et_address);
        location = lastKnownLocation();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("请输入位置");
                return;
            }
            Intent data = new Intent();
            data.putExtra("latitude", location == null ? 0d : location.getLatitude());
            data.putExtra("longitude", location == null ? 0d : location.getLongitude());
            data.putExtra("address", address);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        for (String provider : manager.getProviders(true)) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) {
                    return l;
                }
            } catch (SecurityException ignored) {
            }
        }
        return null;
    }
}
