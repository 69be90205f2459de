/*
 * Keeps the collected flag and collected count of products, programs, inspirations and library
 * materials in step across whichever lists are on screen when a collect or uncollect broadcast
 * arrives. Screens first register adapter and list pairs through the overloaded setters, and
 * setDetailData registers a detail-page icon; onReceive then reads the idList, resourceId and type
 * extras. It changes matching items in place in the registered lists and asks each adapter to
 * redraw. An empty idList means uncollect, and a null or non-empty one means collect. Type 1, 2
 * and 3 pick products, programs and inspirations; the material list is checked after the switch
 * for every type.
 */
package com.obbedor.zhulogicpro.entity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.InspirationListAdapter;
import com.obbedor.zhulogicpro.adapter.MaterialAdapter;
import com.obbedor.zhulogicpro.adapter.MaterialInspirationAdapter;
import com.obbedor.zhulogicpro.adapter.MaterialProductAdapter;
import com.obbedor.zhulogicpro.adapter.MaterialProgramAdapter;
import com.obbedor.zhulogicpro.adapter.OtherInspirationAdapter;
import com.obbedor.zhulogicpro.adapter.OtherProgramAdapter;
import com.obbedor.zhulogicpro.adapter.ProductListAdapter;
import com.obbedor.zhulogicpro.adapter.ProgramBaseAdapter;
import com.obbedor.zhulogicpro.adapter.ProgramDetailsAdapter;

import java.util.List;

/**
 * Holds no state of its own beyond references handed in by the setters, so a field left unset
 * simply skips its branch in onReceive.
 */
public class CollectRefreshReceiver extends BroadcastReceiver {
    private ProductListAdapter simpleBaseAdapter;//产品通用列表
    /**
     * Shared by both product setters, so whichever product setter ran last decides which list both
     * product branches change.
     */
    private List<Product> productListBeans;
    private MaterialProductAdapter materialProductAdapter;
    private ProgramBaseAdapter programBaseAdapter;//方案配套专用列表
    private OtherProgramAdapter otherProgramAdapter;//方案最新最热
    private ProgramDetailsAdapter programDetailsAdapter;//方案详情
    /**
     * Shared by the ProgramBaseAdapter, ProgramDetailsAdapter and MaterialProgramAdapter setters;
     * the last of these calls replaces the list for all three branches.
     */
    private List<Program> programListBeans;
    /**
     * Kept apart from programListBeans, so the latest/hottest branch always works on its own list.
     */
    private List<Program> otherProgramList;
    private MaterialProgramAdapter materialProgramAdapter;
    private InspirationListAdapter inspirationListAdapter;//灵感类
    private MaterialInspirationAdapter materialInspirationAdapter;
    private OtherInspirationAdapter otherInspirationAdapter;

    /**
     * Shared by the InspirationListAdapter and MaterialInspirationAdapter setters;
     * otherInspiration below is kept separate.
     */
    private List<Inspiration> inspirationList;
    private List<Inspiration> otherInspiration;
    private List<Material> materialList;
    private MaterialAdapter materialAdapter;
    private ImageView collection_iv;
    /**
     * Stays 0 until setDetailData is called, and onReceive skips the icon update while it is 0.
     */
    private int id;//只有详情页才走这个进行刷新

    /**
     * The overload is picked at compile time from the adapter's declared type, so each call fills
     * only the field for that adapter.
     */
    public void setProductData(MaterialProductAdapter materialProductAdapter, List<Product> productListBeans) {
        this.materialProductAdapter = materialProductAdapter;
        this.productListBeans = productListBeans;
    }

    public void setProductData(ProductListAdapter simpleBaseAdapter, List<Product> productListBeans) {
        this.simpleBaseAdapter = simpleBaseAdapter;
        this.productListBeans = productListBeans;
    }

    public void setProgramData(ProgramBaseAdapter programBaseAdapter, List<Program> programListBeans) {
        this.programBaseAdapter = programBaseAdapter;
        this.programListBeans = programListBeans;
    }

    public void setProgramData(OtherProgramAdapter otherProgramAdapter,List<Program> otherProgramList){
        this.otherProgramAdapter=otherProgramAdapter;
        this.otherProgramList=otherProgramList;
    }

    public void setProgramData(ProgramDetailsAdapter programDetailsAdapter, List<Program> programListBeans) {
        this.programDetailsAdapter = programDetailsAdapter;
        this.programListBeans = programListBeans;
    }

    public void setProgramData(MaterialProgramAdapter materialProgramAdapter, List<Program> programListBeans) {
        this.materialProgramAdapter = materialProgramAdapter;
        this.programListBeans = programListBeans;
    }

    public void setInspirationData(InspirationListAdapter inspirationListAdapter, List<Inspiration> inspirationList) {
        this.inspirationListAdapter = inspirationListAdapter;
        this.inspirationList = inspirationList;
    }

    public void setInspirationData(MaterialInspirationAdapter materialInspirationAdapter, List<Inspiration> inspirationList) {
        this.materialInspirationAdapter = materialInspirationAdapter;
        this.inspirationList = inspirationList;
    }

    public void setInspirationData(OtherInspirationAdapter otherInspirationAdapter,List<Inspiration> otherInspiration){
        this.otherInspirationAdapter=otherInspirationAdapter;
        this.otherInspiration=otherInspiration;
    }

    /**
     * Registering a nonzero id turns on the icon update in onReceive for broadcasts whose
     * resourceId equals this id.
     */
    public void setDetailData(int id, ImageView collection_iv) {
        this.id = id;
        this.collection_iv = collection_iv;
    }

    /**
     * The material list is matched on both id and type, so one registration covers all three
     * content kinds.
     */
    public void setMaterialData(MaterialAdapter materialAdapter, List<Material> materialList) {
        this.materialAdapter = materialAdapter;
        this.materialList = materialList;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast is unchecked, but only emptiness is read: an empty list means uncollect, and
        // null or any non-empty list means collect.
        List<Integer> idList = (List<Integer>) intent.getSerializableExtra("idList");
        // A missing extra gives 0, which never matches a registered detail id because that path
        // needs a nonzero id.
        int resourceId = intent.getIntExtra("resourceId", 0);
        // A missing extra defaults to 1, so such a broadcast is handled as a product.
        int type = intent.getIntExtra("type", 1);

        // All three checks are needed: id 0 means no detail page is registered, the id must match
        // the item shown, and the icon must exist.
        if (id != 0 && resourceId == id && collection_iv != null) {
            // The resource is also stored as the view tag, so other code can read the current
            // state from getTag instead of comparing drawables.
            if (idList != null && idList.size() == 0) {//再次被点击的情况
                collection_iv.setImageResource(R.mipmap.collect);
                collection_iv.setTag(R.mipmap.collect);
            } else {
                collection_iv.setImageResource(R.mipmap.collected);
                collection_iv.setTag(R.mipmap.collected);
            }
        }

        // Only the adapters registered for this content type are touched here; the material list
        // is handled after the switch whatever the type.
        switch (type) {
            case 1://产品
                if (simpleBaseAdapter != null) {//通用
                    // The uncollect loop clears the flag and lowers the count for every item with
                    // a matching id, without first checking the current flag.
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < productListBeans.size(); j++) {
                            if (productListBeans.get(j).getId() == resourceId) {
                                productListBeans.get(j).setCollected(false);
                                productListBeans.get(j).setCollectedNum(productListBeans.get(j).getCollectedNum() - 1);
                            }
                        }
                        // One full refresh after the loop, passing the same list instance that was
                        // just changed in place.
                        simpleBaseAdapter.setData(productListBeans);//通用列表刷新
                    } else {//收藏的情况
                        // The !getCollected guard makes a repeated collect broadcast harmless: a
                        // count of 5 with the flag false becomes 6 and true, and a second
                        // broadcast skips the item, leaving 6.
                        for (int j = 0; j < productListBeans.size(); j++) {
                            if (productListBeans.get(j).getId() == resourceId && !productListBeans.get(j).getCollected()) {
                                productListBeans.get(j).setCollectedNum(productListBeans.get(j).getCollectedNum() + 1);
                                productListBeans.get(j).setCollected(true);
                            }
                        }
                        simpleBaseAdapter.setData(productListBeans);//通用列表刷新
                    }

                }
                //文件库刷新
                if (materialProductAdapter != null) {
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < productListBeans.size(); j++) {
                            if (productListBeans.get(j).getId() == resourceId) {
                                productListBeans.get(j).setCollected(false);
                                productListBeans.get(j).setCollectedNum(productListBeans.get(j).getCollectedNum() - 1);
                                materialProductAdapter.collectRefresh(productListBeans,j);//文件产品刷新
                            }
                        }
                    } else {//收藏的情况
                        for (int j = 0; j < productListBeans.size(); j++) {
                            if (productListBeans.get(j).getId() == resourceId && !productListBeans.get(j).getCollected()) {
                                productListBeans.get(j).setCollectedNum(productListBeans.get(j).getCollectedNum() + 1);
                                productListBeans.get(j).setCollected(true);
                                materialProductAdapter.collectRefresh(productListBeans,j);//文件产品刷新
                            }
                        }
                    }
                }

                break;
            case 2://方案
                //方案配套专用
                if (programBaseAdapter != null) {
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < programListBeans.size(); j++) {
                            if (programListBeans.get(j).getId() == resourceId) {
                                programListBeans.get(j).setCollected(false);
                                programListBeans.get(j).setCollectedNum(programListBeans.get(j).getCollectedNum() - 1);
                            }
                        }
                        programBaseAdapter.setData(programListBeans);
                    } else {//收藏的情况
                        for (int j = 0; j < programListBeans.size(); j++) {
                            // The flag is set before the count here, the opposite order from the
                            // product branch; this makes no difference because the guard was
                            // already checked.
                            if (programListBeans.get(j).getId() == resourceId && !programListBeans.get(j).isCollected()) {
                                programListBeans.get(j).setCollected(true);
                                programListBeans.get(j).setCollectedNum(programListBeans.get(j).getCollectedNum() + 1);
                            }
                        }
                        programBaseAdapter.setData(programListBeans);
                    }

                } else if (programDetailsAdapter != null) {//方案详情中的相关方案（和配套专用一样）
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < programListBeans.size(); j++) {
                            if (programListBeans.get(j).getId() == resourceId) {
                                programListBeans.get(j).setCollected(false);
                                programListBeans.get(j).setCollectedNum(programListBeans.get(j).getCollectedNum() - 1);
                            }
                        }
                        programDetailsAdapter.setData(programListBeans);
                    } else {//收藏的情况
                        for (int j = 0; j < programListBeans.size(); j++) {
                            if (programListBeans.get(j).getId() == resourceId && !programListBeans.get(j).isCollected()) {
                                programListBeans.get(j).setCollected(true);
                                programListBeans.get(j).setCollectedNum(programListBeans.get(j).getCollectedNum() + 1);
                            }
                        }
                        programDetailsAdapter.setData(programListBeans);
                    }
                }
                // This is a separate if, so the latest/hottest list is updated next to either of
                // the branches above; it refreshes through setList on its own list.
                if(otherProgramAdapter!=null){//最新最热方案
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < otherProgramList.size(); j++) {
                            if (otherProgramList.get(j).getId() == resourceId) {
                                otherProgramList.get(j).setCollected(false);
                                otherProgramList.get(j).setCollectedNum(otherProgramList.get(j).getCollectedNum() - 1);
                            }
                        }
                        otherProgramAdapter.setList(otherProgramList);
                    } else {//收藏的情况
                        for (int j = 0; j < otherProgramList.size(); j++) {
                            if (otherProgramList.get(j).getId() == resourceId && !otherProgramList.get(j).isCollected()) {
                                otherProgramList.get(j).setCollected(true);
                                otherProgramList.get(j).setCollectedNum(otherProgramList.get(j).getCollectedNum() + 1);
                            }
                        }
                        otherProgramAdapter.setList(otherProgramList);
                    }
                }
                //文件库刷新
                if (materialProgramAdapter != null) {
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < programListBeans.size(); j++) {
                            if (programListBeans.get(j).getId() == resourceId) {
                                programListBeans.get(j).setCollected(false);
                                programListBeans.get(j).setCollectedNum(programListBeans.get(j).getCollectedNum() - 1);
                            }
                        }
                        materialProgramAdapter.setList(programListBeans);
                    } else {//收藏的情况
                        for (int j = 0; j < programListBeans.size(); j++) {
                            if (programListBeans.get(j).getId() == resourceId && !programListBeans.get(j).isCollected()) {
                                programListBeans.get(j).setCollected(true);
                                programListBeans.get(j).setCollectedNum(programListBeans.get(j).getCollectedNum() + 1);
                            }
                        }
                        materialProgramAdapter.setList(programListBeans);
                    }
                }
                break;
            case 3://灵感

                // The general inspiration list follows the same pattern as products: change all
                // matches, then one setData with the same list.
                if (inspirationListAdapter != null) {
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < inspirationList.size(); j++) {
                            if (inspirationList.get(j).getId() == resourceId) {
                                inspirationList.get(j).setCollected(false);
                                inspirationList.get(j).setCollectedNum(inspirationList.get(j).getCollectedNum() - 1);
                            }
                        }

                        inspirationListAdapter.setData(inspirationList);
                    } else {//收藏的情况
                        for (int j = 0; j < inspirationList.size(); j++) {
                            if (inspirationList.get(j).getId() == resourceId && !inspirationList.get(j).isCollected()) {
                                inspirationList.get(j).setCollectedNum(inspirationList.get(j).getCollectedNum() + 1);
                                inspirationList.get(j).setCollected(true);
                            }
                        }
                        inspirationListAdapter.setData(inspirationList);
                    }
                }
                // Only the changed rows are redrawn, with notifyItemChanged(j), so indexes in
                // inspirationList must match the adapter's positions or the wrong row is redrawn.
                if (materialInspirationAdapter != null) {
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < inspirationList.size(); j++) {
                            if (inspirationList.get(j).getId() == resourceId) {
                                inspirationList.get(j).setCollected(false);
                                inspirationList.get(j).setCollectedNum(inspirationList.get(j).getCollectedNum() - 1);
                                materialInspirationAdapter.notifyItemChanged(j);
                            }
                        }
                    } else {//收藏的情况
                        for (int j = 0; j < inspirationList.size(); j++) {
                            if (inspirationList.get(j).getId() == resourceId && !inspirationList.get(j).isCollected()) {
                                inspirationList.get(j).setCollectedNum(inspirationList.get(j).getCollectedNum() + 1);
                                inspirationList.get(j).setCollected(true);
                                materialInspirationAdapter.notifyItemChanged(j);
                            }
                        }
                    }
                }
                // No list is handed over here; notifyDataSetChanged shows the new values only if
                // the adapter reads the same Inspiration objects held in otherInspiration.
                if(otherInspirationAdapter!=null){
                    if (idList != null && idList.size() == 0) {//取消收藏的情况
                        for (int j = 0; j < otherInspiration.size(); j++) {
                            if (otherInspiration.get(j).getId() == resourceId) {
                                otherInspiration.get(j).setCollected(false);
                                otherInspiration.get(j).setCollectedNum(otherInspiration.get(j).getCollectedNum() - 1);
                            }
                        }
                        otherInspirationAdapter.notifyDataSetChanged();
                    } else {//收藏的情况
                        for (int j = 0; j < otherInspiration.size(); j++) {
                            if (otherInspiration.get(j).getId() == resourceId && !otherInspiration.get(j).isCollected()) {
                                otherInspiration.get(j).setCollectedNum(otherInspiration.get(j).getCollectedNum() + 1);
                                otherInspiration.get(j).setCollected(true);
                            }
                        }
                        otherInspirationAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // An unknown type updates no adapter in the switch, but it still reaches the material
            // check below, where it matches only materials whose type equals it.
            default:
                break;
        }
        //文件库刷新---控制文件库收藏图片显示
        if (materialAdapter != null) {
            if (idList != null && idList.size() == 0) {//取消收藏的情况
                for (int j = 0; j < materialList.size(); j++) {
                    // The type check is needed because ids can repeat across kinds: with a product
                    // and a program that both have id 7, a broadcast with type 2 and resourceId 7
                    // changes only the program entry.
                    if (materialList.get(j).getId() == resourceId && materialList.get(j).getType() == type) {
                        materialList.get(j).setCollected(false);
                        materialList.get(j).setCollectedNum(materialList.get(j).getCollectedNum() - 1);
                    }
                }
                materialAdapter.setMaterialList(materialList);
            } else {//收藏的情况
                for (int j = 0; j < materialList.size(); j++) {
                    // As in the other collect branches, the isCollected guard stops a repeated
                    // collect broadcast from raising the count twice.
                    if (materialList.get(j).getId() == resourceId && materialList.get(j).getType() == type && !materialList.get(j).isCollected()) {
                        materialList.get(j).setCollectedNum(materialList.get(j).getCollectedNum() + 1);
                        materialList.get(j).setCollected(true);
                    }
                }
                // One full refresh through setMaterialList with the same list instance, after all
                // matching entries have been changed.
                materialAdapter.setMaterialList(materialList);
            }
        }
    }
}
