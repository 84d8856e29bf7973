/*
 * Declares an internal suspending CoroutineScope extension that takes no arguments.
 */
package com.dratetor.react.component.sdk.mys

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.resetBindEmail() {
}
