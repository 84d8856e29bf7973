package com.dratetor.router.utils

/** Named values handed to an event handler. */
class Params {

    private val maps = HashMap<String, Any?>()

    fun set(key: String, value: Any?) {
        maps[key] = value
    }

    fun getString(key: String): String? = maps[key]?.toString()

    override fun toString() = maps.toString()
}
