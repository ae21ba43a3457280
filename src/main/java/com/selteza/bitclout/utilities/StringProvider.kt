package com.selteza.bitclout.utilities

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Implementation of IStringProvider class.
 * <p>
 * The purpose of this implementation, is to abstract string resource retrieval to a Hilt-injectable component.
 */
class StringProvider @Inject constructor(
	@ApplicationContext private val context: Context
): IStringProvider {
	override fun getString(resourceId: Int): String {
		return context.getString(resourceId)
	}

	/**
	 * The spread operator passes each format argument separately; passing the array itself would
	 * make it a single argument.
	 */
	override fun getString(resourceId: Int, vararg formatArgs: Any?): String {
		return context.getString(resourceId, *formatArgs)
	}
}
