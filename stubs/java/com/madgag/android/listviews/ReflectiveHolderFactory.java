/*
 * Stand-in for madgag android-listviews' ReflectiveHolderFactory (com.madgag.android.listviews, not
 * served by any registry): creates a row's ViewHolder through the holder class's public constructor
 * that takes the row View followed by the extra arguments given here.
 */
package com.madgag.android.listviews;

import android.view.View;

import java.lang.reflect.Constructor;

public class ReflectiveHolderFactory<T> {

    private final Constructor<? extends ViewHolder<T>> mConstructor;
    private final Object[] mArgs;

    private ReflectiveHolderFactory(Constructor<? extends ViewHolder<T>> constructor, Object[] args) {
        mConstructor = constructor;
        mArgs = args;
    }

    @SuppressWarnings("unchecked")
    public static <T> ReflectiveHolderFactory<T> reflectiveFactoryFor(Class<? extends ViewHolder<T>> holderClass,
                                                                      Object... args) {
        for (Constructor<?> constructor : holderClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length != args.length + 1 || !types[0].isAssignableFrom(View.class)) {
                continue;
            }
            boolean matches = true;
            for (int i = 0; i < args.length; i++) {
                matches &= types[i + 1].isInstance(args[i]);
            }
            if (matches) {
                return new ReflectiveHolderFactory<>((Constructor<? extends ViewHolder<T>>) constructor, args);
            }
        }
        throw new IllegalArgumentException(holderClass.getName() + " has no public constructor (View, ...) for the given arguments");
    }

    public ViewHolder<T> createViewHolderFor(View view) {
        Object[] constructorArgs = new Object[mArgs.length + 1];
        constructorArgs[0] = view;
        System.arraycopy(mArgs, 0, constructorArgs, 1, mArgs.length);
        try {
            return mConstructor.newInstance(constructorArgs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mConstructor.getDeclaringClass().getName(), e);
        }
    }
}
