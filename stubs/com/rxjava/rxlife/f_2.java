// Stand-in for RxLife's ObservableLife (com.rxjava.rxlife.f_2): a(observer) subscribes; the events
// reach the observer on the Android main thread, and are dropped once the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class f_2<T> {
    private final Observable<T> source;
    private final h_2 scope;

    public f_2(Observable<T> source, h_2 scope) {
        this.source = source;
        this.scope = scope;
    }

    public void a(Observer<? super T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        source.observeOn(Schedulers.from(main::post)).subscribe(new Observer<T>() {
            private Disposable upstream;

            // Disposes only when an event arrives after the owner is destroyed; RxLife itself also
            // watches the lifecycle and disposes at the destroy event, even when no event is
            // pending.
            private boolean alive() {
                if (scope.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    upstream.dispose();
                    return false;
                }
                return true;
            }

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                if (alive()) {
                    observer.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (alive()) {
                    observer.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (alive()) {
                    observer.onComplete();
                }
            }
        });
    }
}
