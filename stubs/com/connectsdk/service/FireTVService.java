// Stand-in for Connect SDK (not served): the Fire TV device service type.
package com.connectsdk.service;

public class FireTVService extends DeviceService {
}
