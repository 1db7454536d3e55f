/*
 * Wires the chat input bar's views into one controller: each bind method stores a view and, for
 * the text box, buttons and voice toggle, installs listeners, so the binds must run before the
 * user touches the bar. Text changes flip the send and "+" buttons. Touches and taps route through
 * togglePanel and hideBottomLayout, which keep the emoji and "+" panels and the keyboard
 * exclusive. TextWatchers registered before the text box exists wait in pendingWatchers and are
 * attached by bindEditText. The static instance is replaced by each with() call and cleared when
 * its activity is destroyed.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.tortalia.chatmodule.chat.session.ait.AitManager;
import com.tortalia.chatmodule.chat.session.ait.AitTextChangeListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmojiManager;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.IEmoticonSelectedListener;
import com.tortalia.chatmodule.ui.realm.EditContentManager;
import com.tortalia.chatmodule.ui.widget.RecordButton;

/**
 * The chat input panel: text box, send button (shown when there is text), voice toggle, and the
 * emoji and "+" panels, one at a time, in place of the keyboard. The latest screen's helper is
 * the shared instance.
 */
public class ChatUiHelper implements AitTextChangeListener {

    /**
     * The shared helper returned by getInstance; it is set by with(), replaced by a fresh unbound
     * helper when missing or when its activity is finishing, and nulled by the destroy callback
     * only if it is still the helper that callback belongs to.
     */
    private static ChatUiHelper instance;

    /**
     * Activity whose destruction clears the shared instance; it stays null for helpers made by
     * getInstance, and those register no lifecycle callback.
     */
    private Activity activity;
    private LinearLayout contentLayout;
    private TextView sendButton;
    private EditText editText;
    private RelativeLayout bottomLayout;
    private LinearLayout emojiLayout;
    private LinearLayout addLayout;
    private ImageView addButton;
    private ImageView emojiButton;
    private RecordButton audioButton;
    private ImageView audioIv;

    /** Watchers added before the text box is bound; they are attached when it is. */
    private final List<TextWatcher> pendingWatchers = new ArrayList<>();

    /**
     * Watchers queued on an earlier helper that never got a text box are copied over. An example
     * is watchers added through getInstance() before the screen called with(); without the copy
     * they would never be attached.
     */
    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper helper = new ChatUiHelper();
        helper.activity = activity;
        if (instance != null && instance.editText == null) {
            helper.pendingWatchers.addAll(instance.pendingWatchers);
        }
        instance = helper;
        clearOnDestroy(helper);
        return instance;
    }

    /**
     * The callback hears every activity's lifecycle, so it ignores any activity that is not this
     * helper's. On a match it unregisters itself and clears instance only if no newer helper has
     * taken its place.
     */
    private static void clearOnDestroy(ChatUiHelper helper) {
        if (helper.activity == null) {
            return;
        }
        Application application = helper.activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != helper.activity) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                if (instance == helper) {
                    instance = null;
                }
            }
        });
    }

    /**
     * Never returns null. A helper made here has no views bound, so its guarded methods do
     * nothing, and watchers added through it are queued until with() hands them on.
     */
    public static ChatUiHelper getInstance() {
        if (instance == null || (instance.activity != null && instance.activity.isFinishing())) {
            instance = new ChatUiHelper();
        }
        return instance;
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
        return this;
    }

    public ChatUiHelper bindToSendButton(TextView sendButton) {
        this.sendButton = sendButton;
        return this;
    }

    /**
     * The queued watchers are attached first and the queue is emptied, so a later bind does not
     * add them twice.
     */
    public ChatUiHelper bindEditText(EditText editText) {
        this.editText = editText;
        for (TextWatcher watcher : pendingWatchers) {
            editText.addTextChangedListener(watcher);
        }
        pendingWatchers.clear();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. For example, "  " hides send and shows
                // "+", while " a" shows send and hides "+".
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                if (sendButton != null) {
                    sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                if (addButton != null) {
                    addButton.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
            }
        });
        // A touch on the text box closes both panels and raises the keyboard. Returning false lets
        // the EditText still handle the touch itself, such as placing the cursor.
        editText.setOnTouchListener((v, event) -> {
            hideBottomLayout(true);
            return false;
        });
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        this.emojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        this.addLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        this.addButton = addButton;
        // The click uses addLayout as it is when the click happens, so bindAddLayout may run
        // before or after this bind.
        addButton.setOnClickListener(v -> togglePanel(addLayout));
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        this.emojiButton = emojiButton;
        emojiButton.setOnClickListener(v -> togglePanel(emojiLayout));
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        this.audioButton = audioButton;
        return this;
    }

    /** Switches between the voice button and the text box. */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        this.audioIv = audioIv;
        // Expects audioButton and editText to be bound before the first click. The direction is
        // read from the voice button, so a hidden voice button means switch to voice, which hides
        // the keyboard; otherwise it returns to the text box and raises the keyboard.
        audioIv.setOnClickListener(v -> {
            boolean toVoice = audioButton.getVisibility() != View.VISIBLE;
            hideBottomLayout(false);
            audioButton.setVisibility(toVoice ? View.VISIBLE : View.GONE);
            editText.setVisibility(toVoice ? View.GONE : View.VISIBLE);
            if (toVoice) {
                hideSoftInput();
            } else {
                showSoftInput();
            }
        });
        return this;
    }

    /** Fills the emoji panel: a key goes into the text at the cursor, "/DEL" deletes back. */
    public ChatUiHelper bindEmojiData() {
        // Needs emojiLayout and activity already bound. The grid takes all the panel height left
        // over (weight 1) above the delete text.
        Context context = emojiLayout.getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        TextView delete = new TextView(context);
        delete.setText("删除");
        emojiLayout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        emojiLayout.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new EmoticonView(activity, new IEmoticonSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                if ("/DEL".equals(key)) {
                    // Deletion is sent as a key event, so the EditText removes the character or
                    // selection before the cursor just as the keyboard's backspace would.
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                // A selection index can be -1 when nothing is selected, and start can be after end
                // when the user selects backwards. For example, a selection of 5 to 2 replaces the
                // range 2 to 5 with the key.
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                editText.getText().replace(Math.min(start, end), Math.max(start, end), key);
                // Each inserted key is also moved to the front of the recently used list.
                EmojiManager.putTextIntoSharePreferences(key);
            }

            @Override
            public void onStickerSelected(String categoryName, String stickerName) {
            }
        }, recyclerView, delete).showEmojis();
        return this;
    }

    /**
     * Visibility is read before both panels are hidden. Tapping the button of the open panel
     * closes it and raises the keyboard. Tapping the other button switches panels and lowers the
     * keyboard, and it also leaves voice mode so the text box is visible again.
     */
    private void togglePanel(LinearLayout panel) {
        boolean show = panel.getVisibility() != View.VISIBLE;
        hideBottomLayout(false);
        if (show) {
            hideSoftInput();
            if (audioButton != null && audioButton.getVisibility() == View.VISIBLE) {
                audioButton.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
            }
            panel.setVisibility(View.VISIBLE);
        } else {
            showSoftInput();
        }
    }

    /** Hides the emoji and "+" panels; showSoftInput brings the keyboard up instead. */
    public void hideBottomLayout(boolean showSoftInput) {
        // Null checks let this run from a touch before the panels are bound.
        if (emojiLayout != null) {
            emojiLayout.setVisibility(View.GONE);
        }
        if (addLayout != null) {
            addLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    /**
     * Does nothing until a text box is bound; the keyboard is closed for the window that holds the
     * text box.
     */
    public void hideSoftInput() {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showSoftInput() {
        if (editText == null) {
            return;
        }
        // Focus is requested first so that the keyboard opens on the text box.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public void addAitTextWatcher(AitManager aitManager) {
        addWatcher(aitManager);
    }

    public void addSaveTextWatcher(EditContentManager manager) {
        addWatcher(manager);
    }

    /**
     * The watcher is removed from both places because it may be still queued or already attached.
     */
    public void removeSaveTextWatcher(EditContentManager manager) {
        pendingWatchers.remove(manager);
        if (editText != null) {
            editText.removeTextChangedListener(manager);
        }
    }

    /**
     * Attaches the watcher at once if the text box is bound; otherwise it is queued for
     * bindEditText.
     */
    private void addWatcher(TextWatcher watcher) {
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        } else {
            pendingWatchers.add(watcher);
        }
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        if (editText == null) {
            return;
        }
        // The insert position is clamped into the text. For example, with 10 characters, a start
        // of -3 inserts at 0 and a start of 50 inserts at 10; the cursor then moves past the
        // inserted length, capped at the text end.
        int pos = Math.min(Math.max(start, 0), editText.getText().length());
        editText.getText().insert(pos, content);
        editText.setSelection(Math.min(pos + length, editText.getText().length()));
    }

    @Override
    public void onTextDelete(int start, int length) {
        if (editText == null) {
            return;
        }
        // The end is capped at the text length. For example, start 2 and length 5 on a text of 4
        // characters delete 2 to 4. A negative start or an empty range deletes nothing.
        int end = Math.min(start + length, editText.getText().length());
        if (start >= 0 && start < end) {
            editText.getText().delete(start, end);
        }
    }
}
