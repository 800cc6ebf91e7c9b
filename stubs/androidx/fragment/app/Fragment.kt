/*
 * Stand-in for androidx.fragment's Fragment, which no registry serves as a jar: the platform
 * android.app.Fragment, so that an activity hosts it with the platform fragment manager, plus
 * requireActivity(), requireView() and a lifecycle that follows the fragment's own callbacks.
 */
package androidx.fragment.app

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Added observers get no catch-up events for states already reached, unlike the androidx
 * LifecycleRegistry.
 */
open class Fragment : android.app.Fragment(), LifecycleOwner {
    private val registry = FragmentLifecycle()

    override val lifecycle: Lifecycle
        get() = registry

    fun requireActivity(): Activity =
        activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    fun requireView(): View =
        view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView.")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.move(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.move(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.move(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.move(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.move(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.move(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    private inner class FragmentLifecycle : Lifecycle() {
        private val observers = ArrayList<LifecycleObserver>()

        override var currentState: State = State.INITIALIZED

        /**
         * Adding the same observer twice keeps both entries here, so it is told each event twice;
         * androidx ignores a repeat add.
         */
        override fun addObserver(observer: LifecycleObserver) {
            observers.add(observer)
        }

        override fun removeObserver(observer: LifecycleObserver) {
            observers.remove(observer)
        }

        fun move(event: Event) {
            currentState = event.targetState
            // Only LifecycleEventObserver instances are told; a DefaultLifecycleObserver, which
            // androidx also calls, is skipped here.
            for (observer in observers.toList()) {
                (observer as? LifecycleEventObserver)?.onStateChanged(this@Fragment, event)
            }
        }
    }
}
