// Stand-in for RxLife's scope factory (com.rxjava.rxlife.h_2): c(owner) names the LifecycleOwner
// (an activity) whose life bounds the delivery of an answer, on the Android main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public class h_2 {
    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
