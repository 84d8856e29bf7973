package com.dratetor.router.protocol.function

/** A component told of every command and value the game sends or reads. */
interface IntelligentProtocol {

    fun gameEventToSDK(json: String)

    fun gameGetValue(key: String, value: String)

    fun gameSetValue(key: String, value: String)
}
