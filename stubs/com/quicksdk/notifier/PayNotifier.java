// QuickSDK stand-in.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extras);
    void onFailed(String cpOrderId, String msg, String trace);
    void onCancel(String cpOrderId);
}
