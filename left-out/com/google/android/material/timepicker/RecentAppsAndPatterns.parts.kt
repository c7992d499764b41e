// Library-internal parts of com/google/android/material/timepicker/RecentAppsAndPatterns.kt (key-event, coroutine,
// lifecycle and focus-search internals of the libraries): moved here unchanged; they use
// non-public library members and no app code reaches them. RecentAppsAndPatterns.kt keeps loadRecentApps,
// seedRecentApps, appendUsageApps and createPattern.

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.Window
import androidx.lifecycle.s0_2
import e7.b0_2
import e7.c0_2
import e7.d0_2
import e7.d1_2
import e7.e0_2
import e7.h1_2
import e7.j0_2
import e7.p0_2
import e7.q_2
import e7.r_2
import e7.s_2
import e7.t0_2
import e7.t_2
import e7.v_2
import e7.x0_2
import e7.y0_2
import e7.z_2
import i0.c1_2
import i0.n1_2
import i0.o_2
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import w6.p_2

// class RecentAppsAndPatterns : i0.n1_2 (the view-property-animator listener), members:
abstract class RecentAppsAndPatterns : n1_2 {
    /**
     * Only checks that parent is non-null and then returns null, so every call either throws from
     * o or yields null.
     */
    open fun y(parent: androidx.activity.n_2, s : Any?): h2.f_2? {
        o(parent, "context")
        return null
    }

    abstract fun K(v: Int): View?
    abstract fun L(): Boolean
    abstract fun M(action: Int, data: Intent?): Any?
    abstract fun P(thread: i2.g_2, reason: Thread)
    abstract fun O(borrow: i2.g_2, state: i2.g_2)
    abstract fun r(adapter: androidx.activity.n_2, item: Any?): Intent
    abstract fun i(page: i2.h_2, oldState: i2.c_2, targetState: i2.c_2): Boolean
    abstract fun j(page: i2.h_2, drawable: Any?, value: Any?): Boolean
    abstract fun k(page: i2.h_2, action: i2.g_2, delay: i2.g_2): Boolean

    open abstract fun u(p1: Float, p2: Float, p3: e4.u_2)

    // companion object members:
    companion object {

        // Set once the reflective lookup of the action bar's onMenuKeyEvent method has run,
        // whether or not it succeeded, so t tries the lookup at most once.
        @JvmField
        var e = false

        // Cached onMenuKeyEvent method found by that lookup, or null when the action bar class has
        // no such method; t reads it only after e is true.
        @JvmField
        var f: Method? = null

        // Set once the reflective lookup of Dialog's mOnKeyListener field has run, successful or
        // not, so t does not repeat it.
        @JvmField
        var g = false

        // Cached, accessible mOnKeyListener field, or null when the lookup threw
        // NoSuchFieldException.
        @JvmField
        var h: Field? = null

        @JvmStatic
        fun s(root: View, event: KeyEvent): Boolean {
            // loads these classes; the values are not used
            i0.d1_2.a
            // Stays false on API 28 and above, so there the method always reports the event as not
            // handled.
            var handled = false
            if (Build.VERSION.SDK_INT < 28) {
                c1_2.d
                // The per-root manager is kept as a view tag and created lazily with all three
                // fields cleared, so its state lives as long as the root view.
                var unhandledKeyManager = root.getTag(R.id.tag_unhandled_key_event_manager) as c1_2?
                if (unhandledKeyManager == null) {
                    unhandledKeyManager = c1_2()
                    unhandledKeyManager.a = null
                    unhandledKeyManager.b = null
                    unhandledKeyManager.c = null
                    root.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyManager)
                }

                // c holds a weak reference to the last event seen; the same KeyEvent instance
                // passed again skips all the work below and returns false.
                val lastEvent = unhandledKeyManager.c
                if (lastEvent == null || lastEvent.get() !== event) {
                    unhandledKeyManager.c = WeakReference(event)

                    if (unhandledKeyManager.b == null) {
                        unhandledKeyManager.b = SparseArray()
                    }

                    // b maps key codes to weak references of views, so the lookup below uses
                    // event.keyCode as its key.
                    val savedCurrentView = unhandledKeyManager.b
                    var currentReceiver: WeakReference<*>? = null
                    // On key up the saved entry for that key code is taken and removed, so a
                    // down/up pair is matched once; other actions only read the entry with get and
                    // leave it in place.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val recentViewIndex = savedCurrentView.indexOfKey(event.keyCode)
                        if (recentViewIndex >= 0) {
                            currentReceiver = savedCurrentView.valueAt(recentViewIndex) as WeakReference<*>?
                            savedCurrentView.removeAt(recentViewIndex)
                        }
                    }
                    if (currentReceiver == null) {
                        currentReceiver = savedCurrentView.get(event.keyCode) as WeakReference<*>?
                    }
                    if (currentReceiver != null) {
                        val targetView = currentReceiver.get() as View?
                        if (targetView != null && targetView.isAttachedToWindow) {
                            val receivers = targetView.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (receivers != null) {
                                val lastIndex = receivers.size - 1
                                if (lastIndex >= 0) {
                                    androidx.activity.DrawMath.v(receivers[lastIndex])
                                    throw NullPointerException()
                                }
                            }
                        }
                        // handled becomes true whenever a saved entry existed for the key code,
                        // even when its view has been collected or is no longer attached.
                        handled = true
                    }
                }
            }
            return handled
        }

        @JvmStatic
        fun t(dispatcher: o_2?,
              target: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            // With no dispatcher nothing can handle the event; on API 28 and above the dispatcher
            // alone decides.
            if (dispatcher == null) return false
            if (Build.VERSION.SDK_INT >= 28) return dispatcher.b(event)
            // For an Activity the order is: user-interaction callback, the MENU key to the action
            // bar, the window's superDispatchKeyEvent, i0.d1_2.c on the decor view, and finally
            // KeyEvent.dispatch with the Activity as receiver.
            if (callback is Activity) {
                val callback1 = callback as Activity
                callback1.onUserInteraction()
                val win = callback1.window
                if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val ab = callback1.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && ab != null) {
                        // The lookup runs only on the first MENU key press; later presses reuse f.
                        if (!e) {
                            try {
                                f = ab.javaClass.getMethod("onMenuKeyEvent",
                                        KeyEvent::class.java)
                            } catch (ex: NoSuchMethodException) {
                                // method not available
                            }

                            e = true
                        }
                        val menuKeyMethod = f
                        if (menuKeyMethod != null) {
                            try {
                                // A null or false result, or a reflection failure, falls through
                                // to the normal window dispatch.
                                val handled = menuKeyMethod
                                        .invoke(ab, event) as Boolean?
                                if (handled != null && handled) {
                                    return true
                                }
                            } catch (ex: IllegalAccessException) {
                            } catch (ex: InvocationTargetException) {
                            }

                        }
                    }
                }
                return if (win.superDispatchKeyEvent(
                        event) || i0.d1_2.c(
                        win.decorView, event)) true else event.dispatch(callback1,
                        win.decorView?.keyDispatcherState,
                        callback1)
            } else if (callback is Dialog) {
                // For a Dialog, its private key listener is read by reflection and consulted
                // before the window; a listener that consumes the key makes this return true.
                val dialog = callback
                if (!g) {
                    try {
                        h = Dialog::class.java
                                .getDeclaredField("mOnKeyListener")
                        h!!.isAccessible = true
                    } catch (ex: NoSuchFieldException) {
                        // field not available
                    }

                    g = true
                }
                var keyListener: DialogInterface.OnKeyListener? = null
                val keyListenerField = h
                if (keyListenerField != null) {
                    try {
                        keyListener = keyListenerField.get(
                                dialog) as DialogInterface.OnKeyListener?
                    } catch (ex: IllegalAccessException) { }

                }
                // With no listener, or one that returns false, the event goes through the dialog's
                // window and decor view, and then KeyEvent.dispatch with the dialog as receiver.
                if (keyListener == null || !keyListener.onKey(dialog,
                                event.keyCode, event)) {
                    val win = dialog.window!!
                    return if (win.superDispatchKeyEvent(
                            event) || i0.d1_2.c(
                            win.decorView, event)) true else event.dispatch(dialog,
                            win.decorView?.keyDispatcherState, dialog)
                }
                return true
            }
            // For any other callback, i0.d1_2.c on the target view is tried first and the
            // dispatcher is used when that returns false.
            return target != null && i0.d1_2.c(target, event) || dispatcher.b(event)
        }

        @JvmStatic
        fun R(task: c0_2, delegate: q6.e_2, undispatched: Boolean) {
            // The task's state is read once; an exception from it becomes a value built by
            // m4.k_2.g, otherwise f extracts the normal result, and either one is what the
            // continuation receives.
            val state = task.h()
            val exception = task.d(state)
            val answer: Any?
            if (exception != null) {
                answer = m4.k_2.g(exception)
            } else {
                answer = task.f(state)
            }
            // In the undispatched case delegate must be a g7.f_2; its inner continuation i is
            // resumed directly on this thread rather than through the dispatcher.
            if (undispatched) {
                m(delegate, "null cannot be cast to non-null type kotlinx.coroutines.internal.DispatchedContinuation<T of kotlinx.coroutines.DispatchedTaskKt.resume>")
                val cont = delegate as g7.f_2
                val actual = cont.i
                val context = actual.context
                // g7.a_2.d installs cont.k into the context and returns the previous value; the
                // finally block restores it, unless a non-null completion from m4.k_2.G returns
                // false from K().
                val oldValue = g7.a_2.d(context, cont.k)
                val undispatchedCompletion: h1_2?
                if (oldValue !== g7.a_2.e) {
                    undispatchedCompletion = m4.k_2.G(actual, context, oldValue)
                } else {
                    undispatchedCompletion = null
                }
                try {
                    actual.e(answer)
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.K()) {
                        g7.a_2.a(context, oldValue)
                    }
                }

            } else {

                // In the dispatched case the delegate itself is resumed and handles any
                // dispatching.
                delegate.e(answer)
            }
        }

        @JvmStatic
        fun Q(value: Any?): Any? {
            // An e7.k_2 wrapper is turned into a value built by m4.k_2.g from its a field; any
            // other value passes through unchanged.
            return if (value is e7.k_2) m4.k_2.g(value.a) else value
        }

        @JvmStatic
        fun G(
                scope: t_2, context: j0_2,
                block: p_2): d1_2 {
            // The scope's context is combined with the given context; the default dispatcher
            // d0_2.a is added only when the result is not already that dispatcher and holds no
            // q6.f_2.e element.
            val newContext = m4.k_2.k(scope.d(), context, true)
            val defaultDispatcher: h7.d_2 = d0_2.a
            val coroutineContext = if (newContext !== defaultDispatcher && newContext.h(q6.f_2.e) == null)
                newContext.g(defaultDispatcher)
            else
                newContext
            // The coroutine is built with the new context and started at once with J(1, ...) on
            // block; the caller receives it as the handle.
            val newCoroutine = d1_2(coroutineContext, true)
            newCoroutine.J(1, newCoroutine, block)
            return newCoroutine
        }

        @JvmStatic
        fun U(block: p_2,
              receiver: e7.a_2, completion: e7.a_2) {
            try {
                // The block is bound to receiver and completion by q, intercepted by D, and then
                // resumed with o6.f_2.a through g7.a_2.b.
                g7.a_2.b(D(q(receiver, completion, block)), o6.f_2.a, null)
            } catch (t: Throwable) {
                // Any throwable is first delivered to completion as a failure value and then
                // rethrown, so both the caller and completion observe it.
                completion.e(m4.k_2.g(t))
                throw t
            }

        }

        @JvmStatic
        fun W(t: y0_2, block: p_2, cont: q6.e_2): Any? {
            // compute new context
            val oldContext = cont.context
            val hasCopyableElements = false
            val newContext = if (!hasCopyableElements) {
                // hasCopyableElements is false here, so the new context is always oldContext.g(t).
                oldContext.g(t)
            } else {
                m4.k_2.k(oldContext, t, false)
            }
            // always check for cancellation of new context
            val job = newContext.h(r_2.f) as p0_2?
            if (job != null && !job.a()) {
                // A job in the new context whose a() returns false stops the block before it runs,
                // and the exception from x0_2.r() is thrown.
                throw (job as x0_2).r()
            }
            // new context is the same as the old one
            if (newContext === oldContext) {
                // With an identical context no switch is needed, so a g7.r_2 scope wraps cont and
                // the block runs directly in it.
                val scopeCoroutine = g7.r_2(cont, newContext)
                return m4.k_2.C(scopeCoroutine, scopeCoroutine, block)
            }
            val interceptorKey = q6.f_2.e
            // Different q6.f_2.e elements in the two contexts mean the block must be dispatched
            // and the caller may have to suspend.
            if (!c(newContext.h(interceptorKey), oldContext.h(interceptorKey))) {
                // the dispatcher differs: dispatch the block to it
                val coroutine = b0_2(cont, newContext)
                U(block, coroutine, coroutine)
                // The decision field is arbitrated with compare-and-set: 0 means undecided, and
                // swapping it to 1 suspends the caller; 2 means the block already finished, so its
                // result is unwrapped and returned, or its failure is thrown. Any other non-zero
                // value throws.
                while (true) {
                    val decisionUpdater = b0_2.i
                    val decision = decisionUpdater.get(coroutine)
                    if (decision != 0) {
                        if (decision != 2) {
                            throw IllegalStateException("Already suspended".toString())
                        }
                        val result = v_2.p(coroutine.u())
                        if (result is e7.k_2) {
                            throw result.a
                        }
                        return result
                    }
                    if (decisionUpdater.compareAndSet(coroutine, 0, 1)) {
                        return r6.a_2.COROUTINE_SUSPENDED
                    }
                }
            }
            // same dispatcher: run the block undispatched
            val coroutine = h1_2(cont, newContext)
            val coroutineContext = coroutine.g
            val oldValue = g7.a_2.d(coroutineContext, null)
            try {
                return m4.k_2.C(coroutine, coroutine, block)
            } finally {
                g7.a_2.a(coroutineContext, oldValue)
            }
        }

        // Returns the boxed class for a primitive class, otherwise the class itself.
        @JvmStatic
        fun w(b: b7.b_2<*>): Class<*> {
            // Primitive classes map to their wrapper classes by name; for example int gives
            // java.lang.Integer and void gives java.lang.Void, while a non-primitive class is
            // returned as is.
            o(b, "<this>")
            val jClass = (b as x6.b_2<*>).a()
            if (!jClass.isPrimitive) {
                return jClass
            }

            when (jClass.getName()) {
                "boolean" -> return java.lang.Boolean::class.java
                "byte" -> return java.lang.Byte::class.java
                "short" -> return java.lang.Short::class.java
                "int" -> return java.lang.Integer::class.java
                "long" -> return java.lang.Long::class.java
                "char" -> return java.lang.Character::class.java
                "float" -> return java.lang.Float::class.java
                "double" -> return java.lang.Double::class.java
                "void" -> return java.lang.Void::class.java
            }
            return jClass
        }

        @JvmStatic
        fun V(propertyName: String) {
            // Builds the message "lateinit property <name> has not been initialized" and trims the
            // stack with T before throwing, so the trace starts at the caller.
            val message = q4.a_2.c("lateinit property ", propertyName, " has not been initialized")
            val exception = androidx.fragment.app.t_2(message)
            T(RecentAppsAndPatterns::class.java.name, exception)
            throw exception
        }

        // Throws a NullPointerException with no message on null; T strips this class's frames from
        // it first.
        @JvmStatic
        fun l(value: Any?) {
            if (value == null) {
                val exception = NullPointerException()
                T(RecentAppsAndPatterns::class.java.name, exception)
                throw exception
            }
        }

        // Same as l, but uses message as the exception text; a null message is allowed.
        @JvmStatic
        fun m(value: Any?, message: String?) {
            if (value == null) {
                val exception = NullPointerException(message)
                T(RecentAppsAndPatterns::class.java.name, exception)
                throw exception
            }
        }

        // Appends " must not be null" to message, so a message of "view" gives "view must not be
        // null".
        @JvmStatic
        fun n(value: Any?, message: String) {
            if (value == null) {
                val exception = NullPointerException(message + " must not be null")
                T(RecentAppsAndPatterns::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun o(value: Any?, parameterName: String) {
            if (value == null) {
                // The caller is found from the current thread's stack: frames are skipped until
                // the first frame of this class, then past all consecutive frames of this class,
                // and the next frame names the method that received the null.
                val stackTrace = Thread.currentThread().stackTrace
                val className = RecentAppsAndPatterns::class.java.name
                var index = 0
                // find the first frame of this class, then the first frame after it
                while (stackTrace[index].className != className) index++
                while (stackTrace[index].className == className) index++
                val element = stackTrace[index]
                // For example, a caller Foo.bar with parameterName "context" produces "Parameter
                // specified as non-null is null: method Foo.bar, parameter context".
                val paramName = element.className + "." + element.methodName + ", parameter " + parameterName
                val exception = NullPointerException("Parameter specified as non-null is null: method $paramName")
                T(RecentAppsAndPatterns::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun D(continuation: q6.e_2): q6.e_2 {
            o(continuation, "<this>")
            val impl = continuation as? s6.c_2
            if (impl != null) {
                // The intercepted continuation is cached in impl.g, so the interceptor is looked
                // up only on the first call for each continuation.
                var intercepted = impl.g
                if (intercepted == null) {
                    val context = impl.f
                    l(context)
                    val interceptor = context.h(q6.f_2.e) as q6.g_2?
                    intercepted = if (interceptor != null) {
                        // With an interceptor the continuation is wrapped in g7.f_2; without one,
                        // impl itself is cached and returned.
                        g7.f_2(interceptor as q_2, impl)
                    } else {
                        impl
                    }
                    impl.g = intercepted
                }
                return intercepted
            }
            // A continuation that is not an s6.c_2 cannot be intercepted here and is returned
            // unchanged.
            return continuation
        }

        @JvmStatic
        fun E(job: p0_2, onCancelling: Boolean, handler: t0_2, mask: Int): e0_2 {
            // Bit 1 of mask forces cancelling to false and bit 2 sets invokeImmediately; for
            // example mask 3 gives false and true, and mask 0 keeps onCancelling and gives false.
            val cancelling = if ((mask and 1) != 0) false else onCancelling
            val invokeImmediately = (mask and 2) != 0
            return (job as x0_2).y(cancelling, invokeImmediately, handler)
        }

        @JvmStatic
        fun d(scope: g7.c_2, block: p_2): z_2 {
            // Works like G, but combines the scope's context with q6.k_2.e instead of a
            // caller-supplied one and returns a z_2.
            val newContext = m4.k_2.k(scope.d(), q6.k_2.e, true)
            val defaultDispatcher: h7.d_2 = d0_2.a
            val coroutineContext = if (newContext !== defaultDispatcher && newContext.h(q6.f_2.e) == null)
                newContext.g(defaultDispatcher)
            else
                newContext
            val newCoroutine = z_2(coroutineContext, true)
            newCoroutine.J(1, newCoroutine, block)
            return newCoroutine
        }

        @JvmStatic
        fun q(receiver: Any?, completion: q6.e_2, block: p_2): q6.e_2 {
            // completion must be non-null; block must be an s6.a_2, whose a binds receiver and
            // completion into a new continuation.
            o(completion, "completion")
            return (block as s6.a_2).a(receiver, completion)
        }

        @JvmStatic
        fun A(context: q6.j_2, exception: Throwable) {
            var reported = exception
            // handle CoroutineExceptionHandler
            try {
                // The r_2.e element of the context is used when present, and once it returns,
                // nothing further is reported.
                val handler = context.h(r_2.e) as s_2?
                if (handler != null) {
                    (handler as f7.b_2).d(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // handler threw an exception
                if (exception !== t) {
                    val tempException = RuntimeException("Exception while trying to handle coroutine exception", t)
                    m4.k_2.b(tempException, exception)
                    reported = tempException
                }
                m4.k_2.o(context, reported)
                return
            }
            // With no handler in the context, the exception goes straight to m4.k_2.o.
            m4.k_2.o(context, exception)
        }

        @JvmStatic
        fun N(base: q6.j_2, context: q6.j_2): q6.j_2 {
            o(context, "context")
            // Adding q6.k_2.e returns base as is; any other context is folded onto base with
            // q6.c_2.h.
            return if (context !== q6.k_2.e) context.b(base, q6.c_2.h) as q6.j_2 else base
        }

        @JvmStatic
        fun v(owner: androidx.lifecycle.r_2): z0.c_2 {
            // owner must also be an s0_2; its f() is passed along with owner to build the z0.c_2.
            return z0.c_2(owner, (owner as s0_2).f())
        }

        // Directions: 17 = FOCUS_LEFT, 33 = FOCUS_UP, 66 = FOCUS_RIGHT, 130 = FOCUS_DOWN.
        @JvmStatic
        fun F(direction: Int, source: Rect, destination: Rect): Boolean {
            // The destination counts only if it lies further in the direction than the source on
            // both edges. For example, with direction 66, source left 0 right 10 and destination
            // left 20 right 30, both tests pass; a destination of left 5 right 8 fails because 8 <
            // 10.
            return when (direction) {
                17 -> (source.right > destination.right || source.left >= destination.right) && source.left > destination.left
                33 -> (source.bottom > destination.bottom || source.top >= destination.bottom) && source.top > destination.top
                66 -> (source.left < destination.left || source.right <= destination.left) && source.right < destination.right
                130 -> (source.top < destination.top || source.bottom <= destination.top) && source.bottom < destination.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // Distance along the direction from the source edge to the near edge of the destination.
        @JvmStatic
        fun H(direction: Int, source: Rect, destination: Rect): Int {
            // For example, with direction 17, source.left 50 and destination.right 30, the
            // distance is 20.
            val distance = when (direction) {
                17 -> source.left - destination.right
                33 -> source.top - destination.bottom
                66 -> destination.left - source.right
                130 -> destination.top - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Overlapping rects give a negative distance, which is clamped to 0.
            return Math.max(0, distance)
        }

        // Map capacity for the expected number of entries.
        @JvmStatic
        fun I(expectedSize: Int): Int {
            // Negative sizes are returned unchanged. Sizes 0 to 2 get one extra slot, so 2 gives
            // 3. Larger sizes are divided by 0.75 plus 1 and truncated, so 10 gives 14. Sizes from
            // 1073741824 upward give Int.MAX_VALUE.
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        // Distance between the centers across the direction.
        @JvmStatic
        fun J(direction: Int, source: Rect, destination: Rect): Int {
            return when (direction) {
                // Centers use integer division. For example, with direction 17, a source with top
                // 0 and height 20 has center 10, and a destination with top 30 and height 10 has
                // center 35, which gives 25.
                17, 66 -> Math.abs(source.height() / 2 + source.top - (destination.height() / 2 + destination.top))
                33, 130 -> Math.abs(source.width() / 2 + source.left - (destination.width() / 2 + destination.left))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun S(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round on a Float returns Int; halves round up, so 2.5 gives 3 and -2.5 gives
            // -2, and infinities clamp to the Int range.
            return Math.round(value)
        }

        // Drops the stack frames up to and including the last one of the given class.
        @JvmStatic
        fun T(className: String, exception: RuntimeException) {
            val stackTrace = exception.stackTrace
            val size = stackTrace.size
            var lastIndex = -1
            // The whole trace is scanned so the last matching frame wins. For example, frames [A,
            // X, X, B] with className X give lastIndex 2, and only [B] is kept. With no match,
            // lastIndex becomes 0 and the trace is kept whole.
            for (index in 0 until size) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            lastIndex++
            exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, size)
        }

        @JvmStatic
        fun c(first: Any?, second: Any?): Boolean {
            // Null-safe equality: two nulls are equal, and otherwise first.equals decides.
            return if (first == null) second == null else first.equals(second)
        }

        // Whether the first rect beats the second as the next focus in the direction.
        @JvmStatic
        fun e(direction: Int, source: Rect, first: Rect, second: Rect): Boolean {
            // first wins only when it lies in the source's beam and second does not; if both or
            // neither are in the beam, this returns false.
            val firstInBeam = g(direction, source, first)
            val secondInBeam = g(direction, source, second)
            if (secondInBeam || !firstInBeam) {
                return false
            }
            when (direction) {
                // A second rect that has not fully cleared the source's edge in the direction
                // loses to the in-beam first at once.
                17 -> if (source.left < second.right) return true
                33 -> if (source.top < second.bottom) return true
                66 -> if (source.right > second.left) return true
                130 -> if (source.bottom > second.top) return true
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // For up and down, first still wins if its near-edge distance is less than the
            // distance to second's far edge, with a minimum of 1. For example, with direction 130
            // and source.bottom 100, a first top of 150 gives 50 and a second bottom of 300 gives
            // 200, so first wins. Left and right return true.
            if (direction != 17 && direction != 66) {
                val distance = H(direction, source, first)
                val farEdgeDistance = when (direction) {
                    17 -> source.left - second.left
                    33 -> source.top - second.top
                    66 -> second.right - source.right
                    130 -> second.bottom - source.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                return distance < Math.max(1, farEdgeDistance)
            }
            return true
        }

        // Whether the destination overlaps the source across the direction.
        @JvmStatic
        fun g(direction: Int, source: Rect, destination: Rect): Boolean {
            return when (direction) {
                // The edge comparisons are inclusive, so a destination that only touches the
                // source's top or bottom edge still counts as overlapping.
                17, 66 -> destination.bottom >= source.top && destination.top <= source.bottom
                33, 130 -> destination.right >= source.left && destination.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun p(input: FileInputStream, output: FileOutputStream) {
            // Copies in chunks of 8192 bytes until read returns -1; neither stream is closed here,
            // so the caller owns both.
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }
    }
}

