// Stand-in for a Baidu map icon (map SDK not available here): nothing is drawn, so it holds no image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
