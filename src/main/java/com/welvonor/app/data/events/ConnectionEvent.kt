/*
 * Event pairing a connect or disconnect status with the connection kind; init overwrites the
 * property defaults with the constructor values.
 */
package com.welvonor.app.data.events

class ConnectionEvent(connectType: ConnectType, status: Status) {

    enum class Status {
        CONNECT,
        DISCONNECT
    }

    enum class ConnectType {
        FIRST,
        WIFI,
        MOBILE,
        NONE
    }

    var connectType = ConnectType.NONE
    var status = Status.DISCONNECT


    init {
        this.connectType = connectType
        this.status = status
    }
}
