/*
 * Provides two-, three- and four-argument overloads plus an extension form. Each one calls the
 * block only when no argument is null. A null result can therefore mean either a null argument or
 * a block that itself returned null.
 */
package com.selteza.bitclout.utilities.extensions

/** Runs the block only when every argument is non-null; otherwise returns null. */
inline fun <T1 : Any, T2 : Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? =
    if (p1 != null && p2 != null) block(p1, p2) else null

inline fun <T1 : Any, T2 : Any, T3 : Any, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R?
): R? = if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R?
): R? = if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null

/** Extension form: `a.safeLet(b) { a, b -> }`. */
@JvmName("safeLetOn")
inline fun <T1 : Any, T2 : Any, R> T1?.safeLet(p2: T2?, block: (T1, T2) -> R?): R? =
    if (this != null && p2 != null) block(this, p2) else null
