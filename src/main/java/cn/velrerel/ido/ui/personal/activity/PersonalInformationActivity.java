/*
 * Shows and edits the signed-in user's profile (avatar, nickname, gender, birthday, height,
 * weight) and uploads it. The profile object comes from the PersonInfoPresent presenter in
 * initData. The row dialogs change that object in place and refresh its label, and nothing is sent
 * until the title bar's sync button runs uploadUserInfo. A successful upload then goes through the
 * presenter's device sync and stride update, which report back through the IPersonInfo callbacks.
 * The avatar path is a separate chain: camera permission, capture, a crop result in
 * onActivityResult, decoding the cropped file, and uploading it through the account manager.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.PersonInfoPresent;
import cn.velrerel.ido.presenter.impl.IPersonInfo;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.util.DialogUtil;
import cn.velrerel.ido.util.PermissionUtils;
import cn.velrerel.ido.util.ValueUtils;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.garmevio.odmframework.service.UploadServerDataService;
import com.bumptech.glide.Glide;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener, IPersonInfo {

    @BindView(R.id.view_title)
    protected TitleView titleView;
    @BindView(R.id.tv_username)
    protected TextView tvUsername;
    @BindView(R.id.tv_sex)
    protected TextView tvSex;
    @BindView(R.id.tv_birthday)
    protected TextView tvBirthday;
    @BindView(R.id.tv_height)
    protected TextView tvHeight;
    @BindView(R.id.tv_weight)
    protected TextView tvWeight;
    @BindView(R.id.rl_header)
    protected RelativeLayout rlHeader;
    @BindView(R.id.rl_username)
    protected RelativeLayout rlUsername;
    @BindView(R.id.rl_personal_sex)
    protected RelativeLayout rlPersonalSex;
    @BindView(R.id.rl_personal_birthday)
    protected RelativeLayout rlPersonalBirthday;
    @BindView(R.id.rl_personal_height)
    protected RelativeLayout rlPersonalHeight;
    @BindView(R.id.rl_personal_weight)
    protected RelativeLayout rlPersonalWeight;
    @BindView(R.id.mine_header)
    protected CircleImageView ivMineHeader;

    /**
     * Taken from the presenter in initData and used only to upload the cropped avatar file.
     */
    private AccoutManagerPresenter accountManager;

    /**
     * Taken from the presenter in initData and used to send the edited profile in uploadUserInfo.
     */
    private UserPresenterCard userPresenter;

    /**
     * Shared profile state that every edit dialog changes directly, so any edit is lost unless the
     * user syncs before leaving the screen.
     */
    private UserInfoDomain userInfo;

    /**
     * Last decoded avatar image, kept so the avatar upload callback can show it once the server
     * accepts the file.
     */
    private Bitmap avatarBitmap;

    /**
     * Request codes 100, 101 and 102 keep the camera permission, storage permission and nickname
     * screen results apart in the two result callbacks.
     */
    private final int cameraRequestCode = 100;

    private final int storagePermissionRequestCode = 101;

    private final int usernameRequestCode = 102;

    /**
     * 上传个人信息回调
     */
    private BaseCallback uploadInfoCallback = new BaseCallback() {
        // Starts the second step of the sync chain: if a device is bound, the loading indicator
        // stays up until one of the IPersonInfo callbacks clears it; otherwise the chain ends
        // here.
        @Override
        public void success(Object obj) {
            DebugLog.d(" debug_log 上传个人信息成功");
            //同步到手环 步幅
            if (((PersonInfoPresent) presenter).isDeviceBound()) {
                // Re-reads the current user from the presenter instead of using the edited field,
                // then hands it to the device sync.
                UserInfoDomain userInfo2 = ((PersonInfoPresent) presenter).getCurrentUser2();
                ((PersonInfoPresent) presenter).syncUserInfo(userInfo2);
            } else {
                dismissLoading2();
                showMessage(getString(R.string.upload_service_success));
            }
        }

        @Override
        public void error(AGException e) {
            dismissLoading2();
            DebugLog.d(" debug_log 上传个人信息失败");
            showMessage(getResources().getString(R.string.nickname_change_fail_remind));
        }
    };

    /**
     * 上传头像回调
     */
    private AngleFitCallback<String> avatarUploadCallback = new AngleFitCallback<String>() {
        // On success the server's returned string is stored as the profile image and the already
        // decoded bitmap replaces the avatar view.
        @Override
        public void success(String desc) {
            onAvatarUploaded(desc);
        }

        /**
         * 头像上传成功回调
         */
        public void onAvatarUploaded(String desc) {
            DebugLog.d("头像上传成功");
            userInfo.setImage(desc);
            if (avatarBitmap != null) {
                ivMineHeader.setImageBitmap(avatarBitmap);
            }
        }

        @Override
        public void error(AGException e) {
            DebugLog.d("头像上传失败");
            // Error codes -5 and -3 both show the file-missing message, and every other code shows
            // the generic avatar-failure message.
            if (e.getErrorCode() == -5 || e.getErrorCode() == -3) {
                showMessage(getString(R.string.file_no_exist));
            } else {
                showMessage(getResources().getString(R.string.header_set_fail_str));
            }
        }
    };

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the new presenter in the inherited presenter field as well as returning it, because
     * the rest of the class reads that field and casts it to PersonInfoPresent.
     */
    protected PersonInfoPresent newPresenter() {
        presenter = new PersonInfoPresent();
        return (PersonInfoPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        // Asks for storage permission as soon as the screen opens; the outcome is only logged in
        // onRequestPermissionsResult.
        PermissionUtils.requestStoragePermission(this, storagePermissionRequestCode);
        titleView.setTitle(getResources().getString(R.string.person_info));
    }

    @Override
    protected void initListeners() {
        rlHeader.setOnClickListener(this);
        rlUsername.setOnClickListener(this);
        rlPersonalSex.setOnClickListener(this);
        rlPersonalBirthday.setOnClickListener(this);
        rlPersonalHeight.setOnClickListener(this);
        rlPersonalWeight.setOnClickListener(this);
        titleView.setRightButton(R.string.syn, v -> {
            uploadUserInfo();
        });
        titleView.setBackListener(() -> finish());
    }

    @Override
    protected void initData() {

        // The presenter must exist before this point, because all three fields below are read from
        // it and showUserInfo needs userInfo to be non-null.
        accountManager = ((PersonInfoPresent) presenter).getAccountManager();
        userPresenter = ((PersonInfoPresent) presenter).getUserPresenter();
        userInfo = ((PersonInfoPresent) presenter).getCurrentUser2();
        showUserInfo();

    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        //显示头像
        Glide.with(this).load(userInfo.getImage()).error(R.mipmap.personal_user).into(ivMineHeader);
        DebugLog.d("userInfoDomain.getImage():" + userInfo.getImage());
        //显示昵称
        tvUsername.setText(userInfo.getShowName());
        //显示性别
        tvSex.setText(userInfo.getGender() == 0 ? getResources().getString(R.string.male) : getResources().getString(R.string.female));
        //显示生日
        tvBirthday.setText(userInfo.getYear() + getString(R.string.year) + String.format("%02d", userInfo.getMonth()) + getString(R.string.month));
        //显示身高
        tvHeight.setText((int) userInfo.getHeight() + getResources().getString(R.string.cm));
        //显示体重
        tvWeight.setText(userInfo.getWeight() + getResources().getString(R.string.kg));
    }

    /**
     * 上传用户信息
     */
    private void uploadUserInfo() {

        // Without a network the upload is skipped and no loading indicator is shown.
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            showMessage(getResources().getString(R.string.network_unavailable));
            return;
        }

        if (userInfo != null) {
            showLoading2();
            // The login platform is read from shared preferences, with -1 passed when no value is
            // stored; the result arrives in uploadInfoCallback.
            userPresenter.updateUserInfo(this, userInfo, (Integer) SPUtils.get("CURRENT_LOGIN_PLAT_FORM_KEY", -1), uploadInfoCallback);
            // Starts the data upload service at the same time as the profile upload, without
            // waiting for the callback.
            startService(new Intent(this, UploadServerDataService.class));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_syn:   //同步到手环
                uploadUserInfo();
                break;
            case R.id.rl_header:   //更改头像
                DialogUtil.showPhotoSelectDialog(this, null, new DialogUtil.OnRemoveImgListener() {
                }, new View.OnClickListener() {
                    @TargetApi(23)
                    @Override
                    public void onClick(View v) {
                        // This flag is true when the camera permission is missing, which leads to
                        // a request; capture then resumes in onRequestPermissionsResult under the
                        // same request code.
                        boolean isPermission = ContextCompat.checkSelfPermission(PersonalInformationActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
                        if (isPermission) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
                        } else {
                            startCameraCapture();
                        }
                    }
                });
                break;
            case R.id.rl_username: //昵称
                //昵称修改界面activity
                startActivityForResult(new Intent(this, ChangeUsernameActivity.class), usernameRequestCode);
                break;
            case R.id.rl_personal_sex: //性别修改
                DialogUtil.showSexDialog(this, userInfo.getGender(), object -> {
                    userInfo.setGender((Integer) object);
                    tvSex.setText(userInfo.getGender() == 0 ? getResources().getString(R.string.male) : getResources().getString(R.string.female));
                });

                break;
            case R.id.rl_personal_birthday: //生日选择
                int[] ymd = new int[]{userInfo.getYear(), userInfo.getMonth(), userInfo.getDay()};
                DialogUtil.showBirthdayDialog(this, ymd, (year, month, day) -> {
                    userInfo.setYear(year);
                    userInfo.setMonth(month);
                    userInfo.setDay(day);
                    tvBirthday.setText(year + getString(R.string.year) + String.format("%02d", month) + getString(R.string.month));
                });
                break;
            case R.id.rl_personal_height: //身高
                DialogUtil.showHeightDialog(this, (int) userInfo.getHeight(), object -> {
                    userInfo.setHeight(Float.valueOf(String.valueOf(object)));
                    tvHeight.setText(object + getResources().getString(R.string.cm));
                });
                break;
            case R.id.rl_personal_weight: //体重
                // The weight is split into whole and tenth digits for the picker; 65.5 becomes
                // 655, giving 65 and 5.
                float weightAll=userInfo.getWeight()*10;
                int intWeight = (int) (weightAll/ 10);//体重整数部分
                int decimalWeight = (int) (weightAll% 10);//体重小数部分
                DialogUtil.showWeightDialog(this, intWeight, decimalWeight, (o, o2) -> {
                    // Rebuilds the weight from the two picker values; 65 and 5 give (650 + 5) / 10
                    // = 65.5.
                    float weight=(((int)o*10)+(int)o2)/10f;
                    userInfo.setWeight(weight);
                    tvWeight.setText(weight + getResources().getString(R.string.kg));
                });
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Capture starts only if the first grant result is positive, so a denied or empty result
        // just leaves the dialog closed.
        if (requestCode == cameraRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意请求
                startCameraCapture();
            }
        } else if (requestCode == storagePermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DebugLog.d("用户同意，读写权限申请成功");
            } else {
                DebugLog.d("用户不同意，读写权限申请失败");
            }
        }
    }

    /**
     * 调用摄像头进行拍照
     */
    private void startCameraCapture() {

        Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Before Android N the capture output is a plain file Uri of the existing temp file. From
        // N on, file Uris can't be handed to another app, so a new timestamped file in the avatar
        // folder is registered with MediaStore and its content Uri is passed instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(DialogUtil.tempImageFile));
            // Request code 1 marks the camera capture; its OK result is handled by
            // DialogUtil.onPhotoResult.
            startActivityForResult(imageCapture, 1);
        } else {
            DialogUtil.tempImageFile = new File(ValueUtils.headDir, System.currentTimeMillis() + "_temp.png.");
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, DialogUtil.tempImageFile.getAbsolutePath());
            Uri uri = this.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(imageCapture, 1);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择图片返回
        if (RESULT_OK == resultCode) {
            DebugLog.d("选择图片返回。。。。");
            avatarBitmap = DialogUtil.onPhotoResult(requestCode, resultCode, data, this, null);
        }
        //裁剪图片回调
        else if (requestCode == 4) {
            handleCropResult(data);
        }
        //昵称修改界面返回
        else if (requestCode == usernameRequestCode&&resultCode==usernameRequestCode) {
            String username = data.getStringExtra("username");
            tvUsername.setText(username);
            if (!TextUtils.isEmpty(username)) {
                userInfo.setShowName(username);
            }

        }

    }

    /**
     * 处理图片裁剪结果
     */
    private void handleCropResult(Intent data) {
        DebugLog.d("裁剪图片返回。。。。");
        // 获取裁剪去的图片
        if (data == null) {
            DebugLog.d("裁剪图片返回。。。。data null");
            return;
        }
        File avatarImageFile = new File(ValueUtils.headDir + DialogUtil.avatarImageName);
        File tempImageFile = new File(ValueUtils.headDir + DialogUtil.tempImageFile);
        if (tempImageFile.exists())
            tempImageFile.delete();
        // The avatar is uploaded only if the cropped file decodes to a bitmap; a missing or
        // unreadable file silently skips the upload.
        avatarBitmap = BitmapFactory.decodeFile(avatarImageFile.getAbsolutePath());
        if (avatarBitmap != null)
            accountManager.upload(avatarImageFile.getAbsolutePath(), (Integer) SPUtils.get("CURRENT_LOGIN_PLAT_FORM_KEY", -1), avatarUploadCallback);
    }

    @Override
    public void onSyncUserInfoSuccess() {

        ((PersonInfoPresent) presenter).updateStride();

    }

    @Override
    public void onSyncUserInfoFailed() {
        dismissLoading2();
        showMessage(getResources().getString(R.string.syn_hander_device_failed));
    }

    /**
     * The end of a full sync; it is the only path that closes the screen.
     */
    @Override
    public void onUnitSynced() {
        dismissLoading2();
        showMessage(getResources().getString(R.string.syn_device_success));
        finish();
    }

    @Override
    public void onUnitSyncFailed() {
        dismissLoading2();
        showMessage(getResources().getString(R.string.syn_stride_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the screen's references to both upload callbacks once it is destroyed.
        avatarUploadCallback = null;
        uploadInfoCallback = null;
    }
}
