package com.welvonor.app.data.model.pojo.filter

/**
 * The distance part of the search filter; its content is not read here.
 */
class Distance
