package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.util.DialogUtil;
import cn.velrerel.ido.util.ValueUtils;

import com.vallelia.library.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 头像裁剪：把选中的图片裁成正方形写入头像文件并返回（DialogUtil.startImageCrop，requestCode 4）
 */
public class ImageFactoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 头像边长
     */
    private static final int AVATAR_SIZE = 300;

    private ImageView cropImage;
    private Bitmap source;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_factory;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.black));
        cropImage = (ImageView) findViewById(R.id.iv_crop);
    }

    @Override
    protected void initData() {
        source = decode(getIntent().getData());
        if (source == null) {
            showMessage(getString(R.string.file_no_exist));
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImage.setImageBitmap(source);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm && source != null && saveAvatar(source)) {
            //裁剪结果不是 RESULT_OK：PersonalInformationActivity 按 requestCode 4 处理
            setResult(RESULT_FIRST_USER, new Intent());
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * 按屏幕大小缩小读取图片
     */
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= AVATAR_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            DebugLog.d("读取图片失败：" + e.getMessage());
            return null;
        }
    }

    /**
     * 取中间的正方形，缩放后写入头像文件
     */
    private boolean saveAvatar(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        Bitmap avatar = Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true);
        File dir = new File(ValueUtils.headDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(ValueUtils.headDir + DialogUtil.avatarImageName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            return avatar.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            DebugLog.d("保存头像失败：" + e.getMessage());
            return false;
        }
    }
}
