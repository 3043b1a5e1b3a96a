package com.bralerix.zallerio.model;

import java.util.List;

/** The cool fonts list of the function API. */
public class ZalleRioEntity {
    public List<ZalleRioResouce> list;

    public List<ZalleRioResouce> getList() {
        return list;
    }
}
