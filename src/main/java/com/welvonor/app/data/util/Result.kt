/*
 * Holds the outcome of an operation as one untyped value: a plain success value, a Failure
 * wrapping a Throwable, or an Error wrapping an ErrorResponse. The companion factories build each
 * case. The extension callbacks at the end branch on the case and return the same Result, so calls
 * can be chained. Both Failure and Error count as failure, and any other value, null included,
 * counts as success.
 */
package com.welvonor.app.data.util

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import java.io.Serializable
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

class Result<out T> @PublishedApi internal constructor(
  @PublishedApi
  internal val value: Any?
) : Serializable {

  val isSuccess: Boolean get() = value !is Failure && value !is Error

  val isFailure: Boolean get() = value is Failure || value is Error

  /**
   * Returns null for both failure kinds; for a success it casts value to T without a check.
   */
  fun getOrNull(): T? =
    when {
      isFailure -> null
      else -> value as T
    }

  /**
   * Unlike getOrNull, it does not check isFailure, so the cast is applied to whatever value holds.
   */
  fun get(): T = value as T

  /**
   * Only a Failure yields an exception; an Error gives null here and is read through errorOrNull.
   */
  fun exceptionOrNull(): Throwable? =
    when (value) {
      is Failure -> value.exception
      else -> null
    }

  fun errorOrNull(): ErrorResponse? =
          when (value) {
            is Error -> value.errorResponse
            else -> null
          }

  override fun toString(): String =
    when (value) {
      is Failure -> value.toString() // "Failure($exception)"
      is Error -> "Error(${value.errorResponse})"
      else -> "Success($value)"
    }


  class Error(val errorResponse: ErrorResponse): Serializable

  class Failure(
    val exception: Throwable
  ) : Serializable {
    /**
     * Two Failures are equal when their exceptions are equal.
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
  }

  companion object {


    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("success")
    inline fun <T> success(value: T): Result<T> =
      Result(value)


    inline fun <T> failure(exception: Throwable): Result<T> =
      Result(createFailure(exception))

    @Suppress("UNCHECKED_CAST")
    inline fun <T> failure(exception: ErrorResponse?): Result<T> {
      return if (exception == null) {
        Result(createError(ErrorResponse.getAppErrorResponse()))
      } else {
        Result(createError(exception))
      }
    }

    inline fun <T> error(response: ErrorResponse?): Result<T> = failure(response)

  }

}

@PublishedApi
internal fun createFailure(exception: Throwable): Any =
  Result.Failure(exception)

@PublishedApi
internal fun createError(errorResponse: ErrorResponse?): Any =
        Result.Error(errorResponse ?: ErrorResponse.getAppErrorResponse())



@OptIn(ExperimentalContracts::class)
@Suppress("UNCHECKED_CAST")
inline infix fun <T> Result<T>.onSuccessCallback(block: (T) -> Unit): Result<T> {
  contract {
    callsInPlace(block, InvocationKind.AT_MOST_ONCE)
  }
  if (this.isSuccess) block(this.get())
  return this
}


@OptIn(ExperimentalContracts::class)
@Suppress("UNCHECKED_CAST")
inline fun <T> Result<T>.onFailureCallback(block: () -> Unit): Result<T> {
  contract {
    callsInPlace(block, InvocationKind.AT_MOST_ONCE)
  }
  if (this.isFailure) block()
  return this
}


@OptIn(ExperimentalContracts::class)
@Suppress("UNCHECKED_CAST")
inline fun <T> Result<T>.onErrorCallback(block: (ErrorResponse) -> Unit): Result<T> {
  contract {
    callsInPlace(block, InvocationKind.AT_MOST_ONCE)
  }
  this.errorOrNull()?.let(block)
  return this
}
