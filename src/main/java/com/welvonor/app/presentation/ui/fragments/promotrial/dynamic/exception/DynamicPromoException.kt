/*
 * Declares an exception type that carries no message or cause.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.exception

class DynamicPromoException : Exception()
