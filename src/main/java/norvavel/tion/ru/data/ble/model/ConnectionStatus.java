/*
 * Outcomes of a connection attempt: connected, disconnected, or one of three failure reasons.
 */
package norvavel.tion.ru.data.ble.model;

public enum ConnectionStatus {
    CONNECTED, DISCONNECTED, CONNECTION_REFUSED_BY_DEVICE, DEVICE_SWITCHED_OFF, CONNECTION_TIMEOUT
}
