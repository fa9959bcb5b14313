package com.torreza.niuniu.api;

import android.widget.Toast;

import com.torreza.niuniu.global.App;

import rx.Subscriber;

/**
 * Subscribes to an ApiEngine call: subclasses take the data in onNext, and a failed call shows the
 * server's message (or the network error's) to the user.
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(App.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
