/*
 * Supplies an RxJava Observable of T for callers to subscribe to.
 */
package com.garlatra.ycsdk.observable.base;

import io.reactivex.Observable;

public interface IObservable<T> {
    Observable<T> getObservable();
}
