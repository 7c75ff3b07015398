/*
 * Content of a sit-elevator result: a numeric upgrade result, its display name and the resulting
 * points.
 */
package demo.mall.com.myapplication.mvp.entity;

public class SitElevatorResultContentEntity {
    /**
     * UpgradeResult and UpgradeResultName are set independently; an unset result reads 0 and its
     * name null.
     */
    private int UpgradeResult;
    private String UpgradeResultName;
    /**
     * A float that stays 0 until setResultPoints is called.
     */
    private float ResultPoints;

    public float getResultPoints() {
        return ResultPoints;
    }

    public void setResultPoints(float resultPoints) {
        ResultPoints = resultPoints;
    }

    public int getUpgradeResult() {
        return UpgradeResult;
    }

    public void setUpgradeResult(int upgradeResult) {
        UpgradeResult = upgradeResult;
    }

    public String getUpgradeResultName() {
        return UpgradeResultName;
    }

    public void setUpgradeResultName(String upgradeResultName) {
        UpgradeResultName = upgradeResultName;
    }
}
