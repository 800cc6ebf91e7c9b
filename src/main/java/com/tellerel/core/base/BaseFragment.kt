/*
 * An empty common base for the app's androidx fragments.
 */
package com.tellerel.core.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
