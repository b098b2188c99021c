/*
 * Uploads an image file as the "avatar" multipart part through an RxJava 1 subscription on the io
 * scheduler. The returned Avatar is posted to BUS rather than handed back to the caller.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.Avatar;
import com.zaltarix.zaltarix.utils.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class AvatarService extends BaseService {

	public Subscription getOrUpdateAvatar(String filePath) {
		try {
			File file = new File(filePath);
			RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
			MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
			return apiService.getOrUpdateAvatar(part)
					.subscribeOn(Schedulers.io())
					.subscribe(new Action1<Avatar>() {
						@Override
						public void call(Avatar avatar) {
							BUS.post(avatar);
						}
					}, getActionThrowable());
		} catch (Exception e) {
			// If building the request throws, for example because the path is null, the error is
			// shown as a toast and null is returned, so callers must handle a null Subscription.
			e.printStackTrace();
			ToastUtils.showShort(e);
			return null;
		}
	}

}
