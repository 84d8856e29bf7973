package com.dratetor.router.helper

import java.util.ServiceLoader

/**
 * Finds the component that provides a protocol: the first implementation declared for it
 * (META-INF/services), or null when the program has none.
 */
object ComponentHelper {

    inline fun <reified T> get(): T? = get(T::class.java)

    fun <T> get(type: Class<T>): T? = ServiceLoader.load(type, type.classLoader).firstOrNull()
}
