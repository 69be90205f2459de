/*
 * Builds a request from an origin code, a project and a set of items. The items are wrapped in
 * ItemsBeanX, which holds a list of ItemsBean entries, each pairing a product spec id with a
 * quantity. All fields at every level are write-only.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class FormalRequestVO implements Serializable {

    private int origin;
    private ProjectBean project;
    private ItemsBeanX items;

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public void setItems(ItemsBeanX items) {
        this.items = items;
    }

    public static class ItemsBeanX implements Serializable {
        private List<ItemsBean> items;

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Serializable {
            private int productSpecId;
            private int num;

            public void setProductSpecId(int productSpecId) {
                this.productSpecId = productSpecId;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }

    /**
     * Adds nothing to ProjectVO; it only gives the project a nested type name in this request.
     */
    public static class ProjectBean extends ProjectVO {
    }
}
