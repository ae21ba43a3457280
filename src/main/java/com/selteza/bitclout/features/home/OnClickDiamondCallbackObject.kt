/*
 * Sealed root for diamond-tap payloads, so a when over its subclasses can be exhaustive.
 */
package com.selteza.bitclout.features.home

sealed class OnClickDiamondCallbackObject
