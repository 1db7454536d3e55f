/*
 * Holds a screen's Rx subscriptions in one CompositeDisposable, disposed in onCleared, and turns
 * UI requests into single-delivery events on UIChangeLiveData for the observing activity to carry
 * out. Because the model is itself a Consumer<Disposable>, it can be passed to doOnSubscribe so
 * each subscription is added as it starts. The request methods use postValue, so they may be
 * called from any thread. LiveData hands the value to the overridden setValue on the main thread,
 * where observers run.
 */
package com.galraro.plus.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.galraro.plus.event.SingleLiveEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A screen's model: keeps its subscriptions until it is cleared, and asks its activity through
 * {@link UIChangeLiveData} to show or hide the loading dialog, start a screen or finish.
 */
public class BaseViewModel extends AndroidViewModel implements Consumer<Disposable> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One instance per model; BaseVMActivity observes its four events once the layout is bound.
     */
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Lets a stream call doOnSubscribe(viewModel) to hand its Disposable to onCleared's clear.
     */
    @Override
    public void accept(Disposable disposable) {
        addSubscribe(disposable);
    }

    public void showDialog(String title) {
        // Several posts made before the main thread runs collapse into the last one, as postValue
        // keeps only the latest pending value.
        uc.showDialogEvent.postValue(title);
    }

    public void dismissDialog() {
        uc.dismissDialogEvent.postValue(null);
    }

    public void startActivity(Class<?> clz) {
        // The null Bundle travels as the second array element to the observer.
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The array order is a contract: BaseVMActivity casts element 0 to Class and element 1 to
        // Bundle.
        uc.startActivityEvent.postValue(new Object[]{clz, bundle});
    }

    public void finish() {
        uc.finishEvent.postValue(null);
    }

    /**
     * Shows the loading dialog with the title while the request runs.
     */
    public <T> ObservableTransformer<T, T> loadingTransformer(String title) {
        // The dialog is requested when the stream is subscribed, and subscribeOn makes that
        // subscription happen on the main thread. doFinally hides the dialog after completion,
        // error or disposal, so each path closes it.
        return upstream -> upstream
                .doOnSubscribe(d -> showDialog(title))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissDialog);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added subscription but leaves the container open, so later adds are
        // still tracked.
        disposables.clear();
    }

    public static final class UIChangeLiveData {
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Object[]> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
