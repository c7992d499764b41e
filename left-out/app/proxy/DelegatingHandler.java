/*
 * Forwards each call on a dynamic proxy to the wrapped settings presenter by reflection. The
 * called method is looked up again through the wrapped object's class loader, so the target's own
 * copy of the declaring class is used. The result, or the exception the target throws, goes back
 * to the proxy's caller.
 */
package app.proxy;

import app.settings.SettingsPresenter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingHandler implements InvocationHandler {
    public final Object target;
    public DelegatingHandler(SettingsPresenter target) {
        this.target = target;
    }
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object realTarget = this.target;
        Class<?> realClass = realTarget.getClass();
        ClassLoader realLoader = realClass.getClassLoader();
        try {
            Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, realLoader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            Method realMethod = declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
            return realMethod.invoke(realTarget, args);
        } catch (InvocationTargetException ite) {
            // Unwrapping rethrows the target's own exception, so proxy callers never see the
            // reflection wrapper.
            throw ite.getTargetException();
        } catch (ReflectiveOperationException roe) {
            throw new RuntimeException("Reflection failed for method " + method, roe);
        }
    }
}
