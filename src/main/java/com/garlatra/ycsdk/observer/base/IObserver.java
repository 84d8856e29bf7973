package com.garlatra.ycsdk.observer.base;

import io.rxjava.Observer;

public interface IObserver<T> {
    Observer<T> getObserver();
}
