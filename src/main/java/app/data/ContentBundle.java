/*
 * Holds a list of items, a Pool cache, a ContentStore and a ContentResolver together in four final
 * fields, each set once by the constructor.
 */
package app.data;

import app.store.ContentStore;

import pool.Pool;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public final class ContentBundle {
    public final List items;
    public final Pool cache;
    public final ContentStore store;
    public final ContentResolver resolver;

    public ContentBundle(ArrayList arrayList, Pool pool, ContentStore contentStore, ContentResolver contentResolver) {
        this.cache = pool;
        this.store = contentStore;
        this.resolver = contentResolver;
        // The given list is stored as is, not copied, so later changes made through the caller's
        // reference show up in items.
        this.items = arrayList;
    }
}
