package demo.mall.com.myapplication.util;

import android.util.LruCache;

import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;

/**
 * In-memory caches of the products the lists have loaded, keyed by ""+id, so the detail screens
 * can show a product without asking the server again.
 */
public class GenericCache {

    private static final int MAX_ENTRIES = 200;

    private static GenericCache sInstance;

    private final LruCache<String, ProductEntity> productCache = new LruCache<>(MAX_ENTRIES);
    private final LruCache<String, ProductDetailEntity> productDetailCache = new LruCache<>(MAX_ENTRIES);
    private final LruCache<String, UpgradeProductEntity> upgradeCache = new LruCache<>(MAX_ENTRIES);

    private GenericCache() {
    }

    public static synchronized GenericCache getInstance() {
        if (sInstance == null) {
            sInstance = new GenericCache();
        }
        return sInstance;
    }

    /**
     * Normal and points goods from the mall and exchange lists.
     */
    public LruCache<String, ProductEntity> getProductCache() {
        return productCache;
    }

    /**
     * Product details (DETAIL replies).
     */
    public LruCache<String, ProductDetailEntity> getProductDetailEntityLruCache() {
        return productDetailCache;
    }

    /**
     * Upgrade goods from the upgrade lists.
     */
    public LruCache<String, UpgradeProductEntity> getUpgradeCache() {
        return upgradeCache;
    }
}
