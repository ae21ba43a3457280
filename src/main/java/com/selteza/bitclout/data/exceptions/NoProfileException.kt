/*
 * Exception subclass with no message or cause; callers recognise it only by type.
 */
package com.selteza.bitclout.data.exceptions

class NoProfileException : Exception()
