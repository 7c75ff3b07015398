package demo.mall.com.myapplication.mvp.entity;

/**
 * Content of MyUpgradeResultEntity, which nothing reads, so it has no members.
 */
public class MyUpgradeResultContentEntity {
}
