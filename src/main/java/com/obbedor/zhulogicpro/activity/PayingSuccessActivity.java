/*
 * Payment-success screen with three actions. Back simply closes it. toHome asks AppManager to
 * close the order list, order details and product detail screens, then closes itself. toOrder
 * either closes back to an existing details screen or opens OrderDetailsActivity for the passed
 * id. Every destruction broadcasts "orderRefresh".
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.AppManager;

public class PayingSuccessActivity extends BaseActivity implements View.OnClickListener {

	private ImageView    						back;
	private TextView 							toOrder;
	private TextView							toHome;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_success);
		
		// The views are looked up by hand, and this activity itself handles all three clicks.
		back = (ImageView) findViewById(R.id.back);
		toOrder = (TextView) findViewById(R.id.toOrder);
		toHome = (TextView) findViewById(R.id.toHome);
		
		back.setOnClickListener(this);
		toOrder.setOnClickListener(this);
		toHome.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sent on every destruction, whichever path closed the screen.
		sendBroadcast(new Intent("orderRefresh"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.back:
				finish();
				break;
            case R.id.toHome:
                // Each finishActivity call names one screen class for AppManager to close before
                // this screen finishes.
                AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                AppManager.getAppManager().finishActivity(OrderDetailsActivity.class);
                AppManager.getAppManager().finishActivity(ProductDetailActivity.class);
                finish();
                break;
			case R.id.toOrder:
				// Only the tag value "details" takes this branch, which broadcasts in addition to
				// the broadcast from onDestroy; a missing or other tag opens a new details screen.
				if ((getIntent().getStringExtra("tag") != null)&&( "details".equals(getIntent().getStringExtra("tag")))){
					sendBroadcast(new Intent("orderRefresh"));
					finish();
				}else {
					Intent intent = new Intent(this,OrderDetailsActivity.class);
					// The id defaults to 0 when the launching intent carries none.
					intent.putExtra("id",getIntent().getIntExtra("id",0));
					startActivity(intent);
					finish();
				}
				break;
		}
		
	}
}
