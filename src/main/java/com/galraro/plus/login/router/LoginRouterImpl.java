/*
 * Opens LoginActivity from any Context for the login router interface, always wrapping the launch
 * arguments under the "data" extra.
 */
package com.galraro.plus.login.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galraro.plus.login.view.login.LoginActivity;
import com.galraro.plus.router.ILoginRouter;

public class LoginRouterImpl implements ILoginRouter {
    @Override
    public void clear() {
    }

    @Override
    public void startLoginActivity(Context context, Bundle data) {
        Intent intent = new Intent(context, LoginActivity.class);

        if (data != null) {
            intent.putExtra("data", data);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("jumpLogin", true);
            intent.putExtra("data", bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context starts an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
