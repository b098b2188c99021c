/*
 * On each broadcast, this receiver subclass fills baseDataService and updateService with their
 * singletons and then hands the intent to the inherited onReceive.
 */
package com.zaltarix.zaltarix.receiver;

import android.content.Context;
import android.content.Intent;

import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.UpdateService_;

public final class ConnectionChangeReceiver_ extends ConnectionChangeReceiver
{

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // This must run first so that the inherited handler finds both fields set.
    init_(context);
    super.onReceive(context, intent);
  }

  private void init_(Context context)
  {
    baseDataService = BaseDataService_.getInstance_(context);
    updateService = UpdateService_.getInstance_(context);
  }

}
