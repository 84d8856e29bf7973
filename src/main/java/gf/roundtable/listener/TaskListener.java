/*
 * Single-method callback that receives one task value of type T.
 */
package gf.roundtable.listener;

public interface TaskListener<T> {

    void doTask(T task);
}
