/*
 * Describes a reflected member that is called with an argument array and exposes its parameter
 * types, return type and varargs flag. The nested check rejects an array whose length differs from
 * the parameter count.
 */
package app.util.format;

import Tc.m_2;

import callables.CallableUtils;

import messages.ArgumentMessages;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface ReflectedCallable<M extends Member> {
    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    M getMember();

    List<Type> getParameterTypes();

    Type getReturnType();

    boolean isVarargs();

    public static final class ArgumentChecks {
        public static <M extends Member> void checkArgumentCount(ReflectedCallable<? extends M> callable, Object[] args) {
            m_2.e(args, "args");
            // The count must match exactly and isVarargs is not consulted; e.g. 2 expected with 3
            // given throws IllegalArgumentException naming both counts.
            if (CallableUtils.parameterCount(callable) != args.length) {
                throw new IllegalArgumentException(ArgumentMessages.build(new StringBuilder("Callable expects ").append(CallableUtils.parameterCount(callable)).append(" arguments, but "), args.length, " were provided."));
            }
        }
    }
}
