package com.dratetor.router.process

import com.dratetor.router.helper.ComponentHelper
import java.lang.reflect.Modifier

/** 注入: fills the target's empty protocol (interface) fields with the component found for each. */
fun inject(target: Any) {
    for (field in target.javaClass.declaredFields) {
        if (!field.type.isInterface || Modifier.isStatic(field.modifiers)) continue
        field.isAccessible = true
        if (field.get(target) == null) ComponentHelper.get(field.type)?.let { field.set(target, it) }
    }
}
