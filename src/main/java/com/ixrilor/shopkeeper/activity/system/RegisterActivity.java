/*
 * Shop registration screen that collects a password, shop and owner details, a city and area
 * picked from server-loaded lists, and nine document photos, then submits them through
 * SystemPresenter. initView starts the load and builds the nine photo slots. The presenter answers
 * through the RegisterView callbacks, which fill the city picker, report upload progress, or
 * report success or failure. Picker dismissals store the chosen indices in cityPosition and
 * areaPosition. Grid taps lead to the album, and onActivityResult writes the chosen file path into
 * the slot recorded in mPosition. Submission runs only when checkRegister passes, and
 * getUploadFiles turns the filled slots into the file map sent with the request.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.brand.BrandExampleActivity;
import com.ixrilor.shopkeeper.activity.brand.PhotosActivity;
import com.ixrilor.shopkeeper.activity.brand.adapter.BrandGridSubmitAdapter;
import com.ixrilor.shopkeeper.activity.brand.model.BrandImage;
import com.ixrilor.shopkeeper.activity.system.model.Area;
import com.ixrilor.shopkeeper.activity.system.model.City;
import com.ixrilor.shopkeeper.activity.system.presenter.SystemPresenter;
import com.ixrilor.shopkeeper.activity.system.view.RegisterView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.manager.ActivityManager;
import com.ixrilor.shopkeeper.util.BitmapUtils;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.util.DialogUtils;
import com.ixrilor.shopkeeper.util.FileUtils;
import com.ixrilor.shopkeeper.util.MediaUtils;
import com.ixrilor.shopkeeper.util.PermissionUtils;
import com.ixrilor.shopkeeper.util.PhotoUtils;
import com.ixrilor.shopkeeper.util.StringUtils;
import com.ixrilor.shopkeeper.view.listview.FullHeightGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ixrilor.com.pickerview.SimplePickView;

public class RegisterActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.textView)
    TextView mTextView;

    @BindView(R.id.textView_city)
    TextView mCityTextView;

    @BindView(R.id.textView_area)
    TextView mAreaTextView;

    @BindView(R.id.editText_password)
    EditText mLoginPasswordEditText;

    @BindView(R.id.editText_boss)
    EditText mBossEditText;

    @BindView(R.id.editText_name)
    EditText mNameEditText;

    @BindView(R.id.editText_address)
    EditText mAddressEditText;

    @BindView(R.id.editText_phone)
    EditText mPhoneEditText;

    @BindView(R.id.fullHeightGridView)
    FullHeightGridView mFullHeightGridView;

    private SystemPresenter systemPresenter;

    private SimplePickView cityPickView;

    private SimplePickView areaPickView;

    /**
     * Index of the grid slot tapped last. onActivityResult stores the returned photo path in this
     * slot.
     */
    private int mPosition = 0;

    /**
     * -1 means no city is chosen yet. Otherwise it indexes cityList.
     */
    private int cityPosition = -1;

    /**
     * -1 means no area is chosen. Otherwise it indexes the area list of the city at cityPosition.
     */
    private int areaPosition = -1;

    /**
     * Stays null until getRegisterLoadInfoSuccess delivers it. The city and area taps check for
     * null before opening a picker.
     */
    private List<City> cityList;

    private String example;

    /**
     * Written by submitProgress and read later by the Runnable it posts.
     */
    private int mProgress = 0;

    private BrandGridSubmitAdapter brandGridSubmitAdapter;

    /**
     * Nine slots in a fixed order, built by initData. getUploadFiles reads indices 0 to 8
     * directly.
     */
    private List<BrandImage> brandImageList;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.register));
        // The pickers must exist before setListener attaches their dismiss listeners.
        systemPresenter = new SystemPresenter(this);
        cityPickView = new SimplePickView(this);
        areaPickView = new SimplePickView(this);
        // The request is sent before the dialog is shown. getRegisterLoadInfoSuccess and failed
        // both dismiss the dialog.
        systemPresenter.getRegisterLoadInfo();
        showLoadingDialog();
        initData();
    }

    @Override
    public void setListener() {
        cityPickView.setOnPickViewDisMissListener(new SimplePickView.OnPickViewDisMissListener() {
            @Override
            public void onDisMiss(int position) {
                cityPosition = position;
                mCityTextView.setText(cityList.get(cityPosition).getName());
                // Area indices belong to the previous city's list, so the area is cleared and the
                // label reset. A stale index could point past the new city's areas or at the wrong
                // area.
                mAreaTextView.setText(getString(R.string.register_area));
                areaPosition = -1;
            }
        });
        areaPickView.setOnPickViewDisMissListener(new SimplePickView.OnPickViewDisMissListener() {
            @Override
            public void onDisMiss(int position) {
                areaPosition = position;
                // areaPosition indexes the areas of the city at cityPosition, the same list the
                // wheel was filled from in onClick.
                mAreaTextView.setText(cityList.get(cityPosition).getArea().get(areaPosition).getName());
            }
        });
    }

    @OnClick({R.id.layout_left, R.id.textView_city, R.id.textView_area, R.id.textView_example,
            R.id.button_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button_submit:
                // These values are read before validation, but they are only sent if checkRegister
                // returns true.
                String password = mLoginPasswordEditText.getText().toString().trim();
                String name = mNameEditText.getText().toString().trim();
                String boss = mBossEditText.getText().toString().trim();
                String address = mAddressEditText.getText().toString().trim();
                String phone = mPhoneEditText.getText().toString().trim();
                if (checkRegister()) {
                    // cityPosition and areaPosition are safe to dereference here because
                    // checkRegister rejects -1 for both. The mobile and code values come from the
                    // Intent that started this screen, and "0" is passed as it stands.
                    systemPresenter.register("0", getIntent().getStringExtra("mobile"), getIntent().getStringExtra
                            ("code"), password, name, boss, cityList.get(cityPosition).getId(), cityList.get(cityPosition).getArea()
                            .get(areaPosition).getId(), address, phone, getUploadFiles());
                    // submitProgress later rewrites this dialog's text with the upload percentage.
                    showLoadingDialog(getString(R.string.app_submit_loading));
                }
                break;
            case R.id.textView_example:
                startActivity(new Intent(this, BrandExampleActivity.class).putExtra("url", example));
                break;
            case R.id.textView_city:
                // Taps before the load info arrives, or after it came back null, are ignored.
                if (cityList != null) {
                    cityPickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.textView_area:
                // 需先选择城市
                if (cityList != null && cityPosition != -1) {
                    // The area wheel is refilled on every tap, so it always shows the areas of the
                    // currently chosen city.
                    areaPickView.setWheelViewData(getAreaList(cityPosition));
                    areaPickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注册检测
     */
    private boolean checkRegister() {
        // Checks run in order and only the first failure is toasted. The trimmed password needs at
        // least 6 characters: "abc12 " trims to 5 and is rejected. The phone field is not checked.
        if (mLoginPasswordEditText.getText().toString().trim().length() <= 5) {
            showToast(getString(R.string.register_login_password_hint));
        } else if (mNameEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.register_name_hint));
        } else if (mBossEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.register_boss_hint));
        } else if (cityPosition == -1) {
            showToast(getString(R.string.register_city));
        } else if (areaPosition == -1) {
            showToast(getString(R.string.register_area));
        } else if (mAddressEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.register_address_hint));
        } else if (getUploadFiles().size() < 9) {
            showToast(getString(R.string.register_all_picture));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void getRegisterLoadInfoSuccess(String example, List<City> cityList) {
        dismissLoadingDialog();
        this.example = example;
        this.cityList = cityList;
        if (this.cityList != null) {
            cityPickView.setWheelViewData(getCityList());
        }
    }

    @Override
    public void submitProgress(int progress) {
        mProgress = progress;
        // The dialog update is posted to the UI thread, so it works whichever thread calls this.
        // The Runnable reads mProgress when it runs, so a newer value may already have replaced
        // the one passed in.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLoadingDialog("上传中" + mProgress + "%...");
            }
        });
    }

    @Override
    public void registerSuccess(String shopApplyId) {
        dismissLoadingDialog();
        // The shopApplyId from the server is forwarded so RegisterScheduleActivity can show this
        // application.
        startActivity(new Intent(RegisterActivity.this, RegisterScheduleActivity.class).putExtra("shopApplyId", shopApplyId));
        ActivityManager.getAppManager().finishActivity();
        // PhoneCheckActivity is finished by class in addition to the no-argument finishActivity
        // call.
        ActivityManager.getAppManager().finishActivity(PhoneCheckActivity.class);
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    /**
     * 获取城市列表
     */
    private ArrayList<String> getCityList() {
        // Names in the same order as cityList, so a wheel position maps back to cityList by index.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            list.add(cityList.get(i).getName());
        }
        return list;
    }

    /**
     * 获取地区
     */
    private ArrayList<String> getAreaList(int position) {
        // Requires a valid city index. Names keep the city's area order, so the wheel position is
        // also the area index.
        ArrayList<String> list = new ArrayList<>();
        List<Area> areaList = cityList.get(position).getArea();
        for (int i = 0; i < areaList.size(); i++) {
            list.add(areaList.get(i).getName());
        }
        return list;
    }

    /**
     * 获取上传文件
     */
    private Map<String, File> getUploadFiles() {
        // LinkedHashMap keeps slot order. Each key is the slot's img_attr and each value is a File
        // built from its path. Slots with a null path are skipped, so the map holds between 0 and
        // 9 entries.
        LinkedHashMap<String, File> map = new LinkedHashMap<>();
        if (brandImageList.get(0).getImg_url() != null)
            map.put(brandImageList.get(0).getImg_attr(), new File(brandImageList.get(0).getImg_url()));
        if (brandImageList.get(1).getImg_url() != null)
            map.put(brandImageList.get(1).getImg_attr(), new File(brandImageList.get(1).getImg_url()));
        if (brandImageList.get(2).getImg_url() != null)
            map.put(brandImageList.get(2).getImg_attr(), new File(brandImageList.get(2).getImg_url()));
        if (brandImageList.get(3).getImg_url() != null)
            map.put(brandImageList.get(3).getImg_attr(), new File(brandImageList.get(3).getImg_url()));
        if (brandImageList.get(4).getImg_url() != null)
            map.put(brandImageList.get(4).getImg_attr(), new File(brandImageList.get(4).getImg_url()));
        if (brandImageList.get(5).getImg_url() != null)
            map.put(brandImageList.get(5).getImg_attr(), new File(brandImageList.get(5).getImg_url()));
        if (brandImageList.get(6).getImg_url() != null)
            map.put(brandImageList.get(6).getImg_attr(), new File(brandImageList.get(6).getImg_url()));
        if (brandImageList.get(7).getImg_url() != null)
            map.put(brandImageList.get(7).getImg_attr(), new File(brandImageList.get(7).getImg_url()));
        if (brandImageList.get(8).getImg_url() != null)
            map.put(brandImageList.get(8).getImg_attr(), new File(brandImageList.get(8).getImg_url()));
        return map;
    }

    private void initData() {
        // Each slot gets img_attr, used as the upload key in getUploadFiles, and img_mark, a
        // display label. The list order fixes the grid order and the indices that getUploadFiles
        // reads.
        brandImageList = new ArrayList<>();
        BrandImage brandImage = new BrandImage();
        brandImage.setImg_attr("business_img");//营业执照
        brandImage.setImg_mark("营业执照");
        BrandImage brandImage1 = new BrandImage();
        brandImage1.setImg_attr("food_img");//食品餐饮许可证
        brandImage1.setImg_mark("食品餐饮许可证");
        BrandImage brandImage2 = new BrandImage();
        brandImage2.setImg_attr("IDcard_front");//身份证正面
        brandImage2.setImg_mark("身份证正面");
        BrandImage brandImage3 = new BrandImage();
        brandImage3.setImg_attr("IDcard_back");//身份证反面
        brandImage3.setImg_mark("身份证反面");
        BrandImage brandImage4 = new BrandImage();
        brandImage4.setImg_attr("IDcard_body_photo");//手持身份证正面
        brandImage4.setImg_mark("手持身份证正面");
        BrandImage brandImage5 = new BrandImage();
        brandImage5.setImg_attr("IDcard_body_photo_back");//手持身份证反面
        brandImage5.setImg_mark("手持身份证反面");
        BrandImage brandImage6 = new BrandImage();
        brandImage6.setImg_attr("IDcard_bl_body");//手持身份证营业执照
        brandImage6.setImg_mark("手持身份证营业执照");
        BrandImage brandImage7 = new BrandImage();
        brandImage7.setImg_attr("bank_card_photo");//银行卡照片
        brandImage7.setImg_mark("银行卡照片");
        BrandImage brandImage8 = new BrandImage();
        brandImage8.setImg_attr("facade_img");//门头照
        brandImage8.setImg_mark("门头照");
        brandImageList.add(brandImage);
        brandImageList.add(brandImage1);
        brandImageList.add(brandImage2);
        brandImageList.add(brandImage3);
        brandImageList.add(brandImage4);
        brandImageList.add(brandImage5);
        brandImageList.add(brandImage6);
        brandImageList.add(brandImage7);
        brandImageList.add(brandImage8);
        setAdapter();
    }

    private void setAdapter() {
        // The adapter and its listeners are created once. Later calls only push the current list
        // into the existing adapter.
        if (brandGridSubmitAdapter == null) {
            brandGridSubmitAdapter = new BrandGridSubmitAdapter(this, brandImageList);
            mFullHeightGridView.setAdapter(brandGridSubmitAdapter);
            mFullHeightGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mPosition = i;
                    // An empty or null path starts the permission check and album. A filled slot
                    // opens PhotosActivity with the whole list instead.
                    if (brandImageList.get(i).getImg_url() == null || brandImageList.get(i).getImg_url().equals("")) {
                        requestPermissions();
                    } else {
                        startActivity(new Intent(RegisterActivity.this, PhotosActivity.class).putExtra("brandImageList",
                                (Serializable) brandImageList));
                    }
                }
            });
            brandGridSubmitAdapter.setOnDeleteListener(new BrandGridSubmitAdapter.OnDeleteListener() {
                @Override
                public void onDelete(int position) {
                    // A cleared slot has a null path again, so getUploadFiles drops it and
                    // checkRegister will require a new photo.
                    brandImageList.get(position).setImg_url(null);
                    brandGridSubmitAdapter.update(brandImageList);
                }
            });
        } else {
            brandGridSubmitAdapter.update(brandImageList);
        }
    }

    private static final int PERMISSION_REQUEST_CODE = 10;

    String[] permissions = new String[]{Manifest.permission.CAMERA};

    private void requestPermissions() {

        // With the camera permission already granted, the album opens at once. Otherwise the
        // result arrives in onRequestPermissionsResult.
        if (PermissionUtils.hasPermissions(permissions)) {
            // 拥有相机权限
            PhotoUtils.startAlbum(this);
        } else {
            // 请求相机权限
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }

    }

    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Opens the system settings page for this app so the user can grant the permission
            // there.
            DeviceUtils.startAppSettings(RegisterActivity.this);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The album opens only when this screen's request code matches and every permission was
        // granted. Any other outcome shows the dialog that leads to settings.
        if (PERMISSION_REQUEST_CODE == requestCode && PermissionUtils.hasAllPermissionGranted(grantResults)) {
            PhotoUtils.startAlbum(this);
        } else {
            DialogUtils.showSingleWithMessageDialog(this, getResources().getString(R.string.app_permissions), "去设置", onClickListener);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null unless request code 1 returns RESULT_OK with an image file, so any other
        // result leaves every slot unchanged.
        String photoFilePath = null;
        switch (requestCode) {
            case 1:
                String uriString;
                if (resultCode == RESULT_OK) {
                    // When the first resolver returns a blank path, BitmapUtils resolves the same
                    // Uri as a fallback.
                    uriString = FileUtils.getAbsolutePathFromNoStandardUri(data.getData());
                    if (StringUtils.isBlank(uriString)) {
                        uriString = BitmapUtils.getAbsoluteImagePath(data.getData(), this);
                    }
                    String attFormat = FileUtils.getFileExtensionName(uriString);
                    // A non-image extension shows a toast and returns before any slot is touched.
                    if (!MediaUtils.getContentType(attFormat).equals("photo")) {
                        showToast("请选择图片文件！");
                        return;
                    } else {
                        FileUtils.getFileName(uriString);
                        photoFilePath = uriString;
                    }
                }
                break;
        }
        if (photoFilePath != null) {
            Log.e("photoFilePath", photoFilePath);
            // The path goes into the slot tapped before the album opened, tracked by mPosition,
            // and the grid is refreshed.
            brandImageList.get(mPosition).setImg_url(photoFilePath);
            brandGridSubmitAdapter.update(brandImageList);
        }
    }
}
