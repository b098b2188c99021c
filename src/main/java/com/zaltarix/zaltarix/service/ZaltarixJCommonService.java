/*
 * Subclasses the JPush JCommonService with no changes, giving the app its own service class for
 * the push library.
 */
package com.zaltarix.zaltarix.service;

import cn.jpush.android.service.JCommonService;

public class ZaltarixJCommonService extends JCommonService {

}
