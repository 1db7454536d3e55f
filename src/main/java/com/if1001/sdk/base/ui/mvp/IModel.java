/*
 * Gives the API interface type from which a model builds its service.
 */
package com.if1001.sdk.base.ui.mvp;

public interface IModel<T> {

    Class<T> getApiClass();

}
