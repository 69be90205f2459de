/*
 * Collects a delivery address for a colour-card exchange in a bottom sheet two thirds of the
 * screen tall. onCreate gets the province, city and district data either from the cached
 * GeneralUtil.LOCATION or by a GET request, and both routes end in the handler's case 1, which
 * parses and saves the data and makes the location field tappable. Tapping location swaps this
 * dialog for a three-level picker, reopens the dialog when the picker closes, and stores the
 * chosen indices and locationId. Tapping complete checks the four inputs, posts them as JSON and
 * dismisses, and case 2 notifies OnCompleteListener on a 200 status.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Province;
import com.obbedor.zhulogicpro.entity.ProvinceBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;

import org.json.JSONObject;

import java.util.List;

/**
 * @描述 颜色卡兑换对话框
 */
public class ExchangeCardDialog extends Dialog implements View.OnClickListener{
    private TextView location, complete;
    private EditText address, name, phone;
    private OptionsPickerView locationPicker;
    /**
     * Indices of the last chosen province, city and district, given to the picker as its starting
     * selection; 0,0,0 is the first entry of each list.
     */
    private int currentOptions1 = 0, currentOptions2 = 0, currentOptions3 = 0;

    private ProvinceBean provinceBean;
    private List<Province> provinceList;

    private OnCompleteListener onCompleteListener;

    private Context context;

    /**
     * Id of the chosen district; 0 means nothing is chosen yet, and complete refuses to submit
     * while it is 0.
     */
    private int locationId;

    public ExchangeCardDialog(@NonNull Context context, int theme){
        super(context, theme);
        this.context = context;
    }

    /**
     * Called once the server answers the exchange request with status 200.
     */
    public interface OnCompleteListener{
        void complete();
    }

    /**
     * Set this before the user can submit, because case 2 of the handler calls it directly.
     */
    public void setOnCompleteListener(OnCompleteListener onCompleteListener){
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_dialog);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.getScreenSize(context).x;
        // Multiplying before dividing keeps integer precision: a 1920px-tall screen gives 1920*2/3
        // = 1280px.
        lp.height = DensityUtil.getScreenSize(context).y * 2/3;
        window.setAttributes(lp);
        location = findViewById(R.id.location);
        complete = findViewById(R.id.complete);
        address = findViewById(R.id.address);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);

        if(GeneralUtil.LOCATION == null){
            // The response comes back to handler as message 1, the same case the cached branch
            // uses.
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/location", handler, 1, context, false);
        }else{
            // The cached text is wrapped in a message with what = 1, so it is parsed by the same
            // code as a fresh download.
            Message message = new Message();
            message.obj = GeneralUtil.LOCATION;
            message.what = 1;
            handler.sendMessage(message);
        }


        location.setOnClickListener(this);
        complete.setOnClickListener(this);
        // Must come after setOnClickListener, which makes a view clickable again; the location
        // stays untappable until case 1 finds a non-empty province list.
        location.setClickable(false);
    }

    /**
     * Message 1 carries location JSON and message 2 the exchange response, each parsed from
     * msg.obj.toString().
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
//                    定位
                    if(msg.obj != null){
                        provinceBean = ResponseUtil.readLocation(msg.obj.toString());
                        // Only a 200 status goes on; the raw text is then saved through
                        // saveLocationMessage even when the province list is empty.
                        if(provinceBean != null && provinceBean.getStatus_code() == 200){
                            provinceList = provinceBean.getProvinces();
                            if(provinceList != null && provinceList.size() > 0){
                                location.setClickable(true);
                                // When a district was already chosen, its name is shown again and
                                // its indices are restored for the picker.
                                if(locationId != 0){
                                    location.setText(
                                            GeneralUtil.getLocationName(provinceList, locationId)
                                    );

                                    int[] c = GeneralUtil.indexOfLocation(provinceList, locationId);

                                    // indexOfLocation's result is used only when it has exactly
                                    // three entries; otherwise the previous indices stay.
                                    if(c.length == 3){
                                        currentOptions1 = c[0];
                                        currentOptions2 = c[1];
                                        currentOptions3 = c[2];
                                    }
                                }

                            }
                            GeneralUtil.saveLocationMessage(context, msg.obj.toString());
                        }
                    }
                    break;
                case 2:
//                    提交
                    if(msg.obj != null){
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        // A missing or non-200 status triggers no callback and no message.
                        if(status != null && status.getStatus_code() == 200){
                            onCompleteListener.complete();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.location:
//            判断是否加载成功，比如无网络
                if(provinceBean == null) {
                    return;
                }

                locationPicker = new OptionsPickerView.Builder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The shown text is the province, city and district names at the chosen
                        // indices, joined by single spaces.
                        String tx = provinceBean.getpList().get(options1)
                                + " " + provinceBean.getcList().get(options1).get(options2)
                                + " " + provinceBean.getdList().get(options1).get(options2).get(options3);
                        location.setText(tx);

                        currentOptions1 = options1;
                        currentOptions2 = options2;
                        currentOptions3 = options3;

                        // Resolves the three names back to an id through the full province list;
                        // this id is what complete sends.
                        locationId = GeneralUtil.getLocationId(
                                provinceBean.getProvinces(),
                                provinceBean.getpList().get(options1),
                                provinceBean.getcList().get(options1).get(options2),
                                provinceBean.getdList().get(options1).get(options2).get(options3)
                        );
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(14)//确定和取消文字大小
                .setOutSideCancelable(true)
                .setSubmitColor(ContextCompat.getColor(context, R.color.orange))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999999))//取消按钮文字颜色
                .setTextColorCenter(ContextCompat.getColor(context, R.color.six))//设置选中项文字颜色
                .setLineSpacingMultiplier(1.6f)
                .setSelectOptions(currentOptions1, currentOptions2, currentOptions3)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();
                locationPicker.setPicker(provinceBean.getpList(), provinceBean.getcList(), provinceBean.getdList());//三级选择器

                locationPicker.show();

                // This dialog is dismissed below while the picker shows, and this listener shows
                // the same instance again when the picker closes, whether by confirm or cancel.
                locationPicker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        show();
                    }
                });
                this.dismiss();
                break;
            case R.id.complete:
                // Checks run in this order and only the first missing item is reported; address,
                // name and phone must be non-empty, and their content is not checked further.
                if(locationId == 0){
                    GeneralUtil.showToast(context,"请选择您的位置");
                }else if(address.getText().length() == 0){
                    GeneralUtil.showToast(context,"请输入您的详细地址");
                }else if(name.getText().length() == 0){
                    GeneralUtil.showToast(context,"请输入您的姓名");
                }else if(phone.getText().length() == 0){
                    GeneralUtil.showToast(context,"请输入您的手机号码");
                }else{
                    // JSONObject.quote adds the quotes and escapes each typed string, so quotes or
                    // backslashes in the input keep the JSON valid; locationId is written as a
                    // bare number.
                    String s = "{\"detailAddress\":" + JSONObject.quote(address.getText().toString()) + ","
                            + "\"phone\":" + JSONObject.quote(phone.getText().toString()) + ","
                            + "\"receiver\": " + JSONObject.quote(name.getText().toString()) + ","
                            + "\"locationId\":"+locationId+"}";

                    // The server's answer comes back to handler as message 2.
                    OkHttpUtil.OkHttpPostJson(s,"http://webapi.example/designer_api/points/points_exchange_color", handler, 2, context, true);

                    // The dialog closes at once without waiting for the answer; the listener runs
                    // later only if the status is 200.
                    this.dismiss();
                }
                break;
        }
    }
}
