// Stand-in for ShopGUIPlus's API: an item that a shop sells and buys.
package net.brcdev.shopgui.shop;

public class ShopItem {
	private final double sellPrice;

	public ShopItem(double sellPrice) {
		this.sellPrice = sellPrice;
	}

	public double getSellPrice() {
		return sellPrice;
	}
}
