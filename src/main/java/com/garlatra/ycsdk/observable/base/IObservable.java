package com.garlatra.ycsdk.observable.base;

import io.rxjava.Observable;

public interface IObservable<T> {
    Observable<T> getObservable();
}
