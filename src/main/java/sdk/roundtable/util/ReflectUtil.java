/*
 * Reflection and resource lookups. Resource ids are found by name in the app's own package, and a
 * public method is chosen by name and by whether the given arguments could be passed to it.
 * findMethod walks getMethods and returns the first match; fits compares the argument count and
 * each parameter type, using boxed to map primitives to their wrappers for the instance check.
 */
package sdk.roundtable.util;

import android.content.Context;

import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * Returns 0 when no string resource of that name exists, as getIdentifier does.
     */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Finds the public method of that name whose parameters take the arguments (null fits any
     * object, a boxed value its primitive) and the method itself, or null.
     */
    public static Method findMethod(Class<?> type, String name, Object... args) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && fits(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            // A null argument fails only a primitive parameter. Otherwise the value must be an
            // instance of the parameter type or its wrapper, so an Integer fits int but not long.
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == float.class) return Float.class;
        if (primitive == double.class) return Double.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        // Parameter types are never void, so the only primitive left here is char.
        return Character.class;
    }
}
