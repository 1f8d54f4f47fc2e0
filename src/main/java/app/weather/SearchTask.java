/*
 * Runs an input-tips request and posts the outcome to the task's handler as a Message whose obj is
 * the task's listener.
 */
package app.weather;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public final class SearchTask implements Runnable {
	public final com.amap.api.col.s.InputtipsCore task;

	public SearchTask(com.amap.api.col.s.InputtipsCore task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Message message = HandlerHolder.get().obtainMessage();
		message.obj = task.listener;
		message.arg1 = 5;
		try {
			ArrayList coreResults = com.amap.api.col.s.InputtipsCore.requestTips(task, task.query);
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("result", coreResults);
			message.setData(bundle);
			// On success, what is 1000 and the results are stored under "result". On
			// AMapException, what holds the error code and no bundle is set.
			message.what = 1000;
		} catch (AMapException aMapException) {
			message.what = aMapException.getErrorCode();
		} finally {
			// The send sits in finally, so an unchecked exception still posts the message with
			// what left at 0.
			task.handler.sendMessage(message);
		}
	}
}
