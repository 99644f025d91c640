/*
 * Shows the user's profile tab: login state, avatar, unread-message icon and shortcuts to order
 * lists, follows, news and settings. Each time the tab becomes visible or resumes, refreshUser
 * asks the singleton UserFragmentPrensenter to redraw the login details. For a logged-in user it
 * also refreshes the message icon, the avatar and the consultation requests. Tapping the avatar
 * starts a two-step result flow, a gallery pick and then a crop screen. upLoad sends the returned
 * file path as multipart form data on a background thread, and its outcome is posted back through
 * the Handler field.
 */
package UI;

import Presenter.imp.mine.UserFragmentPrensenter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.MyFollow;
import com.solderia.appforyou.goodfresh.activity.mine.MyOrder_Activity;
import com.solderia.appforyou.goodfresh.activity.mine.PropraitManager_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderFinish_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToEveluate_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToPay_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToRecieve_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.MyNews_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.Settings_Activity;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.BaseFragment;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 我的页面
 */
public class MinePageFragment extends BaseFragment {
    @Bind(R.id.mine_infor)
    RelativeLayout inforLayout;
    @Bind(R.id.mine_proprait)
    SimpleDraweeView propraitImage;
    @Bind(R.id.mine_message)
    ImageView messageImage;

    /**
     * Request codes that tell onActivityResult which step, the gallery pick or the crop, is
     * returning.
     */
    private static final int PICK_PHOTO = 1;
    private static final int CROP_PHOTO = 2;
    /**
     * Assigned in initViewsAndEvents. refreshUser dereferences it, so it must be set before any
     * visibility or resume callback runs.
     */
    private UserFragmentPrensenter presenter;

    @Override
    protected void onFirstUserVisible() {
        refreshUser();
    }

    @Override
    protected void onUserVisible() {
        refreshUser();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return inforLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = UserFragmentPrensenter.getInstance();
        // Gives the singleton presenter this fragment's context and handler; the handler is a
        // field initializer, so it already exists here.
        presenter.setData(mContext, handler);
        //聊天未读消息
        presenter.setListener(new UserFragmentPrensenter.ConsultMes() {
            @Override
            public void resultMes(int message) {
                // Only switches to the unread icon. A zero count leaves whatever icon is shown,
                // and refreshUser resets the icon only on logout.
                if (message > 0) {
                    messageImage.setImageResource(R.mipmap.my_message_unread);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    /**
     * 每次回到或切到页面刷新登录信息、头像和消息状态
     */
    private void refreshUser() {
        presenter.checkInfor(inforLayout);
        if (isLogin()) {
            presenter.checkMessage(messageImage);
            presenter.setUserImage(propraitImage);
            // Only the exact role string MEM uses getConsultation. Any other value, null included,
            // uses getDietiConsultation, because equals is called on the constant.
            if ("MEM".equals(BaseApplication.MEM)) {
                presenter.getConsultation(BaseApplication.user_Token);
            } else {
                presenter.getDietiConsultation(BaseApplication.user_Token);
            }
        } else {
            // Logged out: restore the read icon and clear the avatar so that a previous user's
            // picture is not left showing.
            messageImage.setImageResource(R.mipmap.my_message);
            propraitImage.setImageURI(null);
        }
    }

    private boolean isLogin() {
        return BaseApplication.user_Token != null && !BaseApplication.user_Token.equals("");
    }

    @OnClick({R.id.mine_proprait, R.id.mine_message, R.id.mine_order, R.id.mine_topay, R.id.mine_torecieve,
            R.id.mine_toevaluate, R.id.mine_finish, R.id.mine_follow, R.id.mine_news, R.id.mine_settings})
    public void mineClick(View view) {
        // The avatar and message views are bound as fields and also routed here; mine_message and
        // mine_news open the same screen.
        switch (view.getId()) {
            case R.id.mine_proprait:
                //从相册选择头像
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pick, PICK_PHOTO);
                break;
            case R.id.mine_order:
                startActivity(new Intent(mContext, MyOrder_Activity.class));
                break;
            case R.id.mine_topay:
                startActivity(new Intent(mContext, OrderToPay_Activity.class));
                break;
            case R.id.mine_torecieve:
                startActivity(new Intent(mContext, OrderToRecieve_Activity.class));
                break;
            case R.id.mine_toevaluate:
                startActivity(new Intent(mContext, OrderToEveluate_Activity.class));
                break;
            case R.id.mine_finish:
                startActivity(new Intent(mContext, OrderFinish_Activity.class));
                break;
            case R.id.mine_follow:
                startActivity(new Intent(mContext, MyFollow.class));
                break;
            case R.id.mine_message:
            case R.id.mine_news:
                startActivity(new Intent(mContext, MyNews_Activity.class));
                break;
            case R.id.mine_settings:
                startActivity(new Intent(mContext, Settings_Activity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or a result with no Intent, ends the flow without any message.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Step one turns the gallery uri into a file path and opens the crop screen with it,
        // expecting a PATH extra back under CROP_PHOTO.
        if (requestCode == PICK_PHOTO && data.getData() != null) {
            Intent intent = new Intent(mContext, PropraitManager_Activity.class);
            intent.putExtra("PATH", getPath(data.getData()));
            intent.putExtra("type", "proprait");
            startActivityForResult(intent, CROP_PHOTO);
        } else if (requestCode == CROP_PHOTO && data.getStringExtra("PATH") != null) {
            upLoad(data.getStringExtra("PATH"));
        }
    }

    /**
     * 相册返回的uri转为文件路径
     */
    private String getPath(Uri uri) {
        // Fallback when the provider returns no cursor or no row: the raw uri path, which for a
        // content uri is not a file path.
        String path = uri.getPath();
        Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column 0 is DATA, the only column requested in the projection.
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 上传头像图片(multipart: token, file)，成功后用返回的id设置头像
     */
    private void upLoad(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String reply = null;
                try {
                    // A time value of 12345 gives the boundary ----12345, so each part starts with
                    // ------12345 and the body ends with ------12345--.
                    String boundary = "----" + System.currentTimeMillis();
                    HttpURLConnection conn = (HttpURLConnection) new URL(AppUrl.UPLOAD_PHOTO).openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                    // Writes the token part and then the header of the file part. The header is
                    // named after the file, so /sdcard/a.jpg gives filename a.jpg, and it is
                    // always labelled image/jpeg.
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n"
                            + BaseApplication.user_Token + "\r\n--" + boundary
                            + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + new File(path).getName()
                            + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
                    InputStream in = new FileInputStream(path);
                    byte[] buffer = new byte[4096];
                    int len;
                    // Streams the file in 4096-byte chunks, so the whole image is never held in
                    // memory at once.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                    out.close();
                    // The \A delimiter makes next() return the whole reply at once. An empty reply
                    // or an error status throws and is caught below, which leaves reply null.
                    reply = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String result = reply;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any failure, including an exception above, shows the same toast; on
                        // success the reply's id is passed to the presenter.
                        if (result != null && JSONObject.parseObject(result).getBoolean("success")) {
                            presenter.upProprait(JSONObject.parseObject(result).getIntValue("id"));
                        } else {
                            ToastUtils.showShort("头像上传失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 2 头像已更新
     */
    Handler handler = new Handler() {
        // Handler() binds to the looper of the thread that creates the fragment, so messages run
        // there; only what=2 is acted on.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                presenter.setUserImage(propraitImage);
            }
        }
    };
}
