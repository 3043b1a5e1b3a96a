package com.bralerix.ui;

/**
 * The other entry of the old sticker store: the same packs list; its notice dialog is closed by
 * Sticker2StoreOptimizedOkListener and Sticker2StoreCancelListener.
 */
public class Sticker2StoreOptimizedActivity extends Sticker2StoreActivity {
}
