package com.dratetor.router.helper

/** 工具集 */
object ToolHelper {

    fun stringTool() = StringTool

    fun projectTool() = ProjectTool

    object StringTool {
        fun isEmpty(text: String?) = text.isNullOrEmpty()
    }

    object ProjectTool {
        /** Whether the class of that name can be loaded. */
        fun isClassFounded(className: String) = try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
