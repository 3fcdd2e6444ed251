/*
 * Base activity that logs each lifecycle callback, along with native-heap and Java-heap figures,
 * to the error log. It also keeps a process-wide count of instances per class name. onCreate
 * increments the count for the subclass's simple name and finalize decrements it. Both do this
 * under the map's lock and then print every nonzero count. The printed counts show how many
 * instances of each class have been created but not yet finalized.
 */
package net.dralalix.bigmama;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;

public class BaseActivity extends Activity {
	/**
	 * Static, so all subclasses share this one map, keyed by TAG. HashMap is not thread-safe,
	 * which is why every access sits inside synchronized (instanceCounts).
	 */
	private static HashMap<String, Integer> instanceCounts = new HashMap<String, Integer>();
	
	/**
	 * Evaluated per instance through getClass, so it names the concrete subclass (for example
	 * "AboutActivity"), not BaseActivity.
	 */
	protected String TAG = getClass().getSimpleName();

	@Override
	public void onLowMemory() {
		Log.e(TAG, "@@@@@@ onLowMemory @@@@@@");
		logMemoryUsage();
		
		System.gc();

		super.onLowMemory();
	}

	private void logMemoryUsage() {
		// The Debug figures cover the native heap, while the Runtime figures below cover the Java
		// heap. All are converted to KB by integer division, so 3,500,000 bytes logs as 3417.
		Log.e(TAG, "Debug totalMemory[KB] = " + android.os.Debug.getNativeHeapSize()/1024);
		Log.e(TAG, "Debug usedMemory[KB] = " + android.os.Debug.getNativeHeapAllocatedSize()/1024);
		Log.e(TAG, "Debug freeMemory[KB] = " + android.os.Debug.getNativeHeapFreeSize()/1024);
		Runtime rt = Runtime.getRuntime();
		Log.e(TAG, "totalMemory[KB] = " + (int)(rt.totalMemory()/1024));
		Log.e(TAG, "usedMemory[KB] = " + (int)((rt.totalMemory() - rt.freeMemory())/1024));
		Log.e(TAG, "freeMemory[KB] = " + (int)(rt.freeMemory()/1024));
		Log.e(TAG, "maxMemory[KB] = " + (int)(rt.maxMemory()/1024));
	}

	@Override
	protected void finalize() {
		Log.e(TAG, "@@@@@@ finalize @@@@@@");
		
		// Call gc to get accurate memory usage
		System.gc();
		logMemoryUsage();
		
		try {
			super.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		// finalize runs on the finalizer thread, so the shared map is only touched under its lock.
		synchronized (instanceCounts) {
			decrementCount();
			printCounts();
		}
	}
	
	private void incrementCount() {
		Integer count = instanceCounts.get(TAG);
		if (count == null) {
			instanceCounts.put(TAG, 1);
		} else {
			instanceCounts.put(TAG, count + 1);
		}
	}
	
	private void decrementCount() {
		Integer count = instanceCounts.get(TAG);
		// A class finalized without a recorded create starts at -1 instead of failing.
		if (count == null) {
			instanceCounts.put(TAG, -1);
		} else {
			instanceCounts.put(TAG, count - 1);
		}
	}
	
	private void printCounts() {
		for (String key : instanceCounts.keySet()) {
			int value = instanceCounts.get(key);
			// Zero counts are skipped, so only classes with instances created but not yet
			// finalized are listed.
			if (value != 0) {
				Log.e("Instance count", "  " + key + " x " + String.valueOf(value));
			}
		}
	}

	@Override
	protected void onDestroy() {
		System.gc();
		Log.e(TAG, "@@ onDestroy @@");
		logMemoryUsage();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		
		Log.e(TAG, "@ onCreate @");
		logMemoryUsage();
		synchronized (instanceCounts) {
			incrementCount();
			printCounts();
		}
	}

	@Override
	protected void onPause() {
		Log.e(TAG, "@ onPause @");
		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.e(TAG, "@ onStop @");
		super.onStop();
	}

	@Override
	protected void onRestart() {
		Log.e(TAG, "@ onRestart @");
		super.onRestart();
	}

	@Override
	protected void onStart() {
		Log.e(TAG, "@ onStart @");
		super.onStart();
	}

	@Override
	protected void onResume() {
		Log.e(TAG, "@ onResume @");
		super.onResume();
	}
}
