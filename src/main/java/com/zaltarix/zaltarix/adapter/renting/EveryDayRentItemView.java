/*
 * Renders one day-rent entry as a grid cell. An entry whose value is null acts as a heading and
 * shows only its key; an entry with a value shows a day label built from its date key and a price
 * reduced by any discount. The injected PreferenceDao and BaseService are not read by bind.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.model.DayRents;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.TimeUtils;

import java.util.Calendar;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.every_day_rent_item)
public class EveryDayRentItemView extends RelativeLayout {
    public EveryDayRentItemView(Context context) {
        super(context);
    }

	@ViewById
	public TextView title;
	@ViewById
	public TextView date;
	@ViewById
	public TextView price;

	@Bean
	PreferenceDao preferenceDao;
	@Bean
	BaseService baseService;

	public void bind(Map.Entry<String, DayRents> model){
		// Any exception, including a key that does not parse with dfYearMonthDay, is only printed,
		// so the cell can be left partly updated.
		try {
			if(model!=null){
				if(model.getValue()==null){
					this.title.setText(model.getKey());
					date.setVisibility(GONE);
					price.setVisibility(GONE);
				}else{
					title.setVisibility(GONE);
					Calendar calendar = Calendar.getInstance();
					String key = model.getKey();
					calendar.setTime(TimeUtils.dfYearMonthDay.parse(key));
					String des = TimeUtils.getDateDesOne(calendar);
					if (StringUtils.isBlank(des)) {
						// With no description available, the first eight characters of the key are
						// dropped; for a ten-character key only its last two characters are shown.
						this.date.setText(model.getKey().substring(8));
					} else {
						this.date.setText(des);
					}
					// A nonzero cut is subtracted from the current price and the text is
					// recolored; for example, a price of 300 with a cut of 50 shows ¥250.
					int offset = model.getValue().getCutOfDis();
					if(offset==0){
						this.price.setText("¥" + model.getValue().getPriceOfCurrentPrice());
					}else{
						this.price.setText("¥" + (model.getValue().getPriceOfCurrentPrice()-offset));
						this.price.setTextColor(getResources().getColor(R.color.selectCarTypeText5));
					}
				}
			}else{
				title.setVisibility(GONE);
				this.date.setText("");
				this.price.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
