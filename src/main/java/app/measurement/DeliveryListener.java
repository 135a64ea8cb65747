/*
 * Callback that each registered listener gets once per hit, before the hit is delivered.
 */
package app.measurement;

public interface DeliveryListener {
  void onDeliver();
}
