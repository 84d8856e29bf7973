/*
 * Supplies an RxJava Observer of T for subscribing to an event source.
 */
package com.garlatra.ycsdk.observer.base;

import io.reactivex.Observer;

public interface IObserver<T> {
    Observer<T> getObserver();
}
