/*
 * Creates, by reflection, an instance of the first type argument that an object's class passes to
 * its direct superclass, using that type's no-argument constructor.
 */
package com.quanenia.renmai.common.util;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按父类的第一个泛型参数创建实例（Presenter、Model）。
 */
public class TUtil {

    /**
     * 父类没有泛型参数（原始类型继承）或参数不是可实例化的类时返回 null。
     */
    public static <T> T getT(Object o) {
        Type superclass = o.getClass().getGenericSuperclass();
        // Only the direct superclass is examined. For class A extends B<P>, A works, but a plain
        // subclass of A sees a non-generic superclass and gets null.
        if (!(superclass instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
            // A parameterized argument such as Box<String> is reduced to Box.
            arg = ((ParameterizedType) arg).getRawType();
        }
        // Type variables and wildcards are not Class objects and give null.
        if (!(arg instanceof Class)) {
            return null;
        }
        Class<?> cls = (Class<?>) arg;
        if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
            return null;
        }
        try {
            // Requires a no-argument constructor. getDeclaredConstructor also finds a private one,
            // but newInstance on it throws, and that surfaces as a RuntimeException.
            return (T) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + cls.getName(), e);
        }
    }
}
