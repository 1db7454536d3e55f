/*
 * Groups the chat module's shared constants: intent extra keys, a cache directory on external
 * storage with a subfolder, two notice keys, an audio time limit, and socket host and port
 * strings.
 */
package com.tortalia.chatmodule;

import android.os.Environment;

import java.io.File;

public interface Constant {
    interface Extras {
        String EXTRA_ACCOUNT = "account";

        String EXTRA_TEAM_NAME = "team_name";

        String EXTRA_ANCHOR = "account_anchor";

        String EXTRA_USER_IN_TEAM_STATUS = "user_in_team_status";

        String EXTRA_USER_IN_TEAM_ROLE = "user_in_team_role";

        String EXTRA_CIRCLE = "circle_id";

        String EXTRA_CIRCLE_IN_CIRCLE = "circle_in_circle_id";

        String UNREAD_COUNT = "unread_count";

        String EXTRA_TYPE = "account_type";

        String START_DATA = "start_data";

        String RESULT_DATA = "result_data";
    }

    interface ExtrasParams {

        /**
         * Computed once, when ExtrasParams is initialized, from the external storage root plus one
         * folder name.
         */
        String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yudaoshu";

        /**
         * Subfolder of cachePath, so it follows any change to that base path.
         */
        String cachePath_yunxin = cachePath + File.separator + "nim" ;

        String group_new_apply = "group_new_apply";

        String group_message_notice = "group_message_notice";

        int MAX_AUDIO_TIME = 60;
    }

    interface CommonUrl {
        String SOCKET_HOST = "ws://apiv2.chatservice.example";

        String SOCKET_HOST_TEST = "ws://www.chatservice.example";

        /**
         * Held as a string, separate from both host values.
         */
        String SOCKET_PORT = "8282";

    }

}
