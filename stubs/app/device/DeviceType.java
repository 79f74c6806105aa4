// Stands for an internal of the OneSignal SDK (not served by any registry): the push channel type of a device.
package app.device;

public enum DeviceType {
    Fire,
    Android,
    Huawei
}
