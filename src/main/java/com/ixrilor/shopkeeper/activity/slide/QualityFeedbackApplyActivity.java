/*
 * Shows a form for filing a quality feedback against an order. initView asks SlidePresenter for
 * the order's products, using order_id from the intent and the shop id from LoginSP, and shows a
 * loading dialog until they arrive and the photo grid gets its adapter. The user picks a product
 * in a bottom wheel picker, whose index is kept in mPosition, fills in the batch and description,
 * and adds photos through the grid. Adding a photo asks for permission, opens the album, and
 * appends the chosen path to imageList in onActivityResult. On submit, checkApply validates the
 * form and the presenter receives the fields and photo files. Upload progress updates the loading
 * dialog through runOnUiThread.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.adapter.QualityFeedbackApplyAdapter;
import com.ixrilor.shopkeeper.activity.slide.model.Product;
import com.ixrilor.shopkeeper.activity.slide.presenter.SlidePresenter;
import com.ixrilor.shopkeeper.activity.slide.view.QualityFeedbackApplyView;
import com.ixrilor.shopkeeper.base.BaseActivity;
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

/**
 * 质量反馈申请
 */
public class QualityFeedbackApplyActivity extends BaseActivity implements QualityFeedbackApplyView {
    /**
     * Passed to ActivityCompat.requestPermissions and checked again in onRequestPermissionsResult
     * to recognise the answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_question_product)
    TextView mQuestionProductTextView;
    @BindView(R.id.editText_product_batch)
    EditText mProductBatchEditText;
    @BindView(R.id.editText_description)
    EditText mDescriptionEditText;
    @BindView(R.id.gridView)
    FullHeightGridView mGridView;

    private SlidePresenter slidePresenter;

    private QualityFeedbackApplyAdapter qualityFeedbackApplyAdapter;
    private List<Product> productList;
    /**
     * Paths of the chosen photos. The same list object is given to the grid adapter and to
     * QuestionPhotosActivity, so an added path appears in the grid after notifyDataSetChanged.
     */
    private List<String> imageList;
    private SimplePickView simplePickView;
    /**
     * -1 means no product has been picked yet. checkApply blocks submission in that state;
     * otherwise the value indexes productList.
     */
    private int mPosition = -1;
    /**
     * Kept in a field because the Runnable posted by submitProgress reads it when it runs, not
     * when it is posted.
     */
    private int mProgress = 0;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quality_feedback_apply);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.quality_feedback_apply));
        // Must exist before setGridViewAdapter hands it to the adapter, and before any photo is
        // added.
        imageList = new ArrayList<>();
        slidePresenter = new SlidePresenter(this);
        simplePickView = new SimplePickView(this);
        // The photo grid gets its adapter only when this request succeeds, in
        // getQualityFeedbackApplyProductsSuccess.
        slidePresenter.getQualityFeedBackApplyQuestionProduct(LoginSP.loadShopId(this), getIntent().getStringExtra("order_id"));
        showLoadingDialog();
    }

    @Override
    public void setListener() {
        simplePickView.setOnPickViewDisMissListener(new SimplePickView.OnPickViewDisMissListener() {
            @Override
            public void onDisMiss(int position) {
                // The picker index matches productList because getQuestionProduct builds the wheel
                // entries in the same order.
                mPosition = position;
                mQuestionProductTextView.setText(productList.get(position).getProduct_name());
            }
        });
    }

    @OnClick({R.id.layout_left, R.id.textView_question_product, R.id.button_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.textView_question_product:
                // The wheel data is rebuilt from productList each time the picker opens, once the
                // products have loaded.
                if (productList == null) {
                    break;
                }
                // Rebuilding on each opening keeps the wheel in step with whatever productList
                // currently holds.
                simplePickView.setWheelViewData(getQuestionProduct());
                simplePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.button_submit:
                if (checkApply()) {
                    // checkApply has already ensured mPosition is not -1, so the product id is
                    // read at the picked index. Both text fields are sent trimmed.
                    slidePresenter.submitQualityFeedBack(LoginSP.loadShopId(this), getIntent().getStringExtra("order_id"),
                            productList.get(mPosition).getProduct_id(), mProductBatchEditText.getText().toString().trim(), mDescriptionEditText.getText().toString().trim(), getUploadPictures());
                    showLoadingDialog(getString(R.string.app_submit_loading));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getQualityFeedbackApplyProductsSuccess(List<Product> productList) {
        dismissLoadingDialog();
        this.productList = productList;
        setGridViewAdapter();
    }

    @Override
    public void submitProgress(int progress) {
        // A later progress call can overwrite the field before the posted Runnable runs, in which
        // case the dialog shows the newest value.
        mProgress = progress;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, progress 40 gives the text 上传中40%....
                updateLoadingDialog("上传中" + mProgress + "%...");
            }
        });
    }

    @Override
    public void submitQualityFeedbackSuccess(String s) {
        dismissLoadingDialog();
        showToast(getString(R.string.app_submit_success));
        // After a successful submission the form closes through the normal back behaviour.
        onBackPressed();
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    /**
     * Product names in productList order, so wheel entry i stands for productList.get(i).
     */
    private ArrayList<String> getQuestionProduct() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < productList.size(); i++) {
            list.add(productList.get(i).getProduct_name());
        }
        return list;
    }

    /**
     * Files are keyed by the name from FileUtils.getFileName and kept in insertion order. Two
     * paths with the same file name share one key, and the later file replaces the earlier one.
     */
    private Map<String, File> getUploadPictures() {
        Map<String, File> files = new LinkedHashMap<>();
        for (int i = 0; i < imageList.size(); i++) {
            String imagePath = imageList.get(i);
            files.put(FileUtils.getFileName(imagePath), new File(imagePath));
        }
        return files;
    }

    /**
     * The checks run in order and only the first failure is reported. For example, with a product
     * picked but a blank batch, only the batch hint is shown and the description is not checked.
     */
    private boolean checkApply() {
        boolean result = false;
        if (mPosition == -1) {
            showToast(getString(R.string.quality_feedback_detail_question_product_hint));
        } else if (mProductBatchEditText.getText().toString().trim().length() == 0) {
            showToast(getString(R.string.quality_feedback_detail_product_batch_hint));
        } else if (mDescriptionEditText.getText().toString().trim().length() == 0) {
            showToast(getString(R.string.quality_feedback_detail_question_hint));
        } else if (imageList.size() == 0) {
            showToast(getString(R.string.quality_feedback_detail_question_photos_hint));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * On later calls the existing adapter is kept. It already holds imageList, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private void setGridViewAdapter() {
        if (qualityFeedbackApplyAdapter == null) {
            qualityFeedbackApplyAdapter = new QualityFeedbackApplyAdapter(this, imageList);
            mGridView.setAdapter(qualityFeedbackApplyAdapter);
        } else {
            qualityFeedbackApplyAdapter.notifyDataSetChanged();
        }
    }

    @OnItemClick(R.id.gridView)
    void onItemClick(int position) {
        // Positions below imageList.size() are existing photos and open the viewer at that index.
        // For example, with 2 photos, positions 0 and 1 open the viewer, while 2 or higher asks
        // for permission and opens the album.
        if (position < imageList.size()) {
            startActivity(new Intent(QualityFeedbackApplyActivity.this,
                    QuestionPhotosActivity.class)
                            .putExtra("imageList", (Serializable) imageList)
                            .putExtra("position", position));
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // When every permission in the array is already granted, the album opens at once.
        // Otherwise the system prompt appears and its answer arrives in
        // onRequestPermissionsResult.
        if (PermissionUtils.hasPermissions(permissions)) {
            PhotoUtils.startAlbum(this);
        } else {
            ActivityCompat.requestPermissions(QualityFeedbackApplyActivity.this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * The permissions checked before opening the album, and requested if they are missing.
     */
    String[] permissions = {
            Manifest.permission.CAMERA
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The album opens only for this request code with all permissions granted. Any other case,
        // including a different request code, shows a dialog whose button leads to the app
        // settings.
        if (PERMISSION_REQUEST_CODE == requestCode && PermissionUtils.hasAllPermissionGranted(grantResults)) {
            PhotoUtils.startAlbum(this);
        } else {
            DialogUtils.showSingleWithMessageDialog(this, getResources().getString(R.string.app_permissions), "去设置", onClickListener);
        }
    }

    /**
     * Handler for that dialog's button: it opens the system settings page for this app through
     * DeviceUtils.
     */
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DeviceUtils.startAppSettings(QualityFeedbackApplyActivity.this);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photoFilePath = null;
        // Only requestCode 1 with RESULT_OK is handled. The path comes from FileUtils first and
        // from BitmapUtils when that result is blank.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 大部分手机都可以拿到这个。
            String photoPath = FileUtils.getAbsolutePathFromNoStandardUri(data.getData());
            // 有一些特殊情况无法获取绝对路径
            if (StringUtils.isBlank(photoPath)) {
                photoPath = BitmapUtils.getAbsoluteImagePath(data.getData(), this);
            }
            String attFormat = FileUtils.getFileExtensionName(photoPath);
            // 获取文件类型
            String contentType = MediaUtils.getContentType(attFormat);
            // The file extension is mapped to a content type. Anything other than photo shows a
            // toast and returns without adding anything.
            if (!contentType.equals("photo")) {
                showToast("请选择图片文件！");
                return;
            } else {
                photoFilePath = photoPath;
            }
        }
        // photoFilePath stays null for every other result, so nothing is added in that case.
        if (photoFilePath != null) {
            Log.e("photoFilePath", photoFilePath);
            // Appending to the shared list makes the photo appear in the grid and go into the next
            // submission's file map.
            imageList.add(photoFilePath);
            qualityFeedbackApplyAdapter.notifyDataSetChanged();
        }
    }
}
