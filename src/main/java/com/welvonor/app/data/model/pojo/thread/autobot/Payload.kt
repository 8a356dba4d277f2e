/*
 * Empty marker interface implemented by the action and question payloads.
 */
package com.welvonor.app.data.model.pojo.thread.autobot

interface Payload
