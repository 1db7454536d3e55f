/*
 * Callback that reports a new category index.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

public interface IEmoticonCategoryChanged {

    void onCategoryChanged(int index);
}
