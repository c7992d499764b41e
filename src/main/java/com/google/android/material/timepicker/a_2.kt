package com.google.android.material.timepicker

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.Base64
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.lifecycle.s0_2
import apps.RunningApps
import com.lw.revolutionarylauncher3.R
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
import java.util.HashSet
import java.util.LinkedList
import model.AppEntry
import pattern.*
import app.theme.AppContainer
import app.theme.Preferences
import w6.p_2

@Suppress("FunctionName", "UNCHECKED_CAST")
abstract class a_2 : n1_2 {
    open fun y(parent: androidx.activity.n_2, s : Any?): h2.f_2? {
        // The parent is checked for null, and null is always returned.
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

    override fun onAnimationStart(animation: View?) {

    }

    override fun onAnimationCancel(animation: View?) {

    }



    companion object {

        /**
         * e guards the one-time lookup of f, and g guards the one-time lookup of h. Both flags
         * stay set even when the lookup finds nothing.
         */
        @JvmField
        var e = false

        @JvmField
        var f: Method? = null

        @JvmField
        var g = false

        @JvmField
        var h: Field? = null

        @JvmStatic
        fun s(root: View, event: KeyEvent): Boolean {
            // loads these classes; the values are not used
            i0.d1_2.a
            var handled = false
            // Only below API 28 is anything tracked; on API 28 and later this always returns
            // false.
            if (Build.VERSION.SDK_INT < 28) {
                c1_2.d
                var unhandledKeyManager = root.getTag(R.id.tag_unhandled_key_event_manager) as c1_2?
                if (unhandledKeyManager == null) {
                    unhandledKeyManager = c1_2()
                    unhandledKeyManager.a = null
                    unhandledKeyManager.b = null
                    unhandledKeyManager.c = null
                    root.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyManager)
                }

                val lastEvent = unhandledKeyManager.c
                // The same KeyEvent object seen again is matched by identity through the weak
                // reference and skipped, so a repeated dispatch of one event returns false.
                if (lastEvent == null || lastEvent.get() !== event) {
                    unhandledKeyManager.c = WeakReference(event)

                    if (unhandledKeyManager.b == null) {
                        unhandledKeyManager.b = SparseArray()
                    }

                    val savedCurrentView = unhandledKeyManager.b
                    var currentReceiver: WeakReference<*>? = null
                    // On key up the saved receiver for that key code is removed, so the mapping
                    // lasts only for a single press and release.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val recentViewIndex = savedCurrentView.indexOfKey(event.keyCode)
                        if (recentViewIndex >= 0) {
                            currentReceiver = savedCurrentView.valueAt(recentViewIndex) as WeakReference<*>?
                            savedCurrentView.removeAt(recentViewIndex)
                        }
                    }
                    // For other actions, or when key up found nothing, the receiver is looked up
                    // without removing it.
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
                                    androidx.activity.i_2.v(receivers[lastIndex])
                                    throw NullPointerException()
                                }
                            }
                        }
                        // The event counts as handled whenever a receiver was saved for the key
                        // code, even if its view is gone or detached.
                        handled = true
                    }
                }
            }
            return handled
        }

        @JvmStatic
        fun t(dispatcher: o_2?,
              target: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            if (dispatcher == null) return false
            // From API 28 all dispatch goes through dispatcher.b, and the Activity and Dialog
            // paths below are never taken.
            if (Build.VERSION.SDK_INT >= 28) return dispatcher.b(event)
            if (callback is Activity) {
                val callback1 = callback as Activity
                // onUserInteraction runs before any dispatch, including when the menu key is
                // consumed by the action bar.
                callback1.onUserInteraction()
                val win = callback1.window
                if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val ab = callback1.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && ab != null) {
                        // The reflective lookup is attempted once per process. e is set even when
                        // the method is missing, so a failed lookup is not retried.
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
                                // A null or false result, or an exception while invoking, falls
                                // through to normal window dispatch.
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
                // Dispatch order: the window first, then i0.d1_2.c on the decor view, and finally
                // KeyEvent.dispatch to the activity's own key callbacks.
                return if (win.superDispatchKeyEvent(
                        event) || i0.d1_2.c(
                        win.decorView, event)) true else event.dispatch(callback1,
                        win.decorView?.keyDispatcherState,
                        callback1)
            } else if (callback is Dialog) {
                val dialog = callback
                // The field lookup is attempted once. g is set even on failure, so h stays null
                // and the listener step is skipped from then on.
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
                // The dialog's key listener gets the first chance; if it consumes the key, true is
                // returned without reaching the window.
                if (keyListener == null || !keyListener.onKey(dialog,
                                event.keyCode, event)) {
                    // A dialog without a window throws here.
                    val win = dialog.window!!
                    return if (win.superDispatchKeyEvent(
                            event) || i0.d1_2.c(
                            win.decorView, event)) true else event.dispatch(dialog,
                            win.decorView?.keyDispatcherState, dialog)
                }
                return true
            }
            // For other callbacks, the target view is tried through i0.d1_2.c before falling back
            // to dispatcher.b; a null target skips straight to the dispatcher.
            return target != null && i0.d1_2.c(target, event) || dispatcher.b(event)
        }

        // Saves up to 8 icon entries as "base64(label)##component##user//".
        @JvmStatic
        fun B(apps : List<AppEntry>, prefs : Preferences) {
            // Nothing is written when a saved list already exists, so this only seeds an empty
            // preference.
            if (prefs.recentApps() == null) {
                val myList = StringBuilder()
                var size = 0
                var i = 0
                while (i < apps.size && size < 8) {
                    val app = apps[i]
                    // Entries failing any check are skipped and do not count toward the limit of
                    // 8. A null type throws instead of being skipped.
                    if (app.type!! == "ICON"
                            && app.user != null && !app.user!!.isEmpty() && app.user!!.trim { it <= ' ' } != ""
                            && app.component != null && !app.component!!.isEmpty() && app.component!!.trim { it <= ' ' } != ""
                            && app.label != null && !app.label!!.isEmpty() && app.label!!.trim { it <= ' ' } != "") {

                        // Base64.DEFAULT output ends with a newline, which becomes part of the
                        // stored label field.
                        val buff = Base64.encode(app.label!!.toByteArray(), Base64.DEFAULT)
                        val componet = app.component!!
                        val user = app.user!!
                        myList.append(String(buff)).append("##").append(componet).append("##").append(user).append("//")
                        size++
                    }

                    i++
                }
                prefs.setString(R.string.pref_key__recent_apps, myList.toString())
            }
        }

        @JvmStatic
        fun x(prefs: Preferences): LinkedList<AppEntry> {
            var myList = LinkedList<AppEntry>()
            val apps = prefs.recentApps()

            if (apps != null) {
                // Entries are split on "//" and trailing empty pieces are dropped. Any piece
                // without exactly three non-blank "##" fields is ignored.
                val itemSet = apps.split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (itemStr in itemSet) {
                    val item = itemStr.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    if (item.size == 3 && !item[2].isEmpty() && item[2].trim { it <= ' ' } != ""
                            && !item[1].isEmpty() && item[1].trim { it <= ' ' } != ""
                            && !item[0].isEmpty() && item[0].trim { it <= ' ' } != ""
                            ) {
                        val entry = AppEntry()
                        val nameBytes = Base64.decode(item[0], Base64.DEFAULT)
                        // Both toByteArray and String(ByteArray) use UTF-8 in Kotlin, so the label
                        // round-trips unchanged.
                        val name = String(nameBytes)
                        entry.label = name
                        entry.component = item[1]
                        entry.user = item[2]
                        myList.add(entry)
                    }
                }
            } else {
                // With nothing saved yet, running apps seed the preference and are then parsed
                // back. If there are no running apps, nothing is saved and an empty list is
                // returned.
                val runningAppList = RunningApps.instance.getList()
                if (runningAppList != null && runningAppList.size > 0) {
                    B(runningAppList, prefs)
                    val savedApps = prefs.recentApps()
                    myList = LinkedList<AppEntry>()
                    if (savedApps != null) {
                        val itemSet = savedApps.split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (itemStr in itemSet) {
                            val item = itemStr.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                            if (item.size == 3 && !item[2].isEmpty() && item[2].trim { it <= ' ' } != ""
                                    && !item[1].isEmpty() && item[1].trim { it <= ' ' } != ""
                                    && !item[0].isEmpty() && item[0].trim { it <= ' ' } != ""
                                    ) {
                                val entry = AppEntry()
                                val nameBytes = Base64.decode(item[0], Base64.DEFAULT)
                                val name = String(nameBytes)
                                entry.label = name
                                entry.component = item[1]
                                entry.user = item[2]
                                myList.add(entry)
                            }
                        }
                    }
                }
            }

            return myList
        }

        @JvmStatic
        fun C(
                addedComponents: HashSet<String>,
                builder: StringBuilder,
                excludedComponents: HashSet<String>?) {
            var excludedComponents = excludedComponents
            if (excludedComponents == null) {
                excludedComponents = HashSet()
            }
            // With no usage data loaded yet, the builder and set are left untouched.
            val usageItems = AppContainer.getInstance().appUsage.value as List<AppEntry>?
            if (usageItems == null) return
            for (i in usageItems.indices) {
                // Components already added or explicitly excluded are skipped. addedComponents is
                // updated in place, so the caller sees every component appended here.
                if (!addedComponents.contains(usageItems[i].componentKey())
                        && !excludedComponents.contains(usageItems[i].componentKey())) {
                    // The label is encoded before the other checks, so a usage entry with a null
                    // label throws rather than being skipped.
                    val buffStr = String(Base64.encode(usageItems[i].label!!.toByteArray(), Base64.DEFAULT))
                    if (usageItems[i].user != null && !usageItems[i].user!!.isEmpty() && usageItems[i].user!!.trim { it <= ' ' } != ""
                            && usageItems[i].component != null && !usageItems[i].component!!.isEmpty() && usageItems[i].component!!.trim { it <= ' ' } != ""
                            && !buffStr.isEmpty() && buffStr.trim { it <= ' ' } != "") {
                        builder.append(buffStr).append("##").append(usageItems[i].component).append("##").append(usageItems[i].user).append("//")
                        addedComponents.add(usageItems[i].componentKey())
                        // The limit counts entries already in addedComponents before this call,
                        // not only those appended here.
                        if (addedComponents.size >= 8) break
                    }
                }
            }
        }

        @JvmStatic
        fun R(task: c0_2, delegate: q6.e_2, undispatched: Boolean) {
            val state = task.h()
            val exception = task.d(state)
            val answer: Any?
            if (exception != null) {
                answer = m4.k_2.g(exception)
            } else {
                answer = task.f(state)
            }
            // On the undispatched path the delegate must be a g7.f_2; m throws a
            // NullPointerException with the cast message if it is null. The continuation is
            // resumed on the current thread with its context values installed first.
            if (undispatched) {
                m(delegate, "null cannot be cast to non-null type kotlinx.coroutines.internal.DispatchedContinuation<T of kotlinx.coroutines.DispatchedTaskKt.resume>")
                val cont = delegate as g7.f_2
                val actual = cont.i
                val context = actual.context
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
                    // The saved context is restored only when there is no undispatched completion
                    // or its K() returns true; otherwise the restore is left to that completion.
                    if (undispatchedCompletion == null || undispatchedCompletion.K()) {
                        g7.a_2.a(context, oldValue)
                    }
                }

            } else {

                delegate.e(answer)
            }
        }

        @JvmStatic
        fun Q(value: Any?): Any? {
            return if (value is e7.k_2) m4.k_2.g(value.a) else value
        }

        @JvmStatic
        fun G(
                scope: t_2, context: j0_2,
                block: p_2): d1_2 {
            val newContext = m4.k_2.k(scope.d(), context, true)
            val defaultDispatcher: h7.d_2 = d0_2.a
            // The default dispatcher is added only when the context has no interceptor under the
            // q6.f_2.e key and is not already that dispatcher. A context that carries its own
            // dispatcher keeps it.
            val coroutineContext = if (newContext !== defaultDispatcher && newContext.h(q6.f_2.e) == null)
                newContext.g(defaultDispatcher)
            else
                newContext
            val newCoroutine = d1_2(coroutineContext, true)
            newCoroutine.J(1, newCoroutine, block)
            return newCoroutine
        }

        @JvmStatic
        fun U(block: p_2,
              receiver: e7.a_2, completion: e7.a_2) {
            try {
                // Creating, intercepting or resuming the continuation can throw synchronously. In
                // that case the completion is resumed with the failure, and the throwable is still
                // rethrown to the caller.
                g7.a_2.b(D(q(receiver, completion, block)), o6.f_2.a, null)
            } catch (t: Throwable) {
                completion.e(m4.k_2.g(t))
                throw t
            }

        }

        @JvmStatic
        fun W(t: y0_2, block: p_2, cont: q6.e_2): Any? {
            // compute new context
            val oldContext = cont.context
            val hasCopyableElements = false
            // hasCopyableElements is a constant false, so the new context is always
            // oldContext.g(t) and the m4.k_2.k branch never runs.
            val newContext = if (!hasCopyableElements) {
                oldContext.g(t)
            } else {
                m4.k_2.k(oldContext, t, false)
            }
            // always check for cancellation of new context
            val job = newContext.h(r_2.f) as p0_2?
            if (job != null && !job.a()) {
                throw (job as x0_2).r()
            }
            // new context is the same as the old one
            if (newContext === oldContext) {
                val scopeCoroutine = g7.r_2(cont, newContext)
                return m4.k_2.C(scopeCoroutine, scopeCoroutine, block)
            }
            val interceptorKey = q6.f_2.e
            if (!c(newContext.h(interceptorKey), oldContext.h(interceptorKey))) {
                // the dispatcher differs: dispatch the block to it
                val coroutine = b0_2(cont, newContext)
                U(block, coroutine, coroutine)
                // The loop only repeats when the compareAndSet below fails because the state
                // changed between the read and the swap. State 0 is swapped to 1 and suspension is
                // reported. State 2 means the result is read here instead. Any other non-zero
                // state throws.
                while (true) {
                    val decisionUpdater = b0_2.i
                    val decision = decisionUpdater.get(coroutine)
                    if (decision != 0) {
                        if (decision != 2) {
                            throw IllegalStateException("Already suspended".toString())
                        }
                        val result = v_2.p(coroutine.u())
                        // A failure stored by the block is rethrown to the caller rather than
                        // returned as a value.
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
            // Thread-context state is installed for the block and always restored in finally, even
            // when the block throws.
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
            val message = q4.a_2.c("lateinit property ", propertyName, " has not been initialized")
            val exception = androidx.fragment.app.t_2(message)
            T(a_2::class.java.name, exception)
            throw exception
        }

        @JvmStatic
        fun l(value: Any?) {
            if (value == null) {
                val exception = NullPointerException()
                T(a_2::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun m(value: Any?, message: String?) {
            if (value == null) {
                val exception = NullPointerException(message)
                T(a_2::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun n(value: Any?, message: String) {
            if (value == null) {
                val exception = NullPointerException(message + " must not be null")
                T(a_2::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun o(value: Any?, parameterName: String) {
            if (value == null) {
                val stackTrace = Thread.currentThread().stackTrace
                val className = a_2::class.java.name
                var index = 0
                // find the first frame of this class, then the first frame after it
                while (stackTrace[index].className != className) index++
                while (stackTrace[index].className == className) index++
                val element = stackTrace[index]
                val paramName = element.className + "." + element.methodName + ", parameter " + parameterName
                val exception = NullPointerException("Parameter specified as non-null is null: method $paramName")
                T(a_2::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun D(continuation: q6.e_2): q6.e_2 {
            o(continuation, "<this>")
            val impl = continuation as? s6.c_2
            if (impl != null) {
                // The intercepted continuation is cached in impl.g, so repeated calls return the
                // same wrapper. Without an interceptor, impl itself is cached and returned.
                var intercepted = impl.g
                if (intercepted == null) {
                    val context = impl.f
                    l(context)
                    val interceptor = context.h(q6.f_2.e) as q6.g_2?
                    intercepted = if (interceptor != null) {
                        g7.f_2(interceptor as q_2, impl)
                    } else {
                        impl
                    }
                    impl.g = intercepted
                }
                return intercepted
            }
            // Continuations that are not s6.c_2 are returned unchanged and never wrapped.
            return continuation
        }

        @JvmStatic
        fun E(job: p0_2, onCancelling: Boolean, handler: t0_2, mask: Int): e0_2 {
            // Bit 1 of the mask forces onCancelling to false, and bit 2 turns on
            // invokeImmediately. For example, mask 3 gives (false, true) whatever onCancelling
            // was.
            val cancelling = if ((mask and 1) != 0) false else onCancelling
            val invokeImmediately = (mask and 2) != 0
            return (job as x0_2).y(cancelling, invokeImmediately, handler)
        }

        @JvmStatic
        fun d(scope: g7.c_2, block: p_2): z_2 {
            val newContext = m4.k_2.k(scope.d(), q6.k_2.e, true)
            val defaultDispatcher: h7.d_2 = d0_2.a
            // Same rule as in G: the default dispatcher is added only when no interceptor is
            // present.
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
            o(completion, "completion")
            return (block as s6.a_2).a(receiver, completion)
        }

        @JvmStatic
        fun A(context: q6.j_2, exception: Throwable) {
            var reported = exception
            // handle CoroutineExceptionHandler
            try {
                // A handler found in the context takes full ownership of the exception, and
                // nothing else is reported.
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
            m4.k_2.o(context, exception)
        }

        @JvmStatic
        fun N(base: q6.j_2, context: q6.j_2): q6.j_2 {
            o(context, "context")
            // The q6.k_2.e context adds nothing, so base is returned as is. Any other context is
            // folded onto base with q6.c_2.h.
            return if (context !== q6.k_2.e) context.b(base, q6.c_2.h) as q6.j_2 else base
        }

        @JvmStatic
        fun v(owner: androidx.lifecycle.r_2): z0.c_2 {
            return z0.c_2(owner, (owner as s0_2).f())
        }

        // Directions: 17 = FOCUS_LEFT, 33 = FOCUS_UP, 66 = FOCUS_RIGHT, 130 = FOCUS_DOWN.
        @JvmStatic
        fun F(direction: Int, source: Rect, destination: Rect): Boolean {
            return when (direction) {
                // A destination counts only if it extends farther in the direction than the
                // source. For example, with direction 66, source left/right 0..10 and destination
                // 5..20, 0 < 5 and 10 < 20 make it a candidate.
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
            val distance = when (direction) {
                17 -> source.left - destination.right
                33 -> source.top - destination.bottom
                66 -> destination.left - source.right
                130 -> destination.top - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Overlapping rects give a negative distance, which is clamped to 0. For example, with
            // direction 66, source.right 100 and destination.left 90 give -10, and the result is
            // 0.
            return Math.max(0, distance)
        }

        // Map capacity for the expected number of entries.
        @JvmStatic
        fun I(expectedSize: Int): Int {
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    // The capacity is chosen so that expectedSize entries fit under a 0.75 load
                    // factor. For example, 12 gives 12 / 0.75 + 1 = 17. Sizes from 2^30 upward are
                    // clamped to Int.MAX_VALUE, sizes 0 to 2 just add 1, and negative sizes are
                    // returned unchanged.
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
                // Centers use integer division. For example, a source with top 0 and height 10 has
                // center 5, a destination with top 20 and height 30 has center 35, and the result
                // is 30.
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
            // Ties round up, so 2.5 gives 3 and -2.5 gives -2. Infinities clamp to Int.MAX_VALUE
            // or Int.MIN_VALUE.
            return Math.round(value)
        }

        // Drops the stack frames up to and including the last one of the given class.
        @JvmStatic
        fun T(className: String, exception: RuntimeException) {
            val stackTrace = exception.stackTrace
            val size = stackTrace.size
            var lastIndex = -1
            for (index in 0 until size) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            // When no frame matches, lastIndex becomes 0 and the trace is kept whole. For example,
            // a match at index 2 of 6 keeps frames 3 to 5.
            lastIndex++
            exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, size)
        }

        @JvmStatic
        fun c(first: Any?, second: Any?): Boolean {
            // This is a null-safe equality check: two nulls are equal, and null never equals a
            // non-null value.
            return if (first == null) second == null else first.equals(second)
        }

        // Whether the first rect beats the second as the next focus in the direction.
        @JvmStatic
        fun e(direction: Int, source: Rect, first: Rect, second: Rect): Boolean {
            val firstInBeam = g(direction, source, first)
            val secondInBeam = g(direction, source, second)
            // A first rect outside the beam never wins, and neither does any rect when the second
            // is already in the beam.
            if (secondInBeam || !firstInBeam) {
                return false
            }
            // If the second rect is not wholly past the source edge in this direction, the in-beam
            // first rect wins at once.
            when (direction) {
                17 -> if (source.left < second.right) return true
                33 -> if (source.top < second.bottom) return true
                66 -> if (source.right > second.left) return true
                130 -> if (source.bottom > second.top) return true
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // For left and right, being in the beam settles it. For up and down, the first wins
            // only if its near-edge distance is below the second's far-edge distance, minimum 1.
            // For example, direction 130, source.bottom 100, first.top 120 and second.bottom 150
            // give 20 < 50, so the first wins.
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
                // Edges are inclusive, so rects that only touch still count as in the beam.
                17, 66 -> destination.bottom >= source.top && destination.top <= source.bottom
                33, 130 -> destination.right >= source.left && destination.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun p(input: FileInputStream, output: FileOutputStream) {
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            // Bytes are copied until read returns -1. Neither stream is closed here, so the caller
            // owns both.
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }

        // Creates the pattern for the given style number.
        @JvmStatic
        fun z(style: Int, context: Context, width: Int, height: Int, color: String?, colorIndex: Int, translucent: Boolean): y4_2 {
            // Any style number not listed falls back to Pattern1.
            return when (style) {
                1 -> Pattern1(context, width, height, colorIndex, color)
                2 -> Pattern2(context, width, height, colorIndex, color, translucent)
                3 -> Pattern3(context, width, height, colorIndex, color)
                4 -> {
                    val design = Pattern4(context)
                    design.step = 0
                    design.stepCount = 30
                    System.currentTimeMillis()
                    // A direct colour is used only when colorIndex is -1. With translucent set,
                    // the three derived colours are replaced by prefixed versions of the same
                    // colour.
                    if (colorIndex == -1 && color != null) {
                        design.baseColor = color
                        design.colors = arrayOf(androidx.activity.i_2.n(20, StringBuilder("#"), color),
                                androidx.activity.i_2.n(30, StringBuilder("#"), color),
                                androidx.activity.i_2.n(15, StringBuilder("#"), color))
                        if (translucent) {
                            design.colors = arrayOf("#73" + color, "#80" + color, "#66" + color)
                        }
                    } else {
                        val possibleColorList = design.getPossibleColorList()
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size) {
                            design.colors = possibleColorList[colorIndex] as Array<String>
                        } else {
                            // An out-of-range colorIndex falls back to the first colour set; a
                            // null list throws here.
                            design.colors = possibleColorList!![0] as Array<String>
                        }
                    }
                    design.viewWidth = width
                    design.viewHeight = height
                    // The view is divided into a 40 by 40 grid. For example, width 1080 gives
                    // unitX 27 and centerX 540.
                    design.unitX = width / 40
                    design.unitY = height / 40
                    design.centerX = width / 2
                    design.centerY = height / 2
                    design.primaryPaint = Paint(1)
                    design.secondaryPaint = Paint(1)
                    design.bounds = RectF()
                    RectF()
                    design.dashEffect = DashPathEffect(floatArrayOf(3.0f, 65.0f), 1.0f)
                    design
                }
                5 -> Pattern5(context, width, height, colorIndex, color, translucent)
                6 -> Pattern6(context, width, height, colorIndex, color, translucent)
                7 -> Pattern7(context, width, height, colorIndex, color, translucent)
                8 -> Pattern8(context, width, height, colorIndex, color, translucent)
                9 -> Pattern9(context, width, height, colorIndex, color, translucent)
                10 -> Pattern10(context, width, height, colorIndex, color, translucent)
                11 -> Pattern11(context, width, height, colorIndex, color, translucent)
                12 -> Pattern12(width, height, colorIndex, context, color)
                13 -> Pattern13(context, width, height, colorIndex, color)
                14 -> Pattern14(context, width, height, colorIndex, color)
                15 -> Pattern15(width, colorIndex, context, color)
                16 -> Pattern16(width, height, colorIndex, context, color)
                17 -> Pattern17(context, width, height, colorIndex, color, translucent)
                18 -> Pattern18(context, width, height, colorIndex, color, translucent)
                19 -> Pattern19(context, width, height, colorIndex, color, translucent)
                20 -> Pattern20(width, height, colorIndex, context, color)
                21 -> Pattern21(width, height, colorIndex, context, color)
                22 -> Pattern22(width, height, colorIndex, context, color)
                23 -> Pattern23(context, width, height, colorIndex, color, translucent)
                24 -> Pattern24(context, width, height, colorIndex, color, translucent)
                25 -> Pattern25(context, width, height, colorIndex, color, translucent)
                26 -> Pattern26(context, width, height, colorIndex, color, translucent)
                27 -> Pattern27(context, width, height, colorIndex, color, translucent)
                28 -> Pattern28(context, width, height, colorIndex, color, translucent)
                29 -> Pattern29(width, height, colorIndex, context, color)
                30 -> Pattern30(width, height, colorIndex, context, color)
                31 -> Pattern31(width, height, colorIndex, context, color)
                32 -> Pattern32(context, width, height, colorIndex, color, translucent)
                33 -> Pattern33(context, width, height, colorIndex, color)
                34 -> Pattern34(width, height, colorIndex, context, color)
                35 -> Pattern35(context, width, height, colorIndex, color, translucent)
                36 -> Pattern36(width, height, colorIndex, context, color)
                37 -> Pattern37(width, height, colorIndex, context, color)
                38 -> Pattern38(context, width, height, colorIndex, color, translucent)
                39 -> Pattern39(context, width, height, colorIndex, color, translucent)
                40 -> Pattern40(context, width, height, colorIndex, color, translucent)
                41 -> Pattern41(context, width, height, colorIndex, color)
                42 -> Pattern42(context, width, height, colorIndex, color)
                43 -> Pattern43(context, width, height, colorIndex, color, translucent)
                44 -> Pattern44(width, height, colorIndex, context, color)
                45 -> Pattern45(width, height, colorIndex, context, color)
                46 -> Pattern46(context, width, colorIndex, color, translucent)
                47 -> Pattern47(context, width, colorIndex, color, translucent)
                48 -> Pattern48(width, height, colorIndex, context, color)
                49 -> Pattern49(context, width, height, colorIndex, color, translucent)
                50 -> Pattern50(context, width, height, colorIndex, color, translucent)
                51 -> Pattern51(context, width, height, colorIndex, color, translucent)
                52 -> Pattern52(context, width, height, colorIndex, color, translucent)
                53 -> Pattern53(context, width, height, colorIndex, color, translucent)
                54 -> Pattern54(context, width, height, colorIndex, color)
                55 -> Pattern55(context, width, height, colorIndex, color, translucent)
                56 -> Pattern56(width, height, colorIndex, context, color)
                57 -> Pattern57(width, height, colorIndex, context, color)
                58 -> Pattern58(width, height, colorIndex, context, color)
                59 -> Pattern59(context, width, height, colorIndex, color, translucent)
                60 -> Pattern60(context, width, height, colorIndex, color, translucent)
                61 -> Pattern61(context, width, height, colorIndex, color, translucent)
                62 -> Pattern62(context, width, height, colorIndex, color, translucent)
                63 -> Pattern63(width, height, colorIndex, context, color)
                64 -> Pattern64(context, width, height, colorIndex, color, translucent)
                65 -> Pattern65(context, width, height, colorIndex, color)
                66 -> Pattern66(context, width, height, colorIndex, color, translucent)
                67 -> Pattern67(width, height, colorIndex, context, color)
                68 -> Pattern68(context, width, height, colorIndex, color, translucent)
                69 -> Pattern69(context, width, height, colorIndex, color, translucent)
                70 -> Pattern70(width, height, colorIndex, context, color)
                71 -> Pattern71(context, width, height, colorIndex, color, translucent)
                72 -> Pattern72(width, height, colorIndex, context, color)
                73 -> Pattern73(context, width, height, colorIndex, color, translucent)
                74 -> Pattern74(context, width, height, colorIndex, color)
                75 -> Pattern75(context, width, height, colorIndex, color)
                76 -> Pattern76(context, width, height, colorIndex, color, translucent)
                77 -> Pattern77(width, height, colorIndex, context, color)
                78 -> Pattern78(context, width, height, colorIndex, color, translucent)
                79 -> Pattern79(context, width, height, colorIndex, color, translucent)
                80 -> Pattern80(width, height, colorIndex, context, color)
                81 -> Pattern81(context, width, height, colorIndex, color, translucent)
                82 -> Pattern82(width, height, colorIndex, context, color)
                83 -> Pattern83(width, height, colorIndex, context, color)
                84 -> Pattern84(width, height, colorIndex, context, color)
                85 -> Pattern85(width, height, colorIndex, context, color)
                86 -> Pattern86(context, width, height, colorIndex, color, translucent)
                87 -> Pattern87(width, height, colorIndex, context, color)
                88 -> k4_2(width, height, colorIndex, context, color)
                89 -> Pattern89(width, height, colorIndex, context, color)
                90 -> Pattern90(width, height, colorIndex, context, color)
                91 -> Pattern91(context, width, height, colorIndex, color, translucent)
                92 -> Pattern92(context, width, height, colorIndex, color, translucent)
                93 -> Pattern93(context, width, height, colorIndex, color, translucent)
                94 -> Pattern94(context, width, colorIndex, color)
                95 -> Pattern95(context, width, height, colorIndex, color, translucent)
                96 -> Pattern96(context, width, height, colorIndex, color)
                97 -> u4_2(width, height, colorIndex, context, color)
                98 -> Pattern98(context, width, height, colorIndex, color, translucent)
                99 -> Pattern99(context, width, colorIndex, color, translucent)
                100 -> Pattern100(colorIndex, context, color)
                101 -> Pattern101(width, height, colorIndex, context, color)
                102 -> Pattern102(context, width, height, colorIndex, color, translucent)
                103 -> Pattern103(width, height, colorIndex, context, color)
                104 -> Pattern104(width, height, colorIndex, context, color)
                105 -> Pattern105(context, width, height, colorIndex, color, translucent)
                106 -> Pattern106(context, width, height, colorIndex, color, translucent)
                107 -> Pattern107(context, width, height, colorIndex, color, translucent)
                108 -> Pattern108(context, width, height, colorIndex, color, translucent)
                109 -> Pattern109(context, width, height, colorIndex, color, translucent)
                110 -> Pattern110(context, width, height, colorIndex, color, translucent)
                111 -> Pattern111(context, width, height, colorIndex, color, translucent)
                112 -> Pattern112(width, height, colorIndex, context, color)
                113 -> Pattern113(width, height, colorIndex, context, color)
                114 -> Pattern114(width, height, colorIndex, context, color)
                115 -> Pattern115(context, width, height, colorIndex, color, translucent)
                116 -> Pattern116(width, height, colorIndex, context, color)
                117 -> Pattern117(context, width, height, colorIndex, color, translucent)
                118 -> Pattern118(context, width, height, colorIndex, color, translucent)
                119 -> Pattern119(context, width, height, colorIndex, color)
                120 -> Pattern120(context, width, height, colorIndex, color, translucent)
                121 -> Pattern121(context, width, height, colorIndex, color, translucent)
                122 -> Pattern122(context, width, height, colorIndex, color, translucent)
                123 -> Pattern123(context, width, height, colorIndex, color, translucent)
                124 -> Pattern124(context, width, height, colorIndex, color, translucent)
                125 -> Pattern125(context, width, height, colorIndex, color, translucent)
                126 -> Pattern126(width, colorIndex, context, color)
                127 -> Pattern127(context, width, height, colorIndex, color, translucent)
                128 -> Pattern128(context, width, height, colorIndex, color, translucent)
                129 -> Pattern129(width, height, colorIndex, context, color)
                130 -> Pattern130(width, height, colorIndex, context, color)
                131 -> Pattern131(width, height, colorIndex, context, color)
                132 -> Pattern132(width, colorIndex, context, color)
                133 -> Pattern133(width, height, colorIndex, context, color)
                134 -> Pattern134(width, height, colorIndex, context, color)
                135 -> Pattern135(width, height, colorIndex, context, color)
                136 -> Pattern136(width, height, colorIndex, context, color)
                137 -> Pattern137(width, height, colorIndex, context, color)
                138 -> Pattern138(width, height, colorIndex, context, color)
                139 -> Pattern139(width, height, colorIndex, context, color)
                140 -> Pattern140(width, height, colorIndex, context, color)
                141 -> Pattern141(width, height, colorIndex, context, color)
                142 -> Pattern142(width, height, colorIndex, context, color)
                143 -> Pattern143(width, height, colorIndex, context, color)
                144 -> Pattern144(width, height, colorIndex, context, color)
                145 -> Pattern145(width, height, colorIndex, context, color)
                146 -> Pattern146(width, height, colorIndex, context, color)
                147 -> Pattern147(width, height, colorIndex, context, color)
                148 -> Pattern148(width, height, colorIndex, context, color)
                149 -> Pattern149(width, height, colorIndex, context, color)
                150 -> Pattern150(width, height, colorIndex, context, color)
                151 -> Pattern151(width, height, colorIndex, context, color)
                152 -> Pattern152(width, height, colorIndex, context, color)
                else -> Pattern1(context, width, height, colorIndex, color)
            }
        }
    }
}
