/*
 * Declares an empty singleton object with no members or state.
 */
package com.galraro.plus.utils

object MaterialDialogUtils
