package com.galraro.plus.binding;

/**
 * An action without argument that a binding runs.
 */
public interface BindingAction {
    void call();
}
