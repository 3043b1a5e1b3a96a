package com.kika.kikaguide.moduleBussiness.theme.model;

import java.util.List;

/** One page of the theme store list. */
public class ThemeList {
    public List<Theme> themeList;
}
