/*
 * Describes one entry with id, code and name, a list of amounts, a default flag, a selection flag,
 * amount limits and commission figures. Every value is stored and returned unchanged, and nothing
 * is computed or cross-checked between fields.
 */
package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

public class PayListResultContentItemEntity {
	private long ChannelId;
	private String ChannelCode;
	private String ChannelName;
	/**
	 * This is the only field starting with a lowercase letter. The class never changes it on its
	 * own, so any rule that just one channel is selected must be kept by the code holding the
	 * list.
	 */
	private boolean isSelected;
	/**
	 * Amounts are strings. Comparing one with the double limits needs parsing, for example "100"
	 * into 100.0, and text that fails to parse must be handled by the caller.
	 */
	private ArrayList<String> AmountArray;
	/**
	 * Read through isDefault and written through setDefault. There is no link to isSelected, so a
	 * default entry is not selected automatically.
	 */
	private boolean IsDefault;
	/**
	 * The limits are doubles with no check that the minimum stays at or below the maximum. An
	 * unset item reports 0.0 for all three, so a 0.0 maximum may just mean "not provided".
	 */
	private double MinAmountSingle;
	private double MaxAmountSingle;
	private double MaxAmountDaily;
	/**
	 * Commission minimum, maximum, rate and rate amount are independent stored values. This class
	 * derives no fee from them and does not clamp one against another.
	 */
	private double CommissionMaxAmount;
	private double CommissionMinAmount;
	private double CommissionRate;
	private double CommissionRateAmount;

	public long getChannelId() {
		return ChannelId;
	}

	public void setChannelId(long channelId) {
		ChannelId = channelId;
	}

	public String getChannelCode() {
		return ChannelCode;
	}

	public void setChannelCode(String channelCode) {
		ChannelCode = channelCode;
	}

	public String getChannelName() {
		return ChannelName;
	}

	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public ArrayList<String> getAmountArray() {
		return AmountArray;
	}

	public void setAmountArray(ArrayList<String> amountArray) {
		AmountArray = amountArray;
	}

	public boolean isDefault() {
		return IsDefault;
	}

	public void setDefault(boolean aDefault) {
		IsDefault = aDefault;
	}

	public double getMinAmountSingle() {
		return MinAmountSingle;
	}

	public void setMinAmountSingle(double minAmountSingle) {
		MinAmountSingle = minAmountSingle;
	}

	public double getMaxAmountSingle() {
		return MaxAmountSingle;
	}

	public void setMaxAmountSingle(double maxAmountSingle) {
		MaxAmountSingle = maxAmountSingle;
	}

	public double getMaxAmountDaily() {
		return MaxAmountDaily;
	}

	public void setMaxAmountDaily(double maxAmountDaily) {
		MaxAmountDaily = maxAmountDaily;
	}

	public double getCommissionMaxAmount() {
		return CommissionMaxAmount;
	}

	public void setCommissionMaxAmount(double commissionMaxAmount) {
		CommissionMaxAmount = commissionMaxAmount;
	}

	public double getCommissionMinAmount() {
		return CommissionMinAmount;
	}

	public void setCommissionMinAmount(double commissionMinAmount) {
		CommissionMinAmount = commissionMinAmount;
	}

	public double getCommissionRate() {
		return CommissionRate;
	}

	public void setCommissionRate(double commissionRate) {
		CommissionRate = commissionRate;
	}

	public double getCommissionRateAmount() {
		return CommissionRateAmount;
	}

	public void setCommissionRateAmount(double commissionRateAmount) {
		CommissionRateAmount = commissionRateAmount;
	}
}
