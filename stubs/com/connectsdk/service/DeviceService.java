// Stand-in for Connect SDK (not served): a kind of device the discovery manager can register.
package com.connectsdk.service;

public class DeviceService {
}
