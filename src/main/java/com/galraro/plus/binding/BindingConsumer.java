package com.galraro.plus.binding;

/**
 * An action with one argument that a binding runs.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
