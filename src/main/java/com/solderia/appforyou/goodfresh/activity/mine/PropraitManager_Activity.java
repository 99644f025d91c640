/*
 * Lets the user turn a photo in quarter turns and return it as a new JPEG file. initViewsAndEvents
 * decodes the file named by the PATH extra into mBitmap, or closes the screen if that fails. The
 * rotate buttons call startRotate, which swaps mBitmap for a rotated copy on the handler's thread.
 * OK writes whatever mBitmap holds at that moment through saveToNewFile and puts the returned path
 * on the launching intent. mBitmap is the state these steps share, so each turn builds on the
 * previous one.
 */
package com.solderia.appforyou.goodfresh.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

/**
 * Shows the image at the "PATH" extra, rotates it in 90-degree steps, and on OK saves the turned
 * image to a new file and hands its path back to the caller.
 */
public class PropraitManager_Activity extends BaseActivity {
	@Bind(R.id.crop_ImageView)
	ImageView mImageView;
	@Bind(R.id.okBtn)
	Button mSave;
	@Bind(R.id.cancelBtn)
	Button mCancel;
	@Bind(R.id.rotateLeft)
	Button rotateLeft;
	@Bind(R.id.rotateRight)
	Button rotateRight;

	private String mPath;
	/**
	 * Current image, replaced by each rotation and read when OK is pressed.
	 */
	private Bitmap mBitmap;
	private String photoType;
	/**
	 * Created in initViewsAndEvents, so it posts to that thread's looper; startRotate runs the
	 * rotation there.
	 */
	private Handler handler;

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_propraitmanager;
	}

	@Override
	protected void initViewsAndEvents() {
		handler = new Handler();
		mPath = getIntent().getStringExtra("PATH");
		// -------添加属性获取
		photoType = getIntent().getStringExtra("type");
		try {

			// A null result and a thrown exception lead to the same toast and finish, so the
			// screen is closed instead of showing no image.
			mBitmap = BitmapFactory.decodeFile(mPath);
			if (mBitmap == null) {
				Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				mImageView.setImageBitmap(mBitmap);
			}
		} catch (Exception e) {
			Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {
	}

	@Override
	protected void onNetworkDisConnected() {
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return true;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return BaseAppCompatActivity.TransitionMode.RIGHT;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@OnClick({R.id.rotateLeft, R.id.rotateRight, R.id.cancelBtn, R.id.okBtn })
 	public void proClick(View v){
		switch (v.getId()){
			case R.id.rotateLeft://左旋转
				// setRotate turns clockwise, so 270 degrees gives the same result as a quarter
				// turn to the left.
				startRotate(270);
				break;
			case R.id.rotateRight://右旋转
				startRotate(90);
				break;
			case R.id.cancelBtn://返回按钮
				finish();
			break;
			case R.id.okBtn:
				Toast.makeText(this, "上传中，请稍等....", Toast.LENGTH_SHORT).show();
				// Returns the path of the turned image, saved to a new file so the picked photo
				// stays as it was, put back on the launching intent with RESULT_OK.
				getIntent().putExtra("PATH", saveToNewFile(mBitmap));
				setResult(RESULT_OK, getIntent());
				finish();
			break;
		}
	}

	public void startRotate(final float d) {

		if (isFinishing()) {
			return;

		}
		// The latch makes the background thread wait until the posted rotation has run, whether it
		// succeeded or not.
		final CountDownLatch latch = new CountDownLatch(1);
		Runnable mRunnable = new Runnable() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							Matrix m = new Matrix();
							m.setRotate(d);
							// With a rotating matrix createBitmap sizes the result to the turned
							// bounds, so a 400x300 image turned by 90 becomes 300x400.
							final Bitmap tb = Bitmap.createBitmap(mBitmap, 0, 0,
									mBitmap.getWidth(), mBitmap.getHeight(), m, false);
							// Keeping the rotated copy makes turns add up: two right turns give
							// 180 degrees.
							mBitmap = tb;
							mImageView.setImageBitmap(tb);
						} catch (Exception e) {

						}
						// Placed after the try so the waiting thread is released even when an
						// exception is swallowed.
						latch.countDown();
					}
				});
				try {
					latch.await();
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}
		};
		new Thread(new BackgroundJob("", mRunnable, handler)).start();
	}

	public class BackgroundJob implements Runnable {
		public BackgroundJob(String m, Runnable job, Handler handler) {
			message = m;
			mJob = job;
			mHandler = handler;
		}

		private String message;
		private Runnable mJob;
		private Handler mHandler;

		@Override
		public void run() {
			// Posting an empty task and waiting for it blocks this thread until the handler has
			// worked through everything queued before it; only then does mJob run.
			final CountDownLatch latch = new CountDownLatch(1);
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					latch.countDown();
				}
			});
			try {
				latch.await();
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
			try {
				mJob.run();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
//保存本地
	public String saveToLocal(Bitmap bitmap) {
		String save = null;

		// Overwrites the source file at mPath with a JPEG at quality 75 and returns mPath, or null
		// if opening or writing fails.
		try (FileOutputStream outputStream = new FileOutputStream(mPath)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
			outputStream.flush();
			outputStream.close();
			save = mPath;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return save;
	}
public String saveToNewFile(Bitmap bitmap){
	String imagePath = null ;
	String picture_folder;
	// 找到系统用于存放图片的文件夹
	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		// 外部存储设备(SD)
		picture_folder = Environment.getExternalStorageDirectory() + File.separator + "myimage";
	} else {
		// Without mounted external storage the folder goes under the data directory instead.
		picture_folder = Environment.getDataDirectory() + File.separator + "myimage";
	}
	// 创建文件夹
	File file_picture = new File(picture_folder);
	// 如果文件夹不存在才去创建文件夹
	if (!file_picture.exists()) {
		file_picture.mkdirs();
	}

	// The name is the current time in milliseconds plus .jpg, giving each save a new file beside
	// earlier ones.
	String picture_path = System.currentTimeMillis() + ".jpg";
	File file = new File(file_picture.getAbsolutePath(), picture_path);

	try (FileOutputStream outputStream = new FileOutputStream(file)) {
		bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
		outputStream.flush();
		outputStream.close();
		imagePath = file.getAbsolutePath();
	} catch (Exception e) {
		e.printStackTrace();
	}
	// Null when opening or writing the file threw; otherwise the absolute path of the written
	// JPEG.
	return imagePath;
}

}
