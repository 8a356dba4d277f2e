/*
 * Declares a stateless marker class with no fields or behavior.
 */
package com.welvonor.app.data.model.pojo.dialog

class EmptySearch
