/*
 * Shows a shop's registration application and lets the applicant correct and resubmit it. initView
 * asks SystemPresenter for load info, which is an example link and a city list. Its callback fills
 * the city picker and then requests the application by the intent's shopApplyId.
 * getRegisterScheduleSuccess stores the returned Schedule and copies it into the form and into the
 * nine image slots built by initData. The chosen city and area are tracked as list indices shared
 * by the pickers, check and the submit call, with -1 meaning none; on a successful submit the
 * activity reopens itself for the returned id.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.brand.BrandExampleActivity;
import com.ixrilor.shopkeeper.activity.brand.PhotosActivity;
import com.ixrilor.shopkeeper.activity.brand.adapter.BrandGridSubmitAdapter;
import com.ixrilor.shopkeeper.activity.brand.model.BrandImage;
import com.ixrilor.shopkeeper.activity.main.MainActivity;
import com.ixrilor.shopkeeper.activity.system.model.Area;
import com.ixrilor.shopkeeper.activity.system.model.City;
import com.ixrilor.shopkeeper.activity.system.model.Schedule;
import com.ixrilor.shopkeeper.activity.system.presenter.SystemPresenter;
import com.ixrilor.shopkeeper.activity.system.view.RegisterScheduleView;
import com.ixrilor.shopkeeper.base.BaseActivity;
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
import com.ixrilor.shopkeeper.view.listview.FullHeightGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ixrilor.com.pickerview.SimplePickView;

public class RegisterScheduleActivity extends BaseActivity implements RegisterScheduleView {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_status)
    TextView mStatusTextView;
    @BindView(R.id.textView_remark)
    TextView mRemarkTextView;
    @BindView(R.id.editText_name)
    EditText mNameEditText;
    @BindView(R.id.editText_boss)
    EditText mBossEditText;
    @BindView(R.id.textView_city)
    TextView mCityTextView;
    @BindView(R.id.textView_area)
    TextView mAreaTextView;
    @BindView(R.id.editText_address)
    EditText mAddressEditText;
    @BindView(R.id.editText_phone)
    EditText mPhoneEditText;
    @BindView(R.id.fullHeightGridView)
    FullHeightGridView mFullHeightGridView;
    @BindView(R.id.button_submit)
    Button mButton;
    @BindView(R.id.editText_password)
    EditText mLoginPasswordEditText;
    private SystemPresenter systemPresenter;
    /**
     * Application returned by the presenter. It stays null until getRegisterScheduleSuccess, and
     * the submit button treats null as not editable.
     */
    private Schedule schedule;
    /**
     * Cities from the load info. Each City carries its own area list, which the area picker and
     * getAreaPosition index into.
     */
    private List<City> cityList;
    private SimplePickView cityPickView, areaPickView;
    /**
     * Grid slot the user last tapped; onActivityResult writes the picked photo into this slot.
     */
    private int mPosition = 0;
    private BrandGridSubmitAdapter brandGridSubmitAdapter;
    /**
     * Nine image slots in the fixed order set by initData. setScheduleInfo and getUploadFiles
     * address them by index 0 to 8, so that order must stay in step across all three methods.
     */
    private List<BrandImage> brandImageList;
    /**
     * Address of the example page passed to BrandExampleActivity; it is null until the load info
     * arrives.
     */
    private String example;
    /**
     * Indices into cityList and into that city's area list. A value of -1 means nothing is chosen,
     * and check rejects it.
     */
    private int cityPosition = -1, areaPosition = -1;
    /**
     * Latest upload percentage, written by submitProgress and read by the UI-thread runnable it
     * posts.
     */
    private int mProgress = 0;
    private static final int PERMISSION_REQUEST_CODE = 10;
    String[] permissions = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * Button action for the permission-denied dialog: opens this app's settings screen so the
     * camera permission can be granted there.
     */
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            DeviceUtils.startAppSettings(RegisterScheduleActivity.this);

        }
    };

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_schedule);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.register_schedule));
        systemPresenter = new SystemPresenter(this);
        cityPickView = new SimplePickView(this);
        areaPickView = new SimplePickView(this);

        // Starts a two-step load: the load-info callback requests the application itself
        // afterwards, so the city list is in place before the schedule is matched against it.
        systemPresenter.getRegisterLoadInfo();
        showLoadingDialog();
        // Builds the nine empty image slots and the grid adapter; setScheduleInfo later fills
        // those slots by index.
        initData();
    }

    @Override
    public void setListener() {
        cityPickView.setOnPickViewDisMissListener(new SimplePickView.OnPickViewDisMissListener() {
            @Override
            public void onDisMiss(int position) {
                // Choosing a city clears the area choice and resets the area text to its prompt.
                // This way an area index from the previous city is never used with the new one.
                cityPosition = position;
                mCityTextView.setText(cityList.get(cityPosition).getName());
                mAreaTextView.setText(getString(R.string.register_area));
                areaPosition = -1;
            }
        });

        areaPickView.setOnPickViewDisMissListener(new SimplePickView.OnPickViewDisMissListener() {
            @Override
            public void onDisMiss(int position) {
                areaPosition = position;
                // The area index is taken from the current city's area list, the same list the
                // picker was loaded from when it opened.
                mAreaTextView.setText(cityList.get(cityPosition).getArea().get(areaPosition).getName());
            }
        });
    }

    @OnClick({R.id.layout_left, R.id.button_submit, R.id.textView_example, R.id.textView_city, R.id.textView_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button_submit:
                // Only status "0" lets the form be submitted. With no schedule loaded, or any
                // other status, the button clears the stored shop id and goes to MainActivity. For
                // example, status "4", shown with the enter label, takes this branch.
                if (schedule == null || !schedule.getStatus_id().equals("0")) {
                    LoginSP.saveShopId(this, "");
                    startActivity(new Intent(RegisterScheduleActivity.this, MainActivity.class));
                    finish();
                    return;
                }
                String password = mLoginPasswordEditText.getText().toString().trim();
                String name = mNameEditText.getText().toString().trim();
                String boss = mBossEditText.getText().toString().trim();
                String address = mAddressEditText.getText().toString().trim();
                String phone = mPhoneEditText.getText().toString().trim();
                if (check()) {
                    // City and area ids come from the indices check has just confirmed are set.
                    // The mobile argument comes from the loaded schedule, while mPhoneEditText is
                    // sent separately as phone. Only images picked locally are sent as files.
                    systemPresenter.register(schedule.getShopapply_id(), schedule.getMobile(), "", password, name, boss, cityList.get(cityPosition).getId(), cityList.get(cityPosition).getArea().get(areaPosition).getId(), address, phone, getUploadFiles());
                    showLoadingDialog(getString(R.string.app_submit_loading));
                }
                break;
            case R.id.textView_example:
                startActivity(new Intent(RegisterScheduleActivity.this, BrandExampleActivity.class).putExtra("url", example));
                break;
            case R.id.textView_city:
                if (cityList != null) {
                    // Passes the current city index, which is still -1 when no city has been
                    // chosen.
                    cityPickView.setItemIndex(cityPosition);
                }
                cityPickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_area:
                // The area picker opens only once a city list exists and a city is chosen. Its
                // entries are rebuilt from the current city on every open.
                if (cityList != null && cityPosition != -1) {
                    areaPickView.setWheelViewData(getAreaList(cityPosition));
                    areaPickView.setItemIndex(areaPosition);
                    areaPickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * 检测注册必填项
     */
    private boolean check() {
        // Checks run in order (name, boss, city, area, address) and stop at the first failure,
        // whose prompt is shown as a toast. Phone and password are not checked.
        if (mNameEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.register_name_hint));
            return false;
        } else if (mBossEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.register_boss_hint));
            return false;
        } else if (cityPosition == -1) {
            showToast(getString(R.string.register_city));
            return false;
        } else if (areaPosition == -1) {
            showToast(getString(R.string.register_area));
            return false;
        } else if (mAddressEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.register_address_hint));
            return false;
        }
        return true;
    }

    @Override
    public void getRegisterScheduleSuccess(Schedule schedule) {
        dismissLoadingDialog();
        // Stored before setScheduleInfo, which reads every field from it.
        this.schedule = schedule;
        setScheduleInfo();
    }

    @Override
    public void getRegisterLoadInfoSuccess(String example, List<City> cityList) {
        //示例地址
        this.example = example;
        //城市列表
        this.cityList = cityList;
        // A null city list leaves the city picker unfilled, but the application is still
        // requested.
        if (this.cityList != null) {
            cityPickView.setWheelViewData(getCityList());
        }
        // Requested only after the city list is stored, because setScheduleInfo maps the
        // schedule's city and area ids to positions in that list.
        systemPresenter.getRegisterInfo(getIntent().getStringExtra("shopApplyId"));
    }

    @Override
    public void submitProgress(int progress) {
        // This may be called off the UI thread, so the value goes into a field and the dialog text
        // is set on the UI thread. A progress of 42 shows as 上传中42%....
        mProgress = progress;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLoadingDialog("上传中" + mProgress + "%...");
            }
        });
    }

    @Override
    public void updateSuccess(String shopApplyId) {
        dismissLoadingDialog();
        // Opens a fresh instance of this screen for the returned application id, so the updated
        // application is loaded from the start.
        startActivity(new Intent(RegisterScheduleActivity.this, RegisterScheduleActivity.class).putExtra("shopApplyId", shopApplyId));
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    public void failed(String failReason) {
        // Shared by every presenter failure: it closes whichever loading dialog is open and shows
        // the reason.
        dismissLoadingDialog();
        showToast(failReason);
    }

    /**
     * 获取城市列表
     */
    private ArrayList<String> getCityList() {
        // Builds picker labels in cityList order, so a picker index equals a cityList index.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            list.add(cityList.get(i).getName());
        }
        return list;
    }

    /**
     * 获取区域列表
     */
    private ArrayList<String> getAreaList(int position) {
        // Area names for the city at position, in that city's area order, so picker and list
        // indices match.
        ArrayList<String> list = new ArrayList<>();
        List<Area> areaList = cityList.get(position).getArea();
        for (int i = 0; i < areaList.size(); i++) {
            list.add(areaList.get(i).getName());
        }
        return list;
    }

    /**
     * 设置商家信息
     */
    private void setScheduleInfo() {
        //资料审核状态
        mStatusTextView.setText(schedule.getStatus_label());
        //备注
        mRemarkTextView.setText(schedule.getMark());

        //品牌名
        mNameEditText.setText(schedule.getName());

        //BOSS姓名
        mBossEditText.setText(schedule.getLinkman());

        //城市
        mCityTextView.setText(schedule.getCity_name());

        //区域
        mAreaTextView.setText(schedule.getArea_name());

        //详细地址
        mAddressEditText.setText(schedule.getAddress());

        //手机号码
        mPhoneEditText.setText(schedule.getSys_mobile());

        //根据城市ID获取城市位置
        cityPosition = getCityPosition();

        //根据区域ID获取区域位置
        areaPosition = getAreaPosition();

        //营业执照
        brandImageList.get(0).setImg_url(schedule.getBusiness_img());

        //食品餐饮许可证
        brandImageList.get(1).setImg_url(schedule.getFood_img());

        //身份证正面
        brandImageList.get(2).setImg_url(schedule.getIDcard_front());

        //身份证反面
        brandImageList.get(3).setImg_url(schedule.getIDcard_back());

        //手持身份证正面
        brandImageList.get(4).setImg_url(schedule.getIDcard_body_photo());

        //手持身份证反面
        brandImageList.get(5).setImg_url(schedule.getIDcard_body_photo_back());

        //手持身份证及营业执照
        brandImageList.get(6).setImg_url(schedule.getIDcard_bl_body());

        //银行卡照片
        brandImageList.get(7).setImg_url(schedule.getBank_card_photo());

        //门头照
        brandImageList.get(8).setImg_url(schedule.getFacade_img());

        // Redraws the grid after all nine slots have taken the schedule's image URLs. A slot URL
        // starting with http is later left out of the upload.
        brandGridSubmitAdapter.update(brandImageList);

        //根据审核状态显示修改信息或进入按钮
        if (schedule.getStatus_id().equals("0")) {
            // Status "0" shows the change label and status "4" the enter label, and onClick
            // submits the form only for "0". Any other status hides the button.
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(getString(R.string.register_schedule_change));
        } else if (schedule.getStatus_id().equals("4")) {
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(getString(R.string.register_schedule_enter));
        } else {
            mButton.setVisibility(View.GONE);
        }
    }

    /**
     * 根据城市ID获取城市位置
     */
    private int getCityPosition() {
        // Returns the index of the city whose id equals the schedule's city id, or 0 when none
        // matches. setScheduleInfo therefore always leaves a city chosen, even for an unknown id.
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getId().equals(schedule.getCity_id())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据区域ID获取区域位置
     */
    private int getAreaPosition() {
        // Searches the area list of the city at cityPosition, so it must run after cityPosition is
        // set. An unmatched area id falls back to 0, the first area.
        for (int i = 0; i < cityList.get(cityPosition).getArea().size(); i++) {
            if (cityList.get(cityPosition).getArea().get(i).getId().equals(schedule.getArea_id())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取上传的文件
     */
    private Map<String, File> getUploadFiles() {
        // Only slots holding a local path are uploaded: a null URL means nothing was chosen, and a
        // URL starting with http is an image already on the server. Keys are each slot's img_attr,
        // kept in slot order. For example, if slot 0 still holds its server URL and slot 8 holds a
        // picked file path, the map has one entry, facade_img.
        Map<String, File> files = new LinkedHashMap<>();
        /*营业执照*/
        if (brandImageList.get(0).getImg_url() != null && !brandImageList.get(0).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(0).getImg_attr(), new File(brandImageList.get(0).getImg_url()));
        }
        /*食品许可证*/
        if (brandImageList.get(1).getImg_url() != null && !brandImageList.get(1).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(1).getImg_attr(), new File(brandImageList.get(1).getImg_url()));
        }
        /*身份证正面*/
        if (brandImageList.get(2).getImg_url() != null && !brandImageList.get(2).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(2).getImg_attr(), new File(brandImageList.get(2).getImg_url()));
        }
        /*身份证背面*/
        if (brandImageList.get(3).getImg_url() != null && !brandImageList.get(3).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(3).getImg_attr(), new File(brandImageList.get(3).getImg_url()));
        }
        /*手持身份证正面*/
        if (brandImageList.get(4).getImg_url() != null && !brandImageList.get(4).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(4).getImg_attr(), new File(brandImageList.get(4).getImg_url()));
        }
        /*手持身份证背面*/
        if (brandImageList.get(5).getImg_url() != null && !brandImageList.get(5).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(5).getImg_attr(), new File(brandImageList.get(5).getImg_url()));
        }
        /*手持身份证营业执照*/
        if (brandImageList.get(6).getImg_url() != null && !brandImageList.get(6).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(6).getImg_attr(), new File(brandImageList.get(6).getImg_url()));
        }
        /*银行卡照片*/
        if (brandImageList.get(7).getImg_url() != null && !brandImageList.get(7).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(7).getImg_attr(), new File(brandImageList.get(7).getImg_url()));
        }
        /*门头照*/
        if (brandImageList.get(8).getImg_url() != null && !brandImageList.get(8).getImg_url().startsWith("http")) {
            files.put(brandImageList.get(8).getImg_attr(), new File(brandImageList.get(8).getImg_url()));
        }
        return files;
    }

    /**
     * 初始化商家品牌数据
     */
    private void initData() {
        brandImageList = new ArrayList<>();
        BrandImage brandImage = new BrandImage();
        // img_attr is the key under which getUploadFiles sends this slot's file; img_mark is the
        // slot's caption.
        brandImage.setImg_attr("business_img");
        brandImage.setImg_mark("营业执照");

        BrandImage brandImage1 = new BrandImage();
        brandImage1.setImg_attr("food_img");
        brandImage1.setImg_mark("食品餐饮许可证");

        BrandImage brandImage2 = new BrandImage();
        brandImage2.setImg_attr("IDcard_front");
        brandImage2.setImg_mark("身份证正面");

        BrandImage brandImage3 = new BrandImage();
        brandImage3.setImg_attr("IDcard_back");
        brandImage3.setImg_mark("身份证反面");

        BrandImage brandImage4 = new BrandImage();
        brandImage4.setImg_attr("IDcard_body_photo");
        brandImage4.setImg_mark("手持身份证正面");

        BrandImage brandImage5 = new BrandImage();
        brandImage5.setImg_attr("IDcard_body_photo_back");
        brandImage5.setImg_mark("手持身份证反面");

        BrandImage brandImage6 = new BrandImage();
        brandImage6.setImg_attr("IDcard_bl_body");
        brandImage6.setImg_mark("手持身份证营业执照");

        BrandImage brandImage7 = new BrandImage();
        brandImage7.setImg_attr("bank_card_photo");
        brandImage7.setImg_mark("银行卡照片");

        BrandImage brandImage8 = new BrandImage();
        brandImage8.setImg_attr("facade_img");
        brandImage8.setImg_mark("门头照");

        // The add order fixes the slot indices 0 to 8 that setScheduleInfo and getUploadFiles rely
        // on.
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

    /**
     * 适配器
     */
    private void setAdapter() {
        // Creates the adapter and its listeners only once; later calls just refresh it with the
        // current list.
        if (brandGridSubmitAdapter == null) {
            brandGridSubmitAdapter = new BrandGridSubmitAdapter(this, brandImageList);
            mFullHeightGridView.setAdapter(brandGridSubmitAdapter);
            mFullHeightGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mPosition = i;
                    // An empty slot starts the album pick behind the camera permission check. A
                    // filled slot opens PhotosActivity at that slot with the whole list.
                    if (brandImageList.get(i).getImg_url() == null || brandImageList.get(i).getImg_url().equals("")) {
                        requestPermissions();
                    } else {
                        startActivity(new Intent(RegisterScheduleActivity.this, PhotosActivity.class).putExtra("brandImageList", (Serializable) brandImageList).putExtra("position", mPosition));
                    }
                }
            });
            brandGridSubmitAdapter.setOnDeleteListener(new BrandGridSubmitAdapter.OnDeleteListener() {
                @Override
                public void onDelete(int position) {
                    // Clearing the URL empties the slot, so getUploadFiles skips it and tapping it
                    // picks a new image.
                    brandImageList.get(position).setImg_url(null);
                    brandGridSubmitAdapter.update(brandImageList);
                }
            });
        } else {
            brandGridSubmitAdapter.update(brandImageList);
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // With the camera permission already held, the album opens at once; otherwise the outcome
        // arrives in onRequestPermissionsResult.
        if (PermissionUtils.hasPermissions(permissions)) {
            PhotoUtils.startAlbum(this);
        } else {
            ActivityCompat.requestPermissions(this, permissions,
                    PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any other request code, or any denied permission, shows the dialog whose button opens
        // the app settings.
        if (PERMISSION_REQUEST_CODE == requestCode && PermissionUtils.hasAllPermissionGranted(grantResults)) {
            PhotoUtils.startAlbum(this);
        } else {
            // 权限有问题， 弹出对话框提示
            DialogUtils.showSingleWithMessageDialog(this, getResources().getString(R.string.app_permissions), "去设置", onClickListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photoFilePath = null;
        // 1: 从相册选择图片
        if (requestCode == 1
                && resultCode == RESULT_OK) {
            // Falls back to a second path resolver when the first one gives a blank path.
            photoFilePath = FileUtils.getAbsolutePathFromNoStandardUri(data.getData());
            if (StringUtils.isBlank(photoFilePath)) {
                photoFilePath = BitmapUtils.getAbsoluteImagePath(data.getData(), RegisterScheduleActivity.this);
            }
            String attFormat = FileUtils.getFileExtensionName(photoFilePath);
            String type = MediaUtils.getContentType(attFormat);
            // Rejects a file whose extension does not map to the photo type, leaving the slot
            // unchanged.
            if (!type.equals("photo")) {
                showToast("请选择图片文件！");
                return;
            }
        }
        // photoFilePath is set only for request code 1 with RESULT_OK, so other results change
        // nothing. The path goes into the slot tapped last, mPosition.
        if (photoFilePath != null) {
            Log.e("photoFilePath", photoFilePath);
            brandImageList.get(mPosition).setImg_url(photoFilePath);
            brandGridSubmitAdapter.update(brandImageList);
        }
    }
}
