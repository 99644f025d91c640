/*
 * Marker interface with no methods, so implementing it requires nothing.
 */
package listeners;

public interface OnLoginListener {
}
