// Stand-in for the Baidu map overlay options base class (map SDK not available here).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
