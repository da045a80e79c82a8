// Stand-in for the Flutter engine's BinaryMessenger: no codec, handlers are kept as they are.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);
}
