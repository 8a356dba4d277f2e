package com.welvonor.app.data.model.pojo.filter

/**
 * An extra filter the server lists next to the main filters; its content is not read here.
 */
class AdditionalFilter
