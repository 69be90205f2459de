/*
 * Lets the user file an after-sale request for one order item: it shows the item passed in the
 * intent, collects a text description and up to 12 photos, and posts the request. Photos picked
 * from the album (request code 1) or taken with the camera (request code 2) are turned into files
 * and uploaded. The upload reply arrives on the handler as what 1 and appends the returned Photo
 * records to photoList and their keys to photo_url. These two lists are kept index-aligned so a
 * long-press delete removes the same position from both. Submitting posts JSON with the photo ids;
 * a success reply (what 2) shows a confirmation dialog and broadcasts "orderRefresh", and
 * dismissing that dialog closes the screen.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.AfterSaleImageAdapter;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.OrderDetailsAdapter;
import com.obbedor.zhulogicpro.entity.AfterSaleInfoRequestVO;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.GridSpacingItemDecoration;
import com.obbedor.zhulogicpro.view.dialog.AfterSaleDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.popupWindow.PickPhotoPopupWindow;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity implements RemindDialog.OnReminderClickListener, PickPhotoPopupWindow.ChoosePhotoListener, BaseRecyclerViewAdapter.OnItemLongClickListener, BaseRecyclerViewAdapter.OnItemClickListener
{

	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.custom)
	ImageView custom;
	@BindView(R.id.option)
	ImageView option;
	@BindView(R.id.header)
	RelativeLayout header;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.edit)
	EditText edit;
	@BindView(R.id.gridView)
	RecyclerView gridView;
	@BindView(R.id.commit)
	TextView commit;

	private OrderDetailsAdapter orderCreateAdapter;
	/**
	 * Holds only the single item from the intent, wrapped in a list because OrderDetailsAdapter
	 * takes a list.
	 */
	private List<OrderVO.ItemListBean> productClassList = new ArrayList<>();

	private OrderVO.ItemListBean productClass;
	private PickPhotoPopupWindow pickPhotoPopupWindow;
	private RemindDialog deleteDialog;
	private RemindDialog remindDialog;
	private AfterSaleDialog afterSaleDialog;
	/**
	 * Image keys shown in the photo grid, in the same order as photoList, so index i in both lists
	 * refers to the same uploaded image.
	 */
	private List<String> photo_url = new ArrayList<>();
	private AfterSaleImageAdapter photoAdapter;
	private OrderVO order;

	/**
	 * Uploaded Photo records whose ids are sent on submit; they are appended and removed only
	 * together with photo_url.
	 */
	private List<Photo> photoList = new ArrayList<>();
	private Gson gson = GeneralUtil.getGsonInstance();

	/**
	 * Position chosen by a long press; it is read back in onReminderCommit once the user confirms
	 * the delete dialog.
	 */
	private int select_position;

	/**
	 * Network replies from OkHttpUtil come back here, tagged by what: 1 for a photo upload and 2
	 * for the after-sale submission.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			initData(msg);
		}
	};


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.after_sale);
		ButterKnife.bind(this);

		recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		gridView.setLayoutManager(new GridLayoutManager(this, 4));

		// Both dialogs report to this activity, so onReminderCancel and onReminderCommit check
		// isShowing to tell which dialog the click came from.
		deleteDialog = new RemindDialog(this, true, "是否确认删除该产品图？", "删除图片", "取消", "删除");
		deleteDialog.setOnReminderClickListener(this);

		afterSaleDialog = new AfterSaleDialog(this);

		// Passes null as the commit label, so this confirmation is closed through its cancel
		// button, which reaches onReminderCancel and finishes the activity.
		remindDialog = new RemindDialog(this, false, "提交服务后，售后专员可\n能与您电话沟通，请保持\n手机畅通", "申请售后成功！等待\n住逻辑处理", "我知道了", null);
		remindDialog.setOnReminderClickListener(this);

		pickPhotoPopupWindow = new PickPhotoPopupWindow(this);
		pickPhotoPopupWindow.setChoosePhotoListener(this);

		productClass = (OrderVO.ItemListBean) getIntent().getSerializableExtra("product");
		order = (OrderVO) getIntent().getSerializableExtra("order");
		if (productClass != null)
		{
			productClassList.add(productClass);

			if (orderCreateAdapter == null)
			{
				orderCreateAdapter = new OrderDetailsAdapter(this, productClassList);
				recycler.setAdapter(orderCreateAdapter);
			}
			else
			{
				orderCreateAdapter.setData(productClassList);
			}
		}

		gridView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 10), false));
		// 12 is the photo limit; the album picker asks for 12 minus the current count, so with 5
		// photos it allows 7 more.
		photoAdapter = new AfterSaleImageAdapter(this, photo_url, 12);
		gridView.setAdapter(photoAdapter);
		photoAdapter.setOnItemClickListener(this);
		photoAdapter.setOnItemLongClickListener(this);
	}

	@OnClick({R.id.back, R.id.custom, R.id.option, R.id.commit})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.back:
				finish();
				break;
			case R.id.custom:
				Intent intent1 = new Intent(AfterSaleActivity.this, WebViewActivity.class);
				// Opens the support chat in a WebView and puts the user's phone into the customer
				// JSON parameter of the page address.
				intent1.putExtra("url","https://oss.shop.example/h5/chat.html?customer={\"手机\":\""+ User.userPhone +"\"}");
				startActivity(intent1);
				break;
			case R.id.option:
				afterSaleDialog.show();
				break;
			case R.id.commit:
				// An empty description stops submission with a toast; if the intent carried no
				// product or no order, the click does nothing.
				if (edit.getText().toString().length() == 0)
				{
					GeneralUtil.showToast(this, "请添加描述");
				}
				else if (productClass != null && order != null)
				{
					AfterSaleInfoRequestVO info = new AfterSaleInfoRequestVO();
					info.setContent(edit.getText().toString());
					info.setNum(productClass.getNum());
					info.setOrderId(order.getId());
					info.setProductId(productClass.getId());
					// Only the first spec of the product is sent, and only when the product has at
					// least one spec.
					if (productClass.getProduct() != null && CollUtil.isNotEmpty(productClass.getProduct().getSpecs()))
					{
						info.setProductSpecId(productClass.getProduct().getSpecs().get(0).getId());
					}

					// Image ids are collected in grid order from photoList, so deleted photos are
					// already excluded.
					List<Integer> listId = new ArrayList<>();
					for (int i = 0; i < photoList.size(); i++)
					{
						listId.add(photoList.get(i).getId());
					}
					info.setImageIds(listId);
					// The reply is delivered to the handler with what 2 and handled in initData.
					OkHttpUtil.OkHttpPostJson(gson.toJson(info), "https://webapi.shop.example/designer_api/after_sale", handler, 2, this, true);
				}
				break;
		}
	}

	private void initData(Message msg)
	{
		// Replies can arrive after the screen has closed, so late messages are dropped instead of
		// touching dialogs or adapters.
		if (isDestroyed()) return;
		switch (msg.what)
		{
			case 1:
				if (msg.obj == null)
				{
					return;
				}
				// Each successful upload appends to the existing lists, so repeated picks add to
				// the total rather than replacing it.
				BaseBean upload = ResponseUtil.readUpload(msg.obj.toString());
				if (upload != null && upload.getStatus_code() == 200 && upload.getList() != null && upload.getList().size() > 0)
				{
					photoList.addAll(upload.getList());
					for (int i = 0; i < upload.getList().size(); i++)
					{
						Photo photo = (Photo) upload.getList().get(i);
						photo_url.add(photo.getKey());
					}

					if (photoAdapter != null)
					{
						photoAdapter.setData(photo_url);
					}
				}
				break;
			case 2:
				if (msg.obj == null)
				{
					return;
				}
				// A reply without status 200 is ignored with no message to the user.
				Status status = ResponseUtil.responseStatus(msg.obj.toString());
				if (status != null && status.getStatus_code() == 200)
				{
					remindDialog.show();

					Intent intent = new Intent("orderRefresh");
					sendBroadcast(intent);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		// Request codes match the pickers: 1 is the album started in takePhoto, 2 is the camera
		// started in takeCamera.
		if (resultCode == RESULT_OK)
		{
			ArrayList<String> select;
			switch (requestCode)
			{
				case 1:
					select = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
					if (select != null && select.size() > 0)
					{
						List<File> files = new ArrayList<>();
						for (int i = 0; i < select.size(); i++)
						{
							try
							{
								// A file whose conversion throws IOException is skipped, so the
								// upload can hold fewer files than were picked.
								File file = new File(PictureUtil.bitmapToPath(select.get(i)));
								files.add(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						OkHttpUtil.OkHttpPostFile(files, "https://webapi.shop.example/designer_api/files/upload", handler, 1, 1, this);
					}
					break;
				case 2:
					select = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
					if (select != null && select.size() > 0)
					{
						List<File> files = new ArrayList<>();
						for (int i = 0; i < select.size(); i++)
						{
							try
							{
								// Only camera shots go through correctImage before conversion;
								// album picks are converted as they are.
								PictureUtil.correctImage(select.get(i));
								File file = new File(PictureUtil.bitmapToPath(select.get(i)));
								files.add(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						OkHttpUtil.OkHttpPostFile(files, "https://webapi.shop.example/designer_api/files/upload", handler, 1, 1, this);
					}
					break;
			}
		}
	}

	/**
	 * Code 1 comes from the camera-permission request and code 2 from the storage-permission
	 * request; once granted, each starts the same picker that takeCamera or takePhoto would have
	 * started.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults)
	{
		switch (requestCode)
		{
			case 1:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					EasyPhotos.createCamera(this).setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider").start(2);
				}
				break;
			case 2:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
							.setPuzzleMenu(false)
							.setCount(12 - photo_url.size())
							.start(1);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permission, grantResults);
				break;
		}
	}

	/**
	 * Cancelling the delete dialog only closes it; the success dialog's button also ends the
	 * screen, because by then the request has been submitted.
	 */
	@Override
	public void onReminderCancel()
	{
		if (deleteDialog.isShowing())
		{
			deleteDialog.dismiss();
		}
		if (remindDialog.isShowing())
		{
			remindDialog.dismiss();
			finish();
		}
	}

	@Override
	public void onReminderCommit()
	{
		// Only the delete dialog has a commit action here; the bounds check keeps a stale position
		// from removing anything when either list is shorter.
		if (deleteDialog.isShowing())
		{
			deleteDialog.dismiss();

			if (select_position < photo_url.size() && select_position < photoList.size())
			{
				photo_url.remove(select_position);
				photoList.remove(select_position);
			}
			// The grid is refreshed even when nothing was removed.
			photoAdapter.setData(photo_url);
		}
	}


	/**
	 * Without camera permission the request is made with code 1 and the camera is opened later
	 * from onRequestPermissionsResult.
	 */
	@Override
	public void takeCamera()
	{
		if (ContextCompat.checkSelfPermission(AfterSaleActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(AfterSaleActivity.this, new String[]{ Manifest.permission.CAMERA }, 1);
		}
		else
		{
			EasyPhotos.createCamera(this).setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider").start(2);
		}
	}

	/**
	 * Without storage permission the request is made with code 2, and the album opens from
	 * onRequestPermissionsResult after the user grants it.
	 */
	@Override
	public void takePhoto()
	{
		if (ContextCompat.checkSelfPermission(AfterSaleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(AfterSaleActivity.this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
		}
		else
		{
			EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
					.setPuzzleMenu(false)
					.setCount(12 - photo_url.size())
					.start(1);
		}
	}

	@Override
	public void onItemClick(int position)
	{
		// The tile one past the last photo is the add tile: with 3 photos it sits at position 3
		// and opens the picker popup.
		if (position == photo_url.size())
		{
			pickPhotoPopupWindow.showPop(((View) recycler.getParent()), Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void onItemLongClick(int position)
	{
		// A long press on the add tile is ignored, because there is no photo at that position to
		// delete.
		if (position != photo_url.size())
		{
			select_position = position;
			deleteDialog.show();
		}
	}
}
