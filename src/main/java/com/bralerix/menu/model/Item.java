package com.bralerix.menu.model;

/** An entry of a keyboard menu list. */
public interface Item {
}
