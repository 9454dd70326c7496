/*
 * Groups one KcBean heading with a list of KcBean items; getKctitle may return null, while
 * getKcsplist returns a new unstored empty list when its field is null.
 */
package com.dralero.schooleducation.bean.kc;

import java.util.ArrayList;
import java.util.List;

public class KcHomeBean {
    private KcBean kctitle;

    public KcBean getKctitle() {
        return kctitle;
    }

    public void setKctitle(KcBean kctitle) {
        this.kctitle = kctitle;
    }

    public List<KcBean> getKcsplist() {
        return kcsplist==null?new ArrayList<KcBean>():kcsplist;
    }

    public void setKcsplist(List<KcBean> kcsplist) {
        this.kcsplist = kcsplist;
    }

    private List<KcBean> kcsplist;
}
