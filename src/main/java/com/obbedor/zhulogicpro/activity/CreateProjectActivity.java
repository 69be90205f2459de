/*
 * Collects a project name, a location, a project type and a company identity, then either creates
 * a project or sends a price inquiry, depending on the "from" intent extra. Every network call
 * reports back through one Handler, and initData dispatches on the message's what code: 1 location
 * list, 2 project created, 3 items added, 4 inquiry placed, 5 point balance, 6 inquiry cost, 7
 * user identities. Creating a project (code 2) may chain into adding items (code 3). Quote flows
 * go through a balance check (code 5) and a confirmation dialog before the inquiry is sent (code
 * 4). The location picker works only after the code 1 response has filled provinceBean.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.AddProjectRequestVO;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CreateListRequestVO;
import com.obbedor.zhulogicpro.entity.CreateProjectVO;
import com.obbedor.zhulogicpro.entity.EditProductRequestVO;
import com.obbedor.zhulogicpro.entity.FormalRequestVO;
import com.obbedor.zhulogicpro.entity.Identity;
import com.obbedor.zhulogicpro.entity.LocalProductVO;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.ProductItemRequestVO;
import com.obbedor.zhulogicpro.entity.ProjectVO;
import com.obbedor.zhulogicpro.entity.ProvinceBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.popupWindow.CompanyTypeWindow;
import com.obbedor.zhulogicpro.view.popupWindow.ProjectTypeWindow;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the dialog listener so that one pair of callbacks serves both the quote confirmation
 * and the buy-points dialog.
 */
public class CreateProjectActivity extends BaseActivity implements RemindDialog.OnReminderClickListener{

    private Gson gson = GeneralUtil.getGsonInstance();
    private MyInputFilter myInputFilter = new MyInputFilter();
    /**
     * Server id of the project created in the code 2 response, kept so the code 3 branch can open
     * that project's detail screen.
     */
    private int projectId;
    /**
     * Parsed location tree from the code 1 response; it stays null until that response arrives,
     * and the location picker does nothing while it is null.
     */
    private ProvinceBean provinceBean;
    /**
     * Only identities whose type is 2 are kept here; the list is refilled on each code 7 response.
     */
    private List<Identity> identities = new ArrayList<>();
    /**
     * Last picker selections, fed back through setSelectOptions so the picker reopens on the
     * previous choice.
     */
    private int currentOptions1;
    private int currentOptions2;
    /**
     * Zero means no location has been picked yet, and the create button rejects that state.
     */
    private int locationId;
    private ProjectTypeWindow projectTypeWindow;
    private CompanyTypeWindow companyTypeWindow;
    private RemindDialog quoteDialog;
    private RemindDialog buyIntegralDialog;
    /**
     * Inquiry cost from the code 6 response; it stays 0 if that response never arrives, and its
     * absolute value is what the user is charged.
     */
    private int points;
    /**
     * Spec id and quantity of a single catalogue product; they default to 0 and 1 when the intent
     * omits them.
     */
    private int specId;
    private int num;
    /**
     * Selects the flow: which request the create button sends and what happens after each
     * response.
     */
    private String from;
    /**
     * Items for local-product requests; they come from the intent or are built in onCreate for the
     * self-quote flow.
     */
    private List<EditProductRequestVO> list;
    private LocalProductVO localProductVO;
    /**
     * Runs on the thread that created the activity, so initData can touch views directly even
     * though the HTTP callbacks post from elsewhere.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.project_type)
    TextView projectType;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;
    @BindView(R.id.type_down)
    ImageView typeDown;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;
    @BindView(R.id.company_down)
    ImageView companyDown;
    @BindView(R.id.create)
    TextView create;
    @BindView(R.id.project_description)
    TextView projectDescription;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_layout);
        ButterKnife.bind(this);
        // Default title; it is replaced below when the "create" extra is absent.
        title.setText("创建新项目");
        specId = getIntent().getIntExtra("specId", 0);
        num = getIntent().getIntExtra("num", 1);
        list = (List<EditProductRequestVO>) getIntent().getSerializableExtra("list");
        from = getIntent().getStringExtra("from");
        localProductVO = (LocalProductVO) getIntent().getSerializableExtra("localProductVO");
        // The custom filter runs first, then input is capped at 50 characters.
        edit.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(50)});
        quoteDialog = new RemindDialog(this, true,
                "此次报价共三款产品，需要12个恐龙蛋", "智能询价", "取消", "确定");
        quoteDialog.setOnReminderClickListener(this);
        buyIntegralDialog = new RemindDialog(this, true,
                "请在我的清单中查看", "智能询价", "取消", "去购买");
        buyIntegralDialog.setOnReminderClickListener(this);
        // Popup width is the screen width minus 20dp; -2 equals
        // ViewGroup.LayoutParams.WRAP_CONTENT for the height.
        projectTypeWindow = new ProjectTypeWindow(DensityUtil.getScreenSize(this).x - DensityUtil.dip2px(this, 20), -2, true, this, 1);
        projectTypeWindow.setTextView(projectType);
        projectTypeWindow.setLinearLayout(linearLayout);
        companyTypeWindow = new CompanyTypeWindow(DensityUtil.getScreenSize(this).x - DensityUtil.dip2px(this, 20), -2, true, this);
        companyTypeWindow.setTextView(company);
        // For a self-quote, the intent list is replaced by a single item with quantity 1, built
        // from the first item of localProductVO with the material fixed. getItems() must be
        // non-empty here.
        if ("productDetailDialogQuoteSelf".equals(from) && localProductVO != null) {
            list = new ArrayList<>();
            EditProductRequestVO vo = new EditProductRequestVO();
            vo.setNum(1);
            ProductItemRequestVO product = new ProductItemRequestVO();
            product.setName(localProductVO.getItems().get(0).getProduct().getName());
            product.setMaterial("常规");
            product.setPartFiles(localProductVO.getItems().get(0).getProduct().getPartFiles());
            vo.setProduct(product);
            list.add(vo);
        }
        // Without a "create" extra the screen acts as an inquiry form, so the description shows
        // and the button text changes; with it the screen is a plain project creation form.
        if (getIntent().getStringExtra("create") == null) {
            projectDescription.setVisibility(View.VISIBLE);
            title.setText("填写项目信息");
            create.setText("立即询价");
        } else {
            projectDescription.setVisibility(View.GONE);
            create.setText("创建");
        }
        //获取所在地区
        if (GeneralUtil.LOCATION == null) {
            OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/location", handler, 1, this, false);
        } else {
            Message message = new Message();
            message.obj = GeneralUtil.LOCATION;
            message.what = 1;
            handler.sendMessage(message);
        }
        // The quote cost (code 6) and the identity list (code 7) are requested in parallel with
        // the location. Their replies may arrive in any order, and each case only writes its own
        // state.
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/increase_consume_points?type=quote", handler, 6, this, false);
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/user/auth_identity", handler, 7, this, false);
    }

    private void initData(Message msg) {
        // Responses that arrive after the activity is destroyed are dropped, so no views or
        // dialogs are touched once the screen is gone.
        if (!isDestroyed()) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // provinceBean is assigned whatever the status, but only a 200 response is
                        // written to the local cache.
                        provinceBean = ResponseUtil.readLocation(msg.obj.toString());
                        if (provinceBean != null && provinceBean.getStatus_code() == 200) {
                            GeneralUtil.saveLocationMessage(this, msg.obj.toString());
                        }
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        // An id of 0 is treated as a failed creation, and the case then does
                        // nothing.
                        int Id = ResponseUtil.getIdByData(msg.obj.toString());
                        if (Id != 0) {
                            projectId = Id;
                            if ("productDetailDialogAdd".equals(from)) {
                                // This local list shadows the field. It wraps one catalogue spec
                                // with the new project id and is posted under the key "items".
                                List<AddProjectRequestVO> list = new ArrayList<>();
                                AddProjectRequestVO vo = new AddProjectRequestVO();
                                vo.setNum(num);
                                vo.setProductSpecId(specId);
                                vo.setProjectId(projectId);
                                list.add(vo);
                                Map<String, List<AddProjectRequestVO>> map = new HashMap<>();
                                map.put("items", list);
                                String string = gson.toJson(map);
                                OkHttpUtil.OkHttpPostJson(string, "http://webapi.app.example/designer_api/projects/item/collect",
                                        handler, 3, this, true);
                            } else if ("ImageSelector".equals(from)) {
                                // Each intent-supplied item is stamped with the new project id
                                // before posting; this needs the list extra to be present.
                                for (EditProductRequestVO e: list) {
                                    e.setProjectId(projectId);
                                }
                                Map<String, List<EditProductRequestVO>> editMap = new HashMap<>();
                                editMap.put("items", list);
                                String editStr = gson.toJson(editMap);
                                OkHttpUtil.OkHttpPostJson(editStr, "http://webapi.app.example/designer_api/projects/item/local",
                                        handler, 3, this, true);
                            } else if ("productDetailDialogAddSelf".equals(from)) {
                                // Only the first item receives the project id; the whole
                                // localProductVO is serialized as the request body.
                                if (localProductVO != null) {
                                    if (CollUtil.isNotEmpty(localProductVO.getItems())) {
                                        localProductVO.getItems().get(0).setProjectId(Id);
                                        String editStr = gson.toJson(localProductVO);
                                        OkHttpUtil.OkHttpPostJson(editStr, "http://webapi.app.example/designer_api/projects/item/local",
                                                handler, 3, this, true);
                                    }
                                }
                            } else {
                                // In any other flow, creation is the last step: listeners get a
                                // refresh event and the caller gets RESULT_OK.
                                EventBus.getDefault().post("refreshProject");
                                GeneralUtil.showToast(this, "创建项目成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }
                    break;
                case 3:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        // Any flow with a true status sends the "edit" broadcast. finish() does
                        // not stop execution, so the broadcast still goes out after the branches
                        // above close the screen.
                        if (status != null && status.isData()) {
                            if ("ImageSelector".equals(from)) {
                                Intent intent = new Intent(this, ProjectDetailActivity.class);
                                intent.putExtra("id", projectId);
                                startActivity(intent);
                                finish();
                                // The project detail screen replaces the whole image-selection
                                // chain, so the earlier screens in that chain are closed too.
                                AppManager.getAppManager().finishActivity(AddProjectActivity.class);
                                AppManager.getAppManager().finishActivity(ImageSelectorActivity.class);
                            } else if ("productDetailDialogAdd".equals(from) ||
                                    "productDetailDialogAddSelf".equals(from)) {
                                GeneralUtil.showToast(this, "已成功加入项目");
                                setResult(RESULT_OK);
                                finish();
                            }
                            sendBroadcast(new Intent("edit"));
                        }
                    }
                    break;
                case 4:
                    if (msg.obj != null) {
                        // A nonzero id means the inquiry project was created. Both product-detail
                        // quote flows just toast and close; other flows open its detail page at
                        // position 1.
                        int Id = ResponseUtil.getIdByDataObj(msg.obj.toString());
                        if (Id != 0) {
                            sendBroadcast(new Intent("edit"));
                            if ("productDetailDialogQuote".equals(from)) {
                                GeneralUtil.showToast(this, "已成功询价，请去“我的项目”查看报价");
                                finish();
                            } else if ("productDetailDialogQuoteSelf".equals(from)) {
                                GeneralUtil.showToast(this, "已成功询价，请去“我的项目”查看报价");
                                finish();
                            } else {
                                Intent intent = new Intent(this, ProjectDetailActivity.class);
                                intent.putExtra("id", Id);
                                intent.putExtra("position", 1);
                                startActivity(intent);
                                finish();
                                AppManager.getAppManager().finishActivity(ImageSelectorActivity.class);
                            }
                        }
                    }
                    break;
                case 5:
                    if (msg.obj != null) {
                        int data = ResponseUtil.responseData(msg.obj.toString());
                        // abs makes a negative cost value from the server count as a charge. For
                        // example, points -12 gives price 12: a balance of 20 shows the quote
                        // dialog, but a balance of exactly 12 fails the strict > test and shows
                        // the buy dialog.
                        int price = Math.abs(points);
                        if (data > price) {
                            quoteDialog.show();
                            quoteDialog.setContent("此次询价共1款产品，需要" + price + "个恐龙蛋");
                            quoteDialog.setContentColor(R.color.orange, "" + price, "个恐龙蛋");
                        } else {
                            buyIntegralDialog.show();
                            buyIntegralDialog.setContent("此次询价需要" + price + "个恐龙蛋，\n当前账户恐龙蛋不足");
                            buyIntegralDialog.setContentColor(R.color.orange, "" + price, "个恐龙蛋");
                        }
                    }
                    break;
                case 6:
                    if (msg.obj != null) {
                        points = ResponseUtil.responseData(msg.obj.toString());
                    }
                    break;
                case 7:
                    if (msg.obj != null) {
                        // A TypeToken keeps the generic List<Identity> type for Gson, which plain
                        // class literals lose through erasure.
                        Type apiResultType = new TypeToken<ApiResult<List<Identity>>>() {
                        }.getType();
                        ApiResult<List<Identity>> apiResult = gson.fromJson(msg.obj.toString(), apiResultType);
                        List<Identity> data = apiResult.getData();
                        // Clearing first means a repeated response replaces the list instead of
                        // adding to it.
                        identities.clear();
                        if (CollUtil.isNotEmpty(data)) {
                            for (Identity i: data) {
                                if (i.getType() == 2) {
                                    identities.add(i);
                                }
                            }
                            if (identities.size() > 0) {
                                // The first type-2 identity becomes the default company shown;
                                // with none, the company text is left unchanged.
                                company.setText(identities.get(0).getAuthName());
                            }
                        }
                        // Both popups get the filtered list even when it is empty, so their
                        // choices match what is displayed.
                        projectTypeWindow.setIdentities(identities);
                        companyTypeWindow.setIdentities(identities);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReminderCancel() {
        // Whichever dialog is visible is closed; the same listener serves both dialogs.
        if (quoteDialog.isShowing()) {
            quoteDialog.dismiss();
        }
        if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // The buy dialog is checked first and leads to the point purchase screen; no inquiry is
        // sent from it.
        if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
            Intent intent = new Intent(this, BuyIntegralActivity.class);
            startActivity(intent);
        }
        if (quoteDialog.isShowing()) {
            quoteDialog.dismiss();
            // Confirming the self-quote sends the local items built in onCreate, using origin 3.
            // The result comes back as code 4.
            if ("productDetailDialogQuoteSelf".equals(from)) {
                //立即询价
                CreateListRequestVO create = new CreateListRequestVO();
                create.setLocalItems(list);
                create.setOrigin(3);
                ProjectVO project = new ProjectVO();
                project.setName(edit.getText().toString());
                project.setLocationId(locationId);
                project.setType(projectTypeWindow.getType());
                project.setCompanyAuthId(companyTypeWindow.getCompanyAuthId());
                create.setProject(project);
                String s = gson.toJson(create);
                OkHttpUtil.OkHttpPostJson(s, "http://webapi.app.example/designer_api/projects/inquiry/v1", handler, 4, this, true);
            } else if ("productDetailDialogQuote".equals(from)) {
                // A catalogue quote nests the single spec and quantity inside ItemsBeanX and is
                // sent to the formal inquiry endpoint. The result also comes back as code 4.
                FormalRequestVO formalRequestVO = new FormalRequestVO();
                FormalRequestVO.ProjectBean project = new FormalRequestVO.ProjectBean();
                project.setName(edit.getText().toString());
                project.setLocationId(locationId);
                project.setType(projectTypeWindow.getType());
                project.setCompanyAuthId(companyTypeWindow.getCompanyAuthId());
                formalRequestVO.setProject(project);
                formalRequestVO.setOrigin(3);
                FormalRequestVO.ItemsBeanX itemsBeanX = new FormalRequestVO.ItemsBeanX();
                List<FormalRequestVO.ItemsBeanX.ItemsBean> items = new ArrayList<>();
                FormalRequestVO.ItemsBeanX.ItemsBean itemsBean = new FormalRequestVO.ItemsBeanX.ItemsBean();
                itemsBean.setProductSpecId(specId);
                itemsBean.setNum(num);
                items.add(itemsBean);
                itemsBeanX.setItems(items);
                formalRequestVO.setItems(itemsBeanX);
                String s = gson.toJson(formalRequestVO);
                OkHttpUtil.OkHttpPostJson(s, "http://webapi.app.example/designer_api/projects/inquiry/formal/v1", handler, 4, this, true);
            }
        }
    }

    /**
     * One handler covers every clickable view, and the view id picks the action.
     */
    @OnClick({R.id.back, R.id.type_layout, R.id.company_layout, R.id.create, R.id.location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type_layout:
                projectTypeWindow.showAsPop(projectType, -DensityUtil.dip2px(this, 15), 0);
                break;
            case R.id.company_layout:
                companyTypeWindow.showAsPop(company, -DensityUtil.dip2px(this, 15), 0);
                break;
            case R.id.create:
                // Both a project name and a picked location (a nonzero locationId) are required
                // before any request is sent.
                if (edit.getText().toString().length() == 0) {
                    GeneralUtil.showToast(this, "请输入项目名称");
                } else if (locationId == 0) {
                    GeneralUtil.showToast(this, "请选择项目所在地");
                } else {
                    // This flow sends its inquiry at once, with no point balance check or
                    // confirmation dialog.
                    if ("ImageSelectorDialog".equals(from)) {
                        //立即询价
                        CreateListRequestVO create = new CreateListRequestVO();
                        create.setLocalItems(list);
                        create.setOrigin(3);
                        ProjectVO project = new ProjectVO();
                        project.setName(edit.getText().toString());
                        project.setLocationId(locationId);
                        project.setType(projectTypeWindow.getType());
                        project.setCompanyAuthId(companyTypeWindow.getCompanyAuthId());
                        create.setProject(project);
                        String s = gson.toJson(create);
                        OkHttpUtil.OkHttpPostJson(s, "http://webapi.app.example/designer_api/projects/inquiry/v1", handler, 4, this, true);
                        Log.d("inquiry", s);
                    } else if ("productDetailDialogQuoteSelf".equals(from) && localProductVO != null) {
                        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 5, this, true);
                    } else if ("productDetailDialogQuote".equals(from)) {
                        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/points/balance", handler, 5, this, true);
                    } else {
                        // Default path: create an open project (isOpen 1). The code 2 response
                        // then decides whether items are added.
                        CreateProjectVO projectVO = new CreateProjectVO();
                        projectVO.setCompanyAuthId(companyTypeWindow.getCompanyAuthId());
                        projectVO.setLocationId(locationId);
                        projectVO.setName(edit.getText().toString());
                        projectVO.setIsOpen(1);
                        projectVO.setType(projectTypeWindow.getType());
                        String json = gson.toJson(projectVO);
                        OkHttpUtil.OkHttpPostJson(json, "http://webapi.app.example/designer_api/projects/create/v1", handler, 2, this, true);
                    }
                }
                break;
            case R.id.location:
                // The keyboard is hidden first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                //条件选择器
                if (provinceBean != null) {
                    // The callback builds the label from the province and city lists. For example,
                    // options1 0 and options2 2 give pList[0] + " " + cList[0][2]. It then looks
                    // up locationId from those two names.
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                        String city = provinceBean.getpList().get(options1) + " " +
                                provinceBean.getcList().get(options1).get(options2);
                        location.setText(city);
                        currentOptions1 = options1;
                        currentOptions2 = options2;
                        //根据选择的省，市来获取相对应的城市id
                        locationId= GeneralUtil.getLocationId(provinceBean.getProvinces(),
                                provinceBean.getpList().get(options1),
                                provinceBean.getcList().get(options1).get(options2));
                    })
                            .setSubmitText("确定")
                            .setCancelText("取消")
                            .setSubCalSize(14)
                            .setOutSideCancelable(true)
                            .setSubmitColor(ContextCompat.getColor(this, R.color.orange))
                            .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                            .setTextColorCenter(ContextCompat.getColor(this, R.color.six))
                            .setLineSpacingMultiplier(1.6f)
                            .setSelectOptions(currentOptions1, currentOptions2)
                            .isCenterLabel(false)
                            .setCyclic(false, false, false)
                            .build();
                    // The province list is the first column and the nested city lists the second.
                    // Their indices must line up, because the callback indexes cList by options1.
                    pvOptions.setPicker(provinceBean.getpList(), provinceBean.getcList());
                    pvOptions.show();
                }
                break;
            default:
                break;
        }
    }
}
