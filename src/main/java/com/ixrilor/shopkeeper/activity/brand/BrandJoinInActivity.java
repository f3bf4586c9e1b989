/*
 * Lets a shop attach the nine document images needed to join a brand, then submits them through
 * BrandPresenter. initView reads the BrandDetail passed in the intent, shows its name and builds a
 * fixed list of nine BrandImage slots shown in a grid. Tapping an empty slot asks for camera
 * permission and opens the album, and the path that comes back is written into the slot remembered
 * in mPosition. Tapping a filled slot opens PhotosActivity on the whole list, and the adapter's
 * delete callback blanks a slot. Submit proceeds only when every slot has a path, and the
 * presenter then reports progress, success or failure through the BrandJoinInView callbacks.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.brand.adapter.BrandGridSubmitAdapter;
import com.ixrilor.shopkeeper.activity.brand.model.BrandDetail;
import com.ixrilor.shopkeeper.activity.brand.model.BrandImage;
import com.ixrilor.shopkeeper.activity.brand.presenter.BrandPresenter;
import com.ixrilor.shopkeeper.activity.brand.view.BrandJoinInView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.broadcast.BrandBroadcast;
import com.ixrilor.shopkeeper.manager.ActivityManager;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.BitmapUtils;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.util.DialogUtils;
import com.ixrilor.shopkeeper.util.FileUtils;
import com.ixrilor.shopkeeper.util.MediaUtils;
import com.ixrilor.shopkeeper.util.PermissionUtils;
import com.ixrilor.shopkeeper.util.PhotoUtils;
import com.ixrilor.shopkeeper.util.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrandJoinInActivity extends BaseActivity implements BrandJoinInView {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.gridView)
    GridView mGridView;

    private List<BrandImage> brandImageList;
    private BrandGridSubmitAdapter brandGridSubmitAdapter;
    /**
     * Index of the grid slot last tapped. onActivityResult writes the chosen image into this slot,
     * so it must stay unchanged between the tap and the album result.
     */
    private int mPosition = 0;
    /**
     * Latest upload percentage, read on the UI thread by the runnable posted in submitProgress.
     */
    private int mProgress = 0;

    private BrandDetail brandDetail;
    private BrandPresenter brandPresenter;

    private static final int PERMISSION_REQUEST_CODE = 10;

    /**
     * Only CAMERA is listed, and the same array is both checked and requested before the album
     * opens.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA};

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_join_in);
    }

    @Override
    public void initView() {
        // The caller must pass a BrandDetail under "brandDetail". Its name fills the title, and
        // its id and example url are used by the click handlers.
        brandDetail = (BrandDetail) getIntent().getSerializableExtra("brandDetail");
        mTextView.setText(brandDetail.getBrand_name());
        brandPresenter = new BrandPresenter(this);

        // initData needs mGridView ready, because setAdapter attaches the adapter and listeners to
        // it.
        initData();
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.layout_left,
            R.id.textView_example,
            R.id.button_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.textView_example:
                // Opens BrandExampleActivity with the brand's example url under the "url" extra.
                startActivity(new Intent(this, BrandExampleActivity.class).putExtra("url", brandDetail.getExample()));
                break;
            case R.id.button_submit:
                // checkUpload blocks submission while any of the nine slots lacks a path, and a
                // prompt is shown instead.
                if (!checkUpload()) {
                    showToast(getString(R.string.register_all_picture));
                    return;
                }
                // The shop id from LoginSP and the brand id identify the request. submitProgress
                // updates the loading dialog shown next, and submitBrandJoinInSuccess or failed
                // closes it.
                brandPresenter.uploadBrand(LoginSP.loadShopId(this), brandDetail.getBrand_id(), getUploadFiles());
                showLoadingDialog(getString(R.string.app_submit_loading));
                break;
        }
    }

    /**
     * Scans every slot without stopping at the first gap. Any null or empty path makes the result
     * false.
     */
    private boolean checkUpload() {
        boolean isUpload = true;
        for (int i = 0; i < brandImageList.size(); i++) {
            if (brandImageList.get(i).getImg_url() == null || brandImageList.get(i).getImg_url().equals("")) {
                isUpload = false;
            }
        }
        return isUpload;
    }

    /**
     * Builds an ordered map from each slot's img_attr to a File for its path, keeping the initData
     * order, so business_licence comes first and rinfo last. It reads indices 0 to 8 directly, so
     * the list must hold at least nine slots, and slots with a null path are skipped.
     */
    private Map<String, File> getUploadFiles() {
        Map<String, File> files = new LinkedHashMap<>();
        if (brandImageList.get(0).getImg_url() != null) {
            files.put(brandImageList.get(0).getImg_attr(), new File(brandImageList.get(0).getImg_url()));
        }
        if (brandImageList.get(1).getImg_url() != null) {
            files.put(brandImageList.get(1).getImg_attr(), new File(brandImageList.get(1).getImg_url()));
        }
        if (brandImageList.get(2).getImg_url() != null) {
            files.put(brandImageList.get(2).getImg_attr(), new File(brandImageList.get(2).getImg_url()));
        }
        if (brandImageList.get(3).getImg_url() != null) {
            files.put(brandImageList.get(3).getImg_attr(), new File(brandImageList.get(3).getImg_url()));
        }
        if (brandImageList.get(4).getImg_url() != null) {
            files.put(brandImageList.get(4).getImg_attr(), new File(brandImageList.get(4).getImg_url()));
        }
        if (brandImageList.get(5).getImg_url() != null) {
            files.put(brandImageList.get(5).getImg_attr(), new File(brandImageList.get(5).getImg_url()));
        }
        if (brandImageList.get(6).getImg_url() != null) {
            files.put(brandImageList.get(6).getImg_attr(), new File(brandImageList.get(6).getImg_url()));
        }
        if (brandImageList.get(7).getImg_url() != null) {
            files.put(brandImageList.get(7).getImg_attr(), new File(brandImageList.get(7).getImg_url()));
        }
        if (brandImageList.get(8).getImg_url() != null) {
            files.put(brandImageList.get(8).getImg_attr(), new File(brandImageList.get(8).getImg_url()));
        }
        return files;
    }

    @Override
    public void submitProgress(int progress) {
        // The percentage is stored first and the label is built on the UI thread, because the
        // loading dialog is a view. For example, progress 60 produces a label ending "60%...", and
        // a runnable that runs late shows whichever value was stored last.
        mProgress = progress;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLoadingDialog("上传中" + mProgress + "%...");
            }
        });
    }

    @Override
    public void submitBrandJoinInSuccess(String msg) {
        // Closes the dialog and shows the returned message. It then asks ActivityManager to finish
        // activities, including BrandDetailActivity by class, and sends BrandBroadcast.
        dismissLoadingDialog();
        showToast(msg);
        ActivityManager.getAppManager().finishActivity();
        ActivityManager.getAppManager().finishActivity(BrandDetailActivity.class);
        BrandBroadcast.getInstance().sendBroadCast();
    }

    @Override
    public void failed(String msg) {
        // On failure the slots keep their paths, so submitting again needs no re-picking.
        dismissLoadingDialog();
        showToast(msg);
    }

    /**
     * Builds the nine slots in a fixed order. Each img_attr becomes an upload key in
     * getUploadFiles, and each img_mark is the title PhotosActivity shows for that slot. No path
     * is set, so every slot starts empty.
     */
    private void initData() {
        brandImageList = new ArrayList<>();
        BrandImage brandImage01 = new BrandImage();
        brandImage01.setImg_attr("business_licence");
        brandImage01.setImg_mark("营业执照");
        BrandImage brandImage02 = new BrandImage();
        brandImage02.setImg_attr("food_licence");
        brandImage02.setImg_mark("食品餐饮许可证");
        BrandImage brandImage03 = new BrandImage();
        brandImage03.setImg_attr("IDcard_front");
        brandImage03.setImg_mark("身份证正面");
        BrandImage brandImage04 = new BrandImage();
        brandImage04.setImg_attr("IDcard_back");
        brandImage04.setImg_mark("身份证反面");
        BrandImage brandImage05 = new BrandImage();
        brandImage05.setImg_attr("IDcard_body_photo");
        brandImage05.setImg_mark("手持身份证正面");
        BrandImage brandImage06 = new BrandImage();
        brandImage06.setImg_attr("IDcard_body_photo_back");
        brandImage06.setImg_mark("手持身份证反面");
        BrandImage brandImage07 = new BrandImage();
        brandImage07.setImg_attr("IDcard_bl_body");
        brandImage07.setImg_mark("手持身份证营业执照");
        BrandImage brandImage08 = new BrandImage();
        brandImage08.setImg_attr("bank_card_photo");
        brandImage08.setImg_mark("银行卡照片");
        BrandImage brandImage09 = new BrandImage();
        brandImage09.setImg_attr("rinfo");
        brandImage09.setImg_mark("门头照");

        brandImageList.add(brandImage01);
        brandImageList.add(brandImage02);
        brandImageList.add(brandImage03);
        brandImageList.add(brandImage04);
        brandImageList.add(brandImage05);
        brandImageList.add(brandImage06);
        brandImageList.add(brandImage07);
        brandImageList.add(brandImage08);
        brandImageList.add(brandImage09);

        setAdapter();
    }

    private void setAdapter() {
        // The adapter and both listeners are created only on the first call. Later calls just push
        // the list into the existing adapter.
        if (brandGridSubmitAdapter == null) {
            brandGridSubmitAdapter = new BrandGridSubmitAdapter(this, brandImageList);
            mGridView.setAdapter(brandGridSubmitAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mPosition = position;
                    // A slot counts as filled when its path is non-null and non-empty, the same
                    // test checkUpload uses. The whole list goes to PhotosActivity so it can page
                    // through every slot, starting at this one.
                    if (brandImageList.get(position).getImg_url() != null && !brandImageList.get(position).getImg_url().equals("")) {
                        startActivity(new Intent(BrandJoinInActivity.this, PhotosActivity.class)
                                .putExtra("brandImageList", (Serializable) brandImageList)
                                .putExtra("position", mPosition));
                    } else {
                        requestPermissions();
                    }
                }
            });
            brandGridSubmitAdapter.setOnDeleteListener(new BrandGridSubmitAdapter.OnDeleteListener() {
                @Override
                public void onDelete(int position) {
                    // Deleting sets the path to an empty string, which both the grid tap and
                    // checkUpload treat as an empty slot.
                    brandImageList.get(position).setImg_url("");
                    brandGridSubmitAdapter.update(brandImageList);
                }
            });
        } else {
            brandGridSubmitAdapter.update(brandImageList);
        }
    }

    /**
     * Runs from the permission dialog's button and opens this app's settings page so the
     * permission can be granted by hand.
     */
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DeviceUtils.startAppSettings(BrandJoinInActivity.this);
        }
    };

    private void requestPermissions() {
        // If the permission is already held, the album opens at once. Otherwise it opens later
        // from onRequestPermissionsResult.
        if (PermissionUtils.hasPermissions(permissions)) {
            PhotoUtils.startAlbum(this);
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The album opens only for this request code with every result granted. A denial, or any
        // other request code, shows the dialog that points to settings.
        if (PERMISSION_REQUEST_CODE == requestCode && PermissionUtils.hasAllPermissionGranted(grantResults)) {
            PhotoUtils.startAlbum(this);
        } else {
            DialogUtils.showSingleWithMessageDialog(this,
                    getResources().getString(R.string.app_permissions), "去设置", onClickListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photoFilePath = null;
        // Only request code 1 with RESULT_OK is handled. Any other result leaves photoFilePath
        // null and changes no slot.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Tries FileUtils first and falls back to BitmapUtils when that path comes back blank.
            String path = FileUtils.getAbsolutePathFromNoStandardUri(data.getData());
            if (StringUtils.isBlank(path)) {
                path = BitmapUtils.getAbsoluteImagePath(data.getData(), this);
            }
            String attFormat = FileUtils.getFileExtensionName(path);
            // A file whose extension MediaUtils does not classify as "photo" is rejected with a
            // toast, and no slot changes.
            if (MediaUtils.getContentType(attFormat).equals("photo")) {
                photoFilePath = path;
                FileUtils.getFileName(path);
                ThumbnailUtils.extractThumbnail(BitmapUtils.getScaleBitmap(context, path), 96, 96);
            } else {
                showToast("请选择图片文件！");
                return;
            }
        }
        if (photoFilePath != null) {
            Log.e("photoFilePath", photoFilePath);
            // The path goes into the slot saved in mPosition by the grid tap, and the adapter then
            // redraws the grid.
            brandImageList.get(mPosition).setImg_url(photoFilePath);
            brandGridSubmitAdapter.update(brandImageList);
        }
    }
}
