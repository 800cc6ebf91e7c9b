package com.gushenge.core.listeners

/** Marks a screen that waits for results; nothing calls a member of it. */
interface ResultListener
